/*
 * Builds a ListInputFieldWithRelevantItems from a ListInputComponentWithRelevantItems. It follows
 * the plain list wrapper: it runs setMembers, narrows soft-wrapped display modes to single-line
 * ones, and wraps the collection and display delegates. It also adds an optional relevant-items
 * delegate wrapper. getComponentAPI hands the stored component back through the shared collection
 * wrapper interface.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.ListInputFieldWithRelevantItems;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ListInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ListInputComponentWithRelevantItems;

public class N4ListInputComponentWithRelevantItems2FieldWrapper<T, RELEVANTITEMS> extends ListInputFieldWithRelevantItems<T, RELEVANTITEMS> implements N4CollectionInputComponentWrapperComponentAPI<T>
{
    private ListInputComponentWithRelevantItems<T, RELEVANTITEMS> m_api;

    public N4ListInputComponentWithRelevantItems2FieldWrapper( ListInputComponentWithRelevantItems<T, RELEVANTITEMS> p_api )
    {
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        // The same mapping as the plain list wrapper: SOFT_WRAPPED_OBJECT_ENUMERATION becomes
        // SINGLE_LINE_OBJECT_ENUMERATION, and every other value passes through as it is.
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
        delegate = new N4CollectionInputComponentDelegate2FieldWrapper<>( p_api.delegate );
        displayModeDelegate = new N4CollectionValueDisplayDelegate2FieldWrapper<>( p_api.displayModeDelegate );
        binding = p_api.binding;

        // The relevant-items delegate is wrapped only when the component has one. Otherwise the
        // field keeps whatever value it had after construction and setMembers.
        if ( null != p_api.relevantItemsDelegate )
        {
            relevantItemsDelegate = new N4RelevantItemsHandlingDelegate2FieldWrapper<>( p_api.relevantItemsDelegate );
        }
    }

    /**
     * The return type is the broader ListInputComponent, the same as in the plain list wrapper, so
     * callers using N4CollectionInputComponentWrapperComponentAPI treat both wrappers alike.
     */
    @Override
    public ListInputComponent<T> getComponentAPI()
    {
        return m_api;
    }
}
