/*
 * Adapts a component-side CollectionValueDisplayDelegate so that a MultiSelectionInputField can
 * use it. Every method casts the incoming field to N4MultiSelectionInputComponent2FieldWrapper,
 * takes its component through getComponentAPI, and calls the same method on the wrapped delegate
 * with that component and any value arguments unchanged. Return values, including null, are passed
 * straight back. The field passed in must therefore be the wrapper that created this delegate; any
 * other MultiSelectionInputField makes the cast throw ClassCastException.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.input.fields.MultiSelectionInputComponent;

public class N4MultiSelectionInputComponentCollectionValueDisplayDelegate2FieldWrapper<VALUE, OPTION> implements CollectionValueDisplayDelegate<MultiSelectionInputField<VALUE, OPTION>, VALUE>
{
    /**
     * This is the component-side delegate that receives every call. It is final and set once in
     * the constructor, so it stays fixed for the life of the adapter.
     */
    private final CollectionValueDisplayDelegate<MultiSelectionInputComponent<VALUE, OPTION>, VALUE> m_api;

    public N4MultiSelectionInputComponentCollectionValueDisplayDelegate2FieldWrapper( CollectionValueDisplayDelegate<MultiSelectionInputComponent<VALUE, OPTION>, VALUE> p_api )
    {
        m_api = p_api;
    }

    @Override
    public String getCountPattern( MultiSelectionInputField<VALUE, OPTION> p_field )
    {
        // The cast uses the raw wrapper type, so the generic parameters are not checked here. The
        // component returned by getComponentAPI is the one the wrapper was built from.
        return m_api.getCountPattern( ( (N4MultiSelectionInputComponent2FieldWrapper) p_field ).getComponentAPI() );
    }

    @Override
    public String getTextForValue( MultiSelectionInputField<VALUE, OPTION> p_field, VALUE p_value )
    {
        return m_api.getTextForValue( ( (N4MultiSelectionInputComponent2FieldWrapper) p_field ).getComponentAPI(), p_value );
    }

    @Override
    public String getIconForValue( MultiSelectionInputField<VALUE, OPTION> p_field, VALUE p_value )
    {
        return m_api.getIconForValue( ( (N4MultiSelectionInputComponent2FieldWrapper) p_field ).getComponentAPI(), p_value );
    }

    @Override
    public Object getImageForValue( MultiSelectionInputField<VALUE, OPTION> p_field, VALUE p_value )
    {
        return m_api.getImageForValue( ( (N4MultiSelectionInputComponent2FieldWrapper) p_field ).getComponentAPI(), p_value );
    }

    @Override
    public Object getTemplateValueForCollection( MultiSelectionInputField<VALUE, OPTION> p_field, Iterable<VALUE> p_values )
    {
        // The iterable of values is handed over as it is, so the component delegate sees exactly
        // the collection the field supplied.
        return m_api.getTemplateValueForCollection( ( (N4MultiSelectionInputComponent2FieldWrapper) p_field ).getComponentAPI(), p_values );
    }

    @Override
    public TemplateConfig<VALUE> getTemplateConfigForCollection( MultiSelectionInputField<VALUE, OPTION> p_field, Iterable<VALUE> p_values )
    {
        return m_api.getTemplateConfigForCollection( ( (N4MultiSelectionInputComponent2FieldWrapper) p_field ).getComponentAPI(), p_values );
    }

    @Override
    public ObjectEnumerationConfig getObjectEnumerationConfig( MultiSelectionInputField<VALUE, OPTION> p_field )
    {
        return m_api.getObjectEnumerationConfig( ( (N4MultiSelectionInputComponent2FieldWrapper) p_field ).getComponentAPI() );
    }

    @Override
    public String getSecondaryTextForValue( MultiSelectionInputField<VALUE, OPTION> p_field, VALUE p_value )
    {
        return m_api.getSecondaryTextForValue( ( (N4MultiSelectionInputComponent2FieldWrapper) p_field ).getComponentAPI(), p_value );
    }

    @Override
    public void handleItemActivation( MultiSelectionInputField<VALUE, OPTION> p_field, VALUE p_item )
    {
        // Nothing is returned. Any handling of item activation happens only in the component
        // delegate, and any exception it throws reaches the caller.
        m_api.handleItemActivation( ( (N4MultiSelectionInputComponent2FieldWrapper) p_field ).getComponentAPI(), p_item );
    }
}
