/*
 * Callback through which WidgetBase forwards data-set switches and refresh requests.
 */
package com.n4.framework.ui_api.ui.widgets;

public interface N4WidgetBaseInternalDelegate {
    void refreshComponentData();
    void switchToDataSet(String identifier);
}
