package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.input.Split3InputConfiguration;
import com.n4.framework.view.fields.input.N4ElementSplit3InputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

/**
 * Three-part variant of the split input field. The three selectors, formats and sub-types are
 * matched by position, so the first selector goes with firstPropertyFormat and SUB1, and so on.
 * Its call-to-action type is select, so the default call-to-action text uses the selection
 * wording.
 */
public class ElementSplit3InputField<T, SUB1, SUB2, SUB3> extends InputField implements SupportsCustomAction {

    /**
     * A name of a property in the structure used for the first combined input field.
     */
    public String firstPropertySelector;

    /**
     * A name of a property in the structure used for the second combined input field.
     */
    public String secondPropertySelector;

    /**
     * A name of a property in the structure used for the third combined input field.
     */
    public String thirdPropertySelector;

    /**
     * Format to convert between the first property's type and {@link String}.
     */
    public Format<SUB1> firstPropertyFormat;

    /**
     * Format to convert between the second property's type and {@link String}.
     */
    public Format<SUB2> secondPropertyFormat;

    /**
     * Format to convert between the third property's type and {@link String}.
     */
    public Format<SUB3> thirdPropertyFormat;

    /**
     * Determines whether to show value labels for the fields.
     */
    public boolean valueLabelsShown = false;

    /**
     * Data binding definition.
     */
    public Binding<T> binding;

    /**
     * Input configuration object.
     */
    public Split3InputConfiguration<T, SUB1, SUB2, SUB3> inputConfiguration;

    /**
     * An identifier for the icon to display as the separator in between the three input fields.
     */
    public String separatorIconIdentifier;

    private boolean m_showCustomActionWhenEmpty;

    private ActionItem m_customAction;

    @Override
    public void setCustomAction(ActionItem action)
    {
        // Only stored here; the created view reads it back through the getter.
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

    @Override
    protected int impl_getCallToActionType() {
        return IMPL_CTA_TYPE_SELECT;
    }

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        // The view receives this field as its API; linking the field to the view is done
        // separately through impl_attachView.
        N4ElementSplit3InputFieldView view = new N4ElementSplit3InputFieldView<T, SUB1, SUB2, SUB3>(context);
        view.setAPI(this);
        return view;
    }

}
