/*
 * Describes a toolbar input item: its sizes, label, icon and a wrapped field description.
 * createView builds a toolbar input view and passes this object to it through setAPI, so the view
 * reads these public fields.
 */
package com.n4.framework.ui_api.ui.toolbar.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.view.toolbar.N4ToolbarInputComponentView;

public class InputComponent extends AbstractToolbarComponent {

    public ItemSize5 inputSize = ItemSize5.M;
    public ComponentSize size = ComponentSize.CONTENT;

    public String label;
    public String icon;

    public N4ToolbarInputComponentView createView(Context context) {
        N4ToolbarInputComponentView view = new N4ToolbarInputComponentView(context);
        view.setAPI(this);
        return view;
    }

    /**
     * Written with its full name because its simple name is InputComponent, the same as this
     * class.
     */
    public com.n4.framework.ui_api.ui.toolbar.input.fields.InputComponent inputComponent;

}
