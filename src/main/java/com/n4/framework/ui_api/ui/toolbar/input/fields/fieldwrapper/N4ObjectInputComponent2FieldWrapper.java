/*
 * Wraps an ObjectInputComponent as an ObjectInputField. It copies the binding, display mode and
 * picker, and wraps the optional search and display delegates so they receive the component rather
 * than this field. Those delegate wrappers call getComponentAPI on this class to recover the
 * component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ObjectInputComponent;

public class N4ObjectInputComponent2FieldWrapper<T> extends ObjectInputField<T>
{
    private ObjectInputComponent<T> m_api;

    public N4ObjectInputComponent2FieldWrapper( ObjectInputComponent<T> p_api )
    {
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        binding = p_api.binding;
        // Each delegate is wrapped only when present. A missing component delegate leaves the
        // field's delegate at its earlier value instead of wrapping null.
        if ( null != p_api.delegate )
        {
            delegate = new N4ObjectInputComponentDelegate2FieldWrapper<>( p_api.delegate );
        }
        displayMode = p_api.displayMode;
        if ( null != p_api.displayModeDelegate )
        {
            displayModeDelegate = new N4ObjectInputComponentValueDisplayDelegate2FieldWrapper<>( p_api.displayModeDelegate );
        }
        picker = p_api.picker;
    }

    public ObjectInputComponent<T> getComponentAPI()
    {
        return m_api;
    }
}
