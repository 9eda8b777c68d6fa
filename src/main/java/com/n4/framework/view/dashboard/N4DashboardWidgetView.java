/*
 * Assembles a dashboard widget from a header, a body and an optional footer, and fills them from a
 * WidgetBase API object. setAPI puts the title, icon and value into the header and hands the API
 * to the body. A later config pass looks up the surrounding dashboard layout. Through apiInitStep2
 * it then decides whether the API actions go into the header's action area or into a footer.
 * Actions are placed only during a config pass that runs after setAPI, because apiInitStep2 skips
 * everything while no API is set.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.ui_api.ui.widgets.N4WidgetBaseInternalDelegate;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardWidgetType;
import com.n4.framework.uidl.generated.N4dashboardLayout;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestDashboardLayoutContextInfo;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.widget.N4LabelBoxView;

public class N4DashboardWidgetView extends N4FlowLayout implements N4WidgetBaseInternalDelegate {
	private N4dashboardLayout m_dashboardLayout;
	private N4DashboardWidgetHeaderView m_headerView;
	private N4DashboardWidgetFooterView m_footerView;
	private N4DashboardWidgetBodyView m_bodyView;
	private WidgetBase m_api;
	/**
	 * Records whether the body reported a single template component, so setAPI requests a states
	 * pass only when that answer changes.
	 */
	private boolean m_singleTemplateComponent = false;

	public N4DashboardWidgetView(Context context) {
		super(context);

		m_headerView = new N4DashboardWidgetHeaderView(context);
		addView(m_headerView);

		m_bodyView = new N4DashboardWidgetBodyView(context);
		addView(m_bodyView);
	}

	/**
	 * Registers this view as the API's internal delegate. The title label is always shown, while
	 * the icon and value views are shown only when the API provides them.
	 */
	public void setAPI(WidgetBase api) {
		m_api = api;
		api.impl_registerIntenalDelgate(this);

		N4DashboardWidgetHeaderTextContainerView textContainerView = m_headerView.getTextContainerView();
		N4LabelBoxView titleView = textContainerView.getTitleView();
		titleView.showLabelView(true).setText(api.title);
		if (api.icon != null) {
			titleView.showIconView(true).setIconIdentifier(api.icon);
		} else {
			titleView.showIconView(false);
		}

		if (api.value != null) {
			textContainerView.showValueView(true).setText(api.value);
		} else {
			textContainerView.showValueView(false);
		}

		// A change in the body's answer triggers a states pass, in which onUpdateStates adds the
		// matching state.
		boolean singleTemplateComponent = m_bodyView.setAPI(api);
		if (singleTemplateComponent != m_singleTemplateComponent) {
			m_singleTemplateComponent = singleTemplateComponent;
			requestUpdateStates();
		}
	}

	public N4DashboardWidgetHeaderView getHeaderView() {
		return m_headerView;
	}

	/**
	 * Follows the same pattern as the header's action area: the footer is created once and
	 * followed by a config pass so it gets the optional footer config, and hiding removes it and
	 * returns null.
	 */
	public N4DashboardWidgetFooterView showFooterView(boolean show) {
		if (show) {
			if (m_footerView == null) {
				m_footerView = new N4DashboardWidgetFooterView(getContext());
				addView(m_footerView);
				requestUpdateConfig();
			}
		} else if (m_footerView != null) {
			removeView(m_footerView);
			m_footerView = null;
		}
		return m_footerView;
	}

	public N4DashboardWidgetFooterView getFooterView() {
		return m_footerView;
	}

	/**
	 * With no dashboard layout known, the footer counts as suppressed and the context as not
	 * narrow, so actions go to the header. Example: a layout with suppressWidgetFooter false and
	 * two actions gives a footer holding both and no header action area.
	 */
	private void apiInitStep2() {
		boolean isNarrowContext = false;
		boolean suppressFooter = true;
		if (m_dashboardLayout != null) {
			suppressFooter = m_dashboardLayout.get_suppressWidgetFooter();
			isNarrowContext = m_dashboardLayout.get_isNarrowContext();
		}

		m_bodyView.setNarrowContext(isNarrowContext);

		if (m_api != null) {
			// Null or empty actions hide both the header action area and the footer.
			if (m_api.actions != null && m_api.actions.length != 0) {
				if (suppressFooter) {
					// header
					m_headerView.showActionAreaView(true).setAPI(m_api.actions);
					showFooterView(false);
				} else {
					// footer
					m_headerView.showActionAreaView(false);
					showFooterView(true).setAPI(m_api.actions);
				}
			} else {
				m_headerView.showActionAreaView(false);
				showFooterView(false);

			}
		}
	}

	@Override
	public void switchToDataSet(String key) {
		throw new RuntimeException("NOT IMPLEMENTED YET");
	}

	@Override
	public void refreshComponentData() {
		// pass the API call on to the body view
		m_bodyView.refreshComponentData();
	}

	@Override
	protected void onUpdateStates(N4BoxType configInfo, N4States states) {
		// The state is added before the base pass runs, so both write into the same states object.
		if (m_singleTemplateComponent) {
			states.addState(1099511627776L);
		}
		super.onUpdateStates(configInfo, states);
	}

	@Override
	public void onUpdateConfig(N4BoxType config) {
		N4DashboardWidgetType actualConfig = (N4DashboardWidgetType) config;

		N4RequestDashboardLayoutContextInfo viewContextInfo = new N4RequestDashboardLayoutContextInfo();
		// Asks the view hierarchy for dashboard layout info. If nothing answers, the layout found
		// on an earlier pass stays in use.
		if (N4ViewHelper.requestViewContextInfo(this, viewContextInfo)) {
			m_dashboardLayout = viewContextInfo.getDashboardLayout();
		}
		// Runs before the children are configured, so a footer or action area created here gets
		// its config in this same pass.
		apiInitStep2();

		m_headerView.updateConfig(actualConfig.get_Header());
		m_bodyView.updateConfig(actualConfig.get_Body());

		if (m_footerView != null) {
			m_footerView.updateConfig(actualConfig.opt_Footer());
		}

		super.onUpdateConfig(config);
	}
}
