/*
 * Dashboard component whose displayed value comes from its delegate. Each view it creates is a new
 * value component view linked back to this component through setAPI.
 */
package com.n4.framework.ui_api.ui.widgets.components.value;

import android.content.Context;

import com.n4.framework.ui_api.ui.widgets.components.FlexibleWidthComponent;
import com.n4.framework.view.dashboard.N4DashboardValueComponentView;

public class ValueComponent extends FlexibleWidthComponent {

    public ValueComponentDelegate delegate;

    @Override
    public N4DashboardValueComponentView impl_createView(Context context) {
        N4DashboardValueComponentView view = new N4DashboardValueComponentView(context);
        view.setAPI(this);
        return view;
    }
}
