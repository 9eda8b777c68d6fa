package com.n4.framework.ui_api.ui.content.dashboard;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.async.Promise;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.util.FormatHelper;

/**
 * Delegate for {@link DashboardContent}.
 */
public interface DashboardContentDelegate {
    /**
     * Gets the number of widgets.
     *
     * @param content           The caller.
     *
     * @return                  The number of widgets.
     */
    int getNumberOfWidgets(DashboardContent content);

    /**
     * Gets a widget for the given index.
     *
     * @param content            The caller.
     * @param aIndex            The index of the widget.
     *
     * @return                The widget.
     */
    WidgetBase getWidgetForIndex(DashboardContent content, int aIndex);

    /**
     * Returns the context information of a dashboard.
     *
     * @return                The current time as primary and the current date as secondary information.
     */
    default DashboardContextInfo getContextInfo(DashboardContent content) {
        DateTime now;

        // Both strings are formatted from this one DateTime, so the time and the date shown always
        // refer to the same instant, even across midnight.
        now = new DateTime();
        return new DashboardContextInfo(FormatHelper.formatShortDateTimeNoDate(now), FormatHelper.formatLongDateTimeNoTime(now));
    }

    /**
     * Can the dashboard be configured.
     *
     * @return                false by default.
     */
    default boolean canConfigureDashboard(DashboardContent content) {
        // The default keeps configuration off, so implementers that leave this alone never reach
        // the throwing handleConfigureDashboard below.
        return false;
    }

    /**
     * Configures the dashboard itself.
     *
     * @param      content            The caller.
     *
     * <remarks>Must be overridden when 'canConfigureDashboard' returns true.</remarks>
     */
    default Promise<DashboardRefreshType, ?> handleConfigureDashboard(DashboardContent content) {
        // Reached only if an implementer enables configuration without overriding this method. It
        // throws instead of returning a promise.
        throw new N4MustOverrideMethodException("Must override 'handleConfigureDashboard', when allowing dashboard configuration");
    }
}
