/*
 * Forms the right part of the lock screen actions and holds at most a settings icon. The
 * constructor shows the icon when developer options are enabled, or when the global system type is
 * 1 on a system that is not Android native. Clicking it asks the lock screen task to show network
 * settings.
 */
package com.n4.framework.view.desktop;

import android.content.Context;
import android.view.View;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DesktopLockScreenType;
import com.n4.framework.util.N4Config;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4DesktopLockScreenRightActionContainerView extends N4FlowLayout implements N4OnActionClickListener {
	private N4IconBoxView m_settingsActionView;

	public N4DesktopLockScreenRightActionContainerView(Context context) {
		super(context);
		
		// Example: with developer options off, system type 1 and not Android native, the icon is
		// shown. With system type 1 on Android native, the container stays empty.
		boolean showSettingsAction = false;
		
		if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
			showSettingsAction = true;
		} else if (N4GlobalConfig.SYSTEM_TYPE == 1 && N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE == false) {
			showSettingsAction = true;
		}
		
		if (showSettingsAction) {
			showSettingsActionView(true);
		}
	}
	
	/**
	 * Creates the icon once, with this view as its click listener, then requests a config pass so
	 * it gets its optional config. Hiding removes it and returns null.
	 */
	public N4IconBoxView showSettingsActionView(boolean show) {
		if (show) {
			if (m_settingsActionView == null) {
				m_settingsActionView = new N4IconBoxView(getContext());
				m_settingsActionView.setOnActionClickInternalListener(this);
				addView(m_settingsActionView);
				requestUpdateConfig();
			}
		} else if (m_settingsActionView != null) {
			removeView(m_settingsActionView);
			m_settingsActionView = null;
		}
		
		return m_settingsActionView;
	}
	
	@Override
	public void onActionClick(View view) {
		// Only the settings icon acts. A missing lock screen task leaves the click without effect,
		// and pending input events are cancelled either way.
		if (view == m_settingsActionView) {
			N4ApplicationTask lockScreenapplicationTask = N4ApplicationTask.impl_getLockScreenTask();
			if (lockScreenapplicationTask != null) {
				lockScreenapplicationTask.impl_show_network_settings(false);
			}
		}
		
		cancelPendingInputEvents();
	}

	@Override
	protected void onUpdateConfig(N4BoxType configInfo) {
		N4DesktopLockScreenType.N4ActionsContainerConfig.N4RightActionContainerConfig actualConfigInfo = (N4DesktopLockScreenType.N4ActionsContainerConfig.N4RightActionContainerConfig) configInfo;
		
		// Skipped while the icon is hidden, since its config is optional.
		if (m_settingsActionView != null) {
			m_settingsActionView.updateConfig(actualConfigInfo.opt_SettingsAction());
		}
		
		super.onUpdateConfig(configInfo);
	}
}
