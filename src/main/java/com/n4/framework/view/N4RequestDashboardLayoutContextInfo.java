/*
 * Carries a DASHBOARD_LAYOUT context request; the N4dashboardLayout answer stays null until
 * setDashboardLayout stores it.
 */
package com.n4.framework.view;

import com.n4.framework.uidl.generated.N4dashboardLayout;

public class N4RequestDashboardLayoutContextInfo extends N4RequestViewContextInfo {
	private N4dashboardLayout m_dashboardLayout;
	
	public N4RequestDashboardLayoutContextInfo() {
		super(ContextInfoType.DASHBOARD_LAYOUT);
	}

	public void setDashboardLayout(final N4dashboardLayout dashboardLayout) {
		m_dashboardLayout = dashboardLayout;
	}

	public N4dashboardLayout getDashboardLayout() {
		return m_dashboardLayout;
	}
}
