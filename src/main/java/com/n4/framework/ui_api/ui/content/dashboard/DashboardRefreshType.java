package com.n4.framework.ui_api.ui.content.dashboard;

/**
 * Defines the type of refresh to perform for a dashboard.
 */
public enum DashboardRefreshType {
    /**
     * Returned through the promise of handleConfigureDashboard to say how the dashboard should
     * refresh afterwards.
     */
    NO_REFRESH, REFRESH_WIDGET_DATA, FULL_RELOAD
}
