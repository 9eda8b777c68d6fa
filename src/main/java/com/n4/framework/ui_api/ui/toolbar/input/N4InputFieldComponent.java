/*
 * Describes a toolbar input item that holds an InputField rather than a toolbar field component.
 * createView builds the same toolbar input view class and hands it this object through setAPI, so
 * that view accepts both kinds of item.
 */
package com.n4.framework.ui_api.ui.toolbar.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.view.toolbar.N4ToolbarInputComponentView;

public class N4InputFieldComponent extends AbstractToolbarComponent {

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
     * Null until a caller assigns it.
     */
    public InputField inputField;

}
