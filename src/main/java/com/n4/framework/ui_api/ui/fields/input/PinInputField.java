/*
 * PIN entry field with the same shape as the password field: a String binding, a stored custom
 * action and a factory for an N4PinInputFieldView.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4PinInputFieldView;

public class PinInputField extends InputField implements SupportsCustomAction {
    /**
     * observable binding for this field's value.
     */
    public BidirectionalBinding<String> binding;

    @Override
    public void setCustomAction(ActionItem customAction) {
        // Replaces any earlier action; nothing here updates a view that was already created.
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
     * Defaults to false, so showing the custom action on an empty field stays off until it is set.
     */
    private boolean m_showCustomActionWhenEmpty;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4PinInputFieldView view = new N4PinInputFieldView(context);
        // setAPI links the view to this field before the view is handed back.
        view.setAPI(this);
        return view;
    }
}
