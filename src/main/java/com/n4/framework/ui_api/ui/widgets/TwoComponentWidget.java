/*
 * Widget that carries a left and a right flexible-width component alongside the shared WidgetBase
 * fields.
 */
package com.n4.framework.ui_api.ui.widgets;

import com.n4.framework.ui_api.ui.widgets.components.FlexibleWidthComponent;

public class TwoComponentWidget extends WidgetBase {
    public FlexibleWidthComponent leftComponent;
    public FlexibleWidthComponent rightComponent;
}
