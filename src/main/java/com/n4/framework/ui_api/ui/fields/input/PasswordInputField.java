/*
 * Password entry field that holds a String binding and a custom action, and creates an
 * N4PasswordInputFieldView that receives this field through setAPI.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;

public class PasswordInputField extends InputField implements SupportsCustomAction {
    /**
     * observable binding for this field's value.
     */
    public BidirectionalBinding<String> binding;

    @Override
    public void setCustomAction(ActionItem customAction) {
        // Only stores the action; nothing here tells an existing view about the change.
        m_customAction = customAction;
    }

    @Override
    public ActionItem getCustomAction() {
        return m_customAction;
    }

    @Override
    public void setShowCustomActionWhenEmpty(boolean showCustomActionWhenEmpty) {
        m_showCustomActionWhenEmpty = showCustomActionWhenEmpty;
    }

    @Override
    public boolean getShowCustomActionWhenEmpty() {
        return m_showCustomActionWhenEmpty;
    }

    private ActionItem m_customAction;
    /**
     * Stays false unless setShowCustomActionWhenEmpty is called.
     */
    private boolean m_showCustomActionWhenEmpty;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4PasswordInputFieldView view = new N4PasswordInputFieldView(context);
        // The field is attached before the view is returned, so callers always get a view bound to
        // this field.
        view.setAPI(this);
        return view;
    }
}
