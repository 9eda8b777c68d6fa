/*
 * Groups an array of toolbox selections and builds an N4SelectionComponentView that is handed this
 * component through setAPI, returning a new view on each call.
 */
package com.n4.framework.ui_api.ui.selections.toolbox;

import android.content.Context;

import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ToolboxComponent;
import com.n4.framework.view.toolbox.N4SelectionComponentView;

public class SelectionComponent implements ToolboxComponent {

    public ToolboxSelection<?,?>[] selections;

    public N4SelectionComponentView impl_createView(Context context) {
        N4SelectionComponentView view = new N4SelectionComponentView(context);
        view.setAPI(this);
        return view;
    }
}
