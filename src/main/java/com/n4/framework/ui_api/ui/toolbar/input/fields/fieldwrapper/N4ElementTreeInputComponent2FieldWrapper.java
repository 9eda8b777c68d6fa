/*
 * Wraps an ElementTreeInputComponent in an ElementTreeInputField. The constructor stores the
 * component and runs N4WrapperHelper.setMembers. It then copies the binding, format, input
 * configuration, display mode, separator icon and path provider straight onto the new field.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.ElementTreeInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ElementTreeInputComponent;

public class N4ElementTreeInputComponent2FieldWrapper<T> extends ElementTreeInputField<T>
{
    private ElementTreeInputComponent<T> m_api;

    public N4ElementTreeInputComponent2FieldWrapper( ElementTreeInputComponent<T> p_api )
    {
        // Stored first so getComponentAPI can return the source component. The values copied below
        // are read once, so reassigning them on the component later does not change this field.
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        binding = p_api.binding;
        format = p_api.format;
        inputConfiguration = p_api.inputConfiguration;
        displayMode = p_api.displayMode;
        separatorIconIdentifier = p_api.separatorIconIdentifier;
        pathProvider = p_api.pathProvider;
    }

    public ElementTreeInputComponent<T> getComponentAPI()
    {
        return m_api;
    }
}
