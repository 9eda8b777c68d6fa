/*
 * Action shown as an icon with a label and a size, whose setters validate input and notify bound
 * views only when the value changes.
 */
package com.n4.framework.ui_api.ui.actions.generic;

import com.n4.framework.ui_api.ui.ItemSize3C;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4ViewBinding;

public class IconAction extends GenericActionBase {

    /**
     * Gets the label.
     */
    public String label;

    /**
     * Gets an icon.
     */
    public String icon;

    public ItemSize3C size = ItemSize3C.CONTENT;

    public void setLabel(String label) {
        // Rejects empty input, so a label set through setLabel is never empty.
        if (StringHelper.isEmpty(label)) {
            throw new IllegalArgumentException("Not allowed to call setLabel with empty label");
        }
        // StringHelper.equals skips redundant updates; for example, calling setLabel("Edit") twice
        // notifies views once.
        if (!StringHelper.equals(this.label, label)) {
            this.label = label;
            N4ViewBinding.update(m_impl_binding, this, GenericActionBase.IMPL_CHANGE_TYPE_LABEL);
        }
    }

    public void setIcon(String icon) {
        // The icon follows the same rule as the label: empty values throw before any change.
        if (StringHelper.isEmpty(icon)) {
            throw new IllegalArgumentException("Not allowed to call setIcon with empty icon");
        }
        if (!StringHelper.equals(this.icon, icon)) {
            this.icon = icon;
            N4ViewBinding.update(m_impl_binding, this, GenericActionBase.IMPL_CHANGE_TYPE_ICON);
        }
    }
}
