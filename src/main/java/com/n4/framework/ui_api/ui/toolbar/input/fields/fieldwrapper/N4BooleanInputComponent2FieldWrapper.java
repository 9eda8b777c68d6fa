/*
 * Adapts a BooleanInputComponent to the BooleanInputField type: the constructor copies the shared
 * members through N4WrapperHelper and then takes the component's binding, and getComponentAPI
 * returns the original component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.BooleanInputComponent;

public class N4BooleanInputComponent2FieldWrapper extends BooleanInputField
{
    public N4BooleanInputComponent2FieldWrapper(BooleanInputComponent api)
    {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        this.binding = api.binding;
    }

    public BooleanInputComponent getComponentAPI()
    {
        return m_api;
    }

    private BooleanInputComponent m_api;
}
