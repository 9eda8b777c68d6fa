/*
 * Builds a ListInputField that mirrors a ListInputComponent. N4WrapperHelper.setMembers runs
 * first, then the display mode is narrowed to a single-line variant. Both delegates are wrapped so
 * that callbacks from the field reach the component's own delegates, and the binding is copied
 * last.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.ListInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ListInputComponent;

public class N4ListInputComponent2FieldWrapper<T> extends ListInputField<T> implements N4CollectionInputComponentWrapperComponentAPI<T>
{
    private ListInputComponent<T> m_api;

    public N4ListInputComponent2FieldWrapper( ListInputComponent<T> p_api )
    {
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        // A soft-wrapped mode maps to its single-line counterpart, so
        // SOFT_WRAPPED_TEXT_ENUMERATION becomes SINGLE_LINE_TEXT_ENUMERATION. Any other mode,
        // including null, is copied unchanged, so the field never holds a soft-wrapped mode.
        if ( CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION == p_api.displayMode )
        {
            displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
        }
        else if ( CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION == p_api.displayMode )
        {
            displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
        }
        else
        {
            displayMode = p_api.displayMode;
        }
        // These assignments run after setMembers, so they replace whatever that call left in the
        // delegate fields.
        delegate = new N4CollectionInputComponentDelegate2FieldWrapper<>( p_api.delegate );
        displayModeDelegate = new N4CollectionValueDisplayDelegate2FieldWrapper<>( p_api.displayModeDelegate );
        binding = p_api.binding;
    }

    @Override
    public ListInputComponent<T> getComponentAPI()
    {
        return m_api;
    }
}
