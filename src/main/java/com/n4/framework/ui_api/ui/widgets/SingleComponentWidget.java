/*
 * Widget that carries a single component alongside the shared WidgetBase fields.
 */
package com.n4.framework.ui_api.ui.widgets;

import com.n4.framework.ui_api.ui.widgets.components.ComponentBase;

public class SingleComponentWidget extends WidgetBase {
    public ComponentBase component;
}
