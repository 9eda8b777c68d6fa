/*
 * Adapts a component-side ObjectInputComponentDelegate to ObjectInputFieldDelegate. The field it
 * receives is turned back into its component before the search-string request is forwarded. It
 * serves both N4ObjectInputComponent2FieldWrapper and
 * N4ObjectInputComponentWithRelatedItems2FieldWrapper, whose getComponentAPI methods both return
 * an ObjectInputComponent.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ObjectInputComponentDelegate;

public class N4ObjectInputComponentDelegate2FieldWrapper<T> implements ObjectInputFieldDelegate<T>
{
    private final ObjectInputComponentDelegate<T> m_api;

    public N4ObjectInputComponentDelegate2FieldWrapper( ObjectInputComponentDelegate<T> p_api )
    {
        m_api = p_api;
    }

    @Override
    public String getSearchStringForItem( ObjectInputField<T> p_self, T p_item )
    {
        // The related-items wrapper is checked first because it does not extend
        // N4ObjectInputComponent2FieldWrapper, so the cast in the else branch would fail for it.
        // Any ObjectInputField that is neither wrapper throws ClassCastException there.
        if ( p_self instanceof N4ObjectInputComponentWithRelatedItems2FieldWrapper )
        {
            N4ObjectInputComponentWithRelatedItems2FieldWrapper<T, ?> l_fw = (N4ObjectInputComponentWithRelatedItems2FieldWrapper<T, ?>) p_self;
            return m_api.getSearchStringForItem( l_fw.getComponentAPI(), p_item );
        }
        else
        {
            return m_api.getSearchStringForItem( ( (N4ObjectInputComponent2FieldWrapper<T>) p_self ).getComponentAPI(), p_item );
        }
    }
}
