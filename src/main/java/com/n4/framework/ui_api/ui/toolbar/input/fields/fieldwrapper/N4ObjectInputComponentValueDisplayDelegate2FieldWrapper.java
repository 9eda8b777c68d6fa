/*
 * Adapts a component-side ObjectValueDisplayDelegate to ObjectInputField. It resolves the field
 * back to its ObjectInputComponent and forwards getTemplateConfigForObject with the same value. It
 * accepts fields from either object wrapper and returns whatever the component delegate returns.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ObjectInputComponent;

public class N4ObjectInputComponentValueDisplayDelegate2FieldWrapper<T> implements ObjectValueDisplayDelegate<ObjectInputField<T>, T>
{
    private final ObjectValueDisplayDelegate<ObjectInputComponent<T>, T> m_api;

    public N4ObjectInputComponentValueDisplayDelegate2FieldWrapper( ObjectValueDisplayDelegate<ObjectInputComponent<T>, T> p_api )
    {
        m_api = p_api;
    }

    @Override
    public TemplateConfig<T> getTemplateConfigForObject( ObjectInputField<T> p_self, T p_value )
    {
        // The same two-way dispatch as N4ObjectInputComponentDelegate2FieldWrapper. The
        // related-items wrapper needs its own branch because it shares no wrapper superclass with
        // N4ObjectInputComponent2FieldWrapper, and any other field type fails in the final cast.
        if ( p_self instanceof N4ObjectInputComponentWithRelatedItems2FieldWrapper )
        {
            N4ObjectInputComponentWithRelatedItems2FieldWrapper<T, ?> l_fw = (N4ObjectInputComponentWithRelatedItems2FieldWrapper<T, ?>) p_self;
            return m_api.getTemplateConfigForObject( l_fw.getComponentAPI(), p_value );
        }
        else
        {
            return m_api.getTemplateConfigForObject( ( (N4ObjectInputComponent2FieldWrapper<T>) p_self ).getComponentAPI(), p_value );
        }
    }
}
