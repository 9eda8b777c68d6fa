/*
 * Wraps one widget as a section and builds a new Android view for it on each call, passing this
 * section to the view through setAPI.
 */
package com.n4.framework.ui_api.ui.sections.widget;

import android.content.Context;

import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.view.section.N4WidgetSectionView;

public class WidgetSection {
    public WidgetBase widget;

    public N4WidgetSectionView impl_createView(Context context) {
        N4WidgetSectionView id = new N4WidgetSectionView(context);
        id.setAPI(this);
        return id;
    }
}
