/*
 * Forms the left part of the lock screen actions: an unlock icon that is always present, plus an
 * optional user switcher preceded by a divider. Clicks on either view come back to onActionClick.
 * There they either switch to the user stored in system local storage or ask the lock screen task
 * to show user switching. The user switcher is a template box whose value, the current login
 * object, is supplied by this class as its template value provider.
 */
package com.n4.framework.view.desktop;

import android.content.Context;
import android.view.View;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DMLLocalStorageAccess;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4LoginCDO;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DesktopLockScreenType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4DesktopLockScreenLeftActionContainerView extends N4FlowLayout implements N4OnActionClickListener, N4PlatformTemplateValueProvider<N4LoginCDO> {
	
	private N4IconBoxView m_unlockActionView;
	private N4DividerView m_dividerView;
	private N4PlatformTemplateBoxView m_userSwitcherView;

	public N4DesktopLockScreenLeftActionContainerView(Context context) {
		super(context);

		m_unlockActionView = new N4IconBoxView(context);
		m_unlockActionView.setOnActionClickInternalListener(this);
		addView(m_unlockActionView);
	}

	/**
	 * Creates the divider and the switcher together so the divider only appears in front of a
	 * switcher, then requests a config pass for their optional configs.
	 */
	public N4PlatformTemplateBoxView showUserSwitcherView(boolean show) {
		if (show) {
			if (m_userSwitcherView == null) {
				m_dividerView = new N4DividerView(getContext());
				addView(m_dividerView);
				
				m_userSwitcherView = new N4PlatformTemplateBoxView(getContext(), null);
				addView(m_userSwitcherView);

				requestUpdateConfig();

			}
		} else if (m_userSwitcherView != null) {
			removeView(m_dividerView);
			removeView(m_userSwitcherView);
			m_userSwitcherView = null;
		}
		return m_userSwitcherView;
	}

	/**
	 * Connects the switcher to this class for both its template value and its clicks, marks its
	 * template invalid and makes it actionable.
	 */
	public void showUserSwitcher() {
		// do not show user switcher, when no user is given!
		if (N4DefaultUserConfig.getUserID() != null) {
			N4PlatformTemplateBoxView view = showUserSwitcherView(true);
			view.setTemplateValueProvider(this);
			view.setTempateInvalid();
			view.setActionable(Boolean.TRUE);
			view.setOnActionClickListener(this);
		} else {
			showUserSwitcherView(false);
		}
	}

	@Override
	public void onActionClick(View view) {
		// The unlock icon switches to the user ID read from system local storage.
		if (view == m_unlockActionView) {
			N4Factory factory = N4Factory.getInstance();
			N4DMLLocalStorageAccess sdlsa = factory.getSystemLocalStorageAccess();
			N4DefaultUserConfig userConfig = factory.getUserConfig();
			userConfig.switchUser(sdlsa.getUserID(), true);
		} else if (view == m_userSwitcherView) {
			// Without a lock screen task, a switcher click does nothing.
			N4ApplicationTask lockScreenapplicationTask = N4ApplicationTask.impl_getLockScreenTask();
			if (lockScreenapplicationTask != null) {
				lockScreenapplicationTask.impl_show_switchUser(true);
			}
		}
		
		// Runs after either branch, including clicks from other views, to cancel input events
		// still queued for this view.
		cancelPendingInputEvents();
	}

	@Override
	public N4LoginCDO getTemplateOriginalValue() {
		// The login object is read from the user config on every call, so it reflects that
		// config's current login.
		N4Factory factory = N4Factory.getInstance();
		N4DefaultUserConfig userConfig = factory.getUserConfig();
		N4LoginCDO loginCDO = userConfig.getLoginCDO();
		return loginCDO;
	}

	@Override
	protected void onUpdateConfig(N4BoxType configInfo) {
		N4DesktopLockScreenType.N4ActionsContainerConfig.N4LeftActionContainerConfig actualConfigInfo = (N4DesktopLockScreenType.N4ActionsContainerConfig.N4LeftActionContainerConfig) configInfo;
		
		m_unlockActionView.updateConfig(actualConfigInfo.get_UnlockAction());
		
		// The divider and switcher configs are optional and are applied only while those views
		// exist.
		if (m_dividerView != null) {
			m_dividerView.updateConfig(actualConfigInfo.opt_Divider());
		}
		
		if (m_userSwitcherView != null) {
			m_userSwitcherView.updateConfig(actualConfigInfo.opt_UserSwitcher());
		}
		
		super.onUpdateConfig(configInfo);
	}
}
