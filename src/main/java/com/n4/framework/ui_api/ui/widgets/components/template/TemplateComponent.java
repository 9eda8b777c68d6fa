/*
 * Dashboard component whose content is an object of type T that comes from its delegate. Creating
 * its view builds a template component view for the given context.
 */
package com.n4.framework.ui_api.ui.widgets.components.template;

import android.content.Context;

import com.n4.framework.ui_api.ui.widgets.components.FlexibleWidthComponent;
import com.n4.framework.view.dashboard.N4DashboardTemplateComponentView;

public class TemplateComponent<T> extends FlexibleWidthComponent {

    public TemplateComponentDelegate<T> delegate;

    @Override
    public N4DashboardTemplateComponentView<T> impl_createView(Context context) {
        N4DashboardTemplateComponentView<T> view = new N4DashboardTemplateComponentView<T>(context);
        // Gives the new view a reference to this component before the view is returned.
        view.setAPI(this);
        return view;
    }
}
