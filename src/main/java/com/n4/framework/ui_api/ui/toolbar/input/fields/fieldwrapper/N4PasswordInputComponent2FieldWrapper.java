/*
 * Wraps a PasswordInputComponent as a PasswordInputField. It keeps the component for
 * getComponentAPI, runs N4WrapperHelper.setMembers, and then copies only the binding, so the field
 * writes through the same binding as the component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.PasswordInputComponent;

public class N4PasswordInputComponent2FieldWrapper extends PasswordInputField
{
    private PasswordInputComponent m_api;

    public N4PasswordInputComponent2FieldWrapper( PasswordInputComponent p_api )
    {
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        binding = p_api.binding;
    }

    public PasswordInputComponent getComponentAPI()
    {
        return m_api;
    }
}
