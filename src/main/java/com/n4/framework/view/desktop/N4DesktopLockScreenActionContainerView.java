/*
 * Splits the lock screen action bar into a left and a right container, both created in the
 * constructor and kept for the view's lifetime. A config pass casts the incoming config to the
 * actions container type. It then forwards the left and right parts to the matching children
 * before the base layout runs.
 */
package com.n4.framework.view.desktop;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DesktopLockScreenType;
import com.n4.framework.view.N4FlowLayout;

public class N4DesktopLockScreenActionContainerView extends N4FlowLayout {
	private N4DesktopLockScreenLeftActionContainerView m_leftActionContainerView;
	private N4DesktopLockScreenRightActionContainerView m_rightActionContainerView;

	public N4DesktopLockScreenActionContainerView(Context context) {
		super(context);

		m_leftActionContainerView = new N4DesktopLockScreenLeftActionContainerView(context);
		addView(m_leftActionContainerView);

		m_rightActionContainerView = new N4DesktopLockScreenRightActionContainerView(context);
		addView(m_rightActionContainerView);
	}

	public N4DesktopLockScreenLeftActionContainerView getLeftActionContainerView() {
		return m_leftActionContainerView;
	}

	public N4DesktopLockScreenRightActionContainerView getRightActionContainerView() {
		return m_rightActionContainerView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType configInfo) {
		// A config of any other type fails this cast with a ClassCastException.
		N4DesktopLockScreenType.N4ActionsContainerConfig actualConfigInfo = (N4DesktopLockScreenType.N4ActionsContainerConfig) configInfo;

		m_leftActionContainerView.updateConfig(actualConfigInfo.get_LeftActionContainer());
		m_rightActionContainerView.updateConfig(actualConfigInfo.get_RightActionContainer());

		super.onUpdateConfig(configInfo);
	}
}
