/*
 * Text button action with a label and an optional icon. Its setters push label and icon changes to
 * bound views, and createView builds a button view wired to this action.
 */
package com.n4.framework.ui_api.ui.actions.generic;

import android.content.Context;

import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4ViewBinding;
import com.n4.framework.view.button.N4ButtonActionView;

public class TextButtonAction extends GenericActionBase {

    /**
     * Gets the label.
     */
    public String label;
    /**
     * Gets an icon.
     */
    public String icon;

    public void setLabel(String label) {
        // Empty labels throw, so setLabel never stores an empty label.
        if (StringHelper.isEmpty(label)) {
            throw new IllegalArgumentException("Not allowed to call setLabel with empty label");
        }
        if (!StringHelper.equals(this.label, label)) {
            this.label = label;
            N4ViewBinding.update(m_impl_binding, this, GenericActionBase.IMPL_CHANGE_TYPE_LABEL);
        }
    }

    public void setIcon(String icon) {
        // Unlike setLabel, there is no emptiness check, so the icon can be set to null or empty,
        // which still notifies views if it differs.
        if (!StringHelper.equals(this.icon, icon)) {
            this.icon = icon;
            N4ViewBinding.update(m_impl_binding, this, GenericActionBase.IMPL_CHANGE_TYPE_ICON);
        }
    }

    /**
     * Unlike TemplateButtonAction, the created view is not remembered here; each call makes a new
     * one.
     */
    public N4ButtonActionView createView(Context context) {
        N4ButtonActionView view = new N4ButtonActionView(context);
        view.setAPI(this);
        return view;
    }
}
