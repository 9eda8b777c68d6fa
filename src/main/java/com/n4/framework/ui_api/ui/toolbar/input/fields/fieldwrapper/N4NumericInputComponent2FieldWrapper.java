/*
 * Wraps a NumericInputComponent as a NumericInputField. It keeps the component for
 * getComponentAPI, runs N4WrapperHelper.setMembers, and then copies the binding, format and
 * numeric input mode over whatever that call left.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.NumericInputComponent;

public class N4NumericInputComponent2FieldWrapper extends NumericInputField
{
    private NumericInputComponent m_api;

    public N4NumericInputComponent2FieldWrapper( NumericInputComponent p_api )
    {
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        binding = p_api.binding;
        format = p_api.format;
        numericInputMode = p_api.numericInputMode;
    }

    public NumericInputComponent getComponentAPI()
    {
        return m_api;
    }
}
