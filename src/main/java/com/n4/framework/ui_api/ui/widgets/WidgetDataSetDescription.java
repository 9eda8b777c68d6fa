/*
 * Describes one widget data set; switchToDataSet matches its identifier.
 */
package com.n4.framework.ui_api.ui.widgets;

public class WidgetDataSetDescription {
    public String label;
    public String identifier;
}
