/*
 * Wraps a PinInputComponent as a PinInputField. It keeps the component for getComponentAPI, runs
 * N4WrapperHelper.setMembers, and then copies the binding once at construction.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.PinInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.PinInputComponent;

public class N4PinInputComponent2FieldWrapper extends PinInputField
{
    private PinInputComponent m_api;

    public N4PinInputComponent2FieldWrapper( PinInputComponent p_api )
    {
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        binding = p_api.binding;
    }

    public PinInputComponent getComponentAPI()
    {
        return m_api;
    }
}
