/*
 * Describes a masked input field with a bidirectional binding for values of type T, plus an
 * optional custom action and a flag for showing it when empty. Because the call-to-action type is
 * not overridden, the default call-to-action text uses the generic key rather than the selection
 * one.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4MaskInputFieldView;

public class MaskInputField<T> extends InputField implements SupportsCustomAction {

    /**
     * Data binding definition.
     */
    public BidirectionalBinding<T> binding;

    /**
     * Defaults to false. Like the action below, it is only stored here, and an attached view is
     * not told of a change.
     */
    private boolean m_showCustomActionWhenEmpty;

    private ActionItem m_customAction;

    @Override
    public void setCustomAction(ActionItem action)
    {
        m_customAction = action;
    }

    @Override
    public ActionItem getCustomAction()
    {
        return m_customAction;
    }

    @Override
    public void setShowCustomActionWhenEmpty(boolean value)
    {
        m_showCustomActionWhenEmpty = value;
    }

    @Override
    public boolean getShowCustomActionWhenEmpty()
    {
        return m_showCustomActionWhenEmpty;
    }

    /**
     * Reached through InputField.impl_createView; setAPI links the new view to this field before
     * it is returned.
     */
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4MaskInputFieldView view = new N4MaskInputFieldView<T>(context);
        view.setAPI(this);
        return view;
    }

}
