package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.RatingMode;
import com.n4.framework.ui_api.ui.fields.RatingType;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4RatingInputFieldView;

/**
 * Rating field whose value travels as a Long through binding. mode and type choose the kind of
 * rating.
 */
public class RatingInputField extends InputField implements SupportsCustomAction {

    /**
     * observable binding for the Long value representing the rating set on this field.
     */
    public BidirectionalBinding<Long> binding;

    /**
     * the mode of rating.
     */
    public RatingMode mode = RatingMode.UNIPOLAR;

    /**
     * the general rating type.
     */
    public RatingType type = RatingType.GENERIC;

    /**
     * sets a new custom action for this field.
     */
    @Override
    public void setCustomAction(ActionItem customAction) {
        m_customAction = customAction;
    }

    /**
     * @return the custom action, if any, as set by {@link RatingInputField#setCustomAction(ActionItem)}
     */
    @Override
    public ActionItem getCustomAction() {
        return m_customAction;
    }

    /**
     * sets whether the field's custom action is shown also when the field is empty.
     */
    @Override
    public void setShowCustomActionWhenEmpty(boolean showCustomActionWhenEmpty) {
        m_showCustomActionWhenEmpty = showCustomActionWhenEmpty;
    }

    /**
     * @return true if the custom action should be shown also when the field is empty, false otherwise
     */
    @Override
    public boolean getShowCustomActionWhenEmpty() {
        return m_showCustomActionWhenEmpty;
    }

    /**
     * The custom action settings are only stored. Setting them after the view exists does not
     * notify the view from here.
     */
    private ActionItem m_customAction;
    private boolean m_showCustomActionWhenEmpty;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        // setAPI binds the new view to this field before it is returned.
        N4RatingInputFieldView view = new N4RatingInputFieldView(context);
        view.setAPI(this);
        return view;
    }
}
