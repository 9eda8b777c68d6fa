/*
 * Adapts a SetInputComponent so it can be shown as a SetInputField. The constructor copies the
 * common members through N4WrapperHelper, sets a display mode that never soft-wraps, wraps both
 * delegates and shares the component's binding. getComponentAPI hands the original component back.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.lang.Identifiable;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.SetInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SetInputComponent;

public class N4SetInputComponent2FieldWrapper<T extends Identifiable> extends SetInputField<T> implements N4CollectionInputComponentWrapperComponentAPI<T> {

    private SetInputComponent<T> m_api;

    /**
     * The equals checks are called on the constants, so a null api.displayMode throws nothing: it
     * matches neither branch and is copied as null. For example, SOFT_WRAPPED_TEXT_ENUMERATION
     * becomes SINGLE_LINE_TEXT_ENUMERATION, while any other mode is copied as is.
     */
    public N4SetInputComponent2FieldWrapper(SetInputComponent<T> api) {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        // soft-wrapped enumerations are shown on a single line
        if (CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION.equals(api.displayMode))
            displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
        else if (CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION.equals(api.displayMode))
            displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
        else
            this.displayMode = api.displayMode;
        // The main delegate is wrapped without a null check, whereas sibling wrappers check their
        // optional delegates for null first.
        delegate = new N4CollectionInputComponentDelegate2FieldWrapper<T>(api.delegate);
        displayModeDelegate = new N4CollectionValueDisplayDelegate2FieldWrapper<>(api.displayModeDelegate);
        binding = api.binding;

    }

    /**
     * Returns the component given to the constructor, so code that holds only the field can reach
     * the component API.
     */
    @Override
    public SetInputComponent<T> getComponentAPI() {
        return m_api;
    }

}
