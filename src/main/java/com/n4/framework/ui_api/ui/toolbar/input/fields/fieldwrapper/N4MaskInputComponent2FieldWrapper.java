/*
 * Wraps a MaskInputComponent as a MaskInputField. It keeps the component for getComponentAPI, runs
 * N4WrapperHelper.setMembers, and then copies only the binding across.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.MaskInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.MaskInputComponent;

public class N4MaskInputComponent2FieldWrapper<T> extends MaskInputField<T>
{
    private MaskInputComponent<T> m_api;

    public N4MaskInputComponent2FieldWrapper( MaskInputComponent<T> p_api )
    {
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        binding = p_api.binding;
    }

    public MaskInputComponent<T> getComponentAPI()
    {
        return m_api;
    }
}
