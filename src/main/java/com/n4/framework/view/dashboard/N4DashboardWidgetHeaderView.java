/*
 * Builds a dashboard widget header as a flow layout that always holds a text container and, when
 * requested, an action area added after it. A config pass hands each existing child its part of
 * the header config before the base layout applies its own.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardWidgetHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4ActionAreaView;

public class N4DashboardWidgetHeaderView extends N4FlowLayout {
	private N4DashboardWidgetHeaderTextContainerView m_textContainerView;
	private N4ActionAreaView m_actionAreaView;

	public N4DashboardWidgetHeaderView(Context context) {
		super(context);

		m_textContainerView = new N4DashboardWidgetHeaderTextContainerView(context);
		addView(m_textContainerView);
	}

	public N4DashboardWidgetHeaderTextContainerView getTextContainerView() {
		return m_textContainerView;
	}

	/**
	 * Creates the action area only once, then requests a config pass so it receives its config.
	 * Hiding removes it and returns null. Repeating a call with the same flag changes nothing.
	 */
	public N4ActionAreaView showActionAreaView(boolean show) {
		if (show) {
			if (m_actionAreaView == null) {
				m_actionAreaView = new N4ActionAreaView(getContext());
				addView(m_actionAreaView);
				requestUpdateConfig();
			}
		} else if (m_actionAreaView != null) {
			removeView(m_actionAreaView);
			m_actionAreaView = null;
		}
		return m_actionAreaView;
	}

	public N4ActionAreaView getActionAreaView() {
		return m_actionAreaView;
	}

	@Override
	public void onUpdateConfig(N4BoxType configInfo) {
		N4DashboardWidgetHeaderType actualConfigInfo = (N4DashboardWidgetHeaderType) configInfo;
		m_textContainerView.updateConfig(actualConfigInfo.get_TextContainer());
		// The action area config is optional and is applied only while the area is shown.
		if (m_actionAreaView != null) {
			m_actionAreaView.updateConfig(actualConfigInfo.opt_ActionArea());
		}
		super.onUpdateConfig(configInfo);
	}
}
