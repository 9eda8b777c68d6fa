/*
 * Adapts a MultiSelectionInputComponent into a MultiSelectionInputField. It copies plain values
 * such as the options, display mode and deselection flag. It wraps each delegate so that
 * field-side callbacks are forwarded with the component in place of the field, and it relays
 * selection-change events back to the component's listeners. getComponentAPI is what the delegate
 * wrappers use to get from the field back to the component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.MultiSelectionInputComponent;

public class N4MultiSelectionInputComponent2FieldWrapper<VALUE, OPTION> extends MultiSelectionInputField<VALUE, OPTION> implements N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>
{
    private MultiSelectionInputComponent<VALUE, OPTION> m_api;

    public N4MultiSelectionInputComponent2FieldWrapper( MultiSelectionInputComponent<VALUE, OPTION> p_api )
    {
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        options = p_api.options;
        // The main selection delegate is wrapped without a null check. The delegates below are
        // optional and are wrapped only when the component supplies them.
        delegate = new N4SelectionInputComponentDelegate2FieldWrapper<>( p_api.delegate );
        // When a delegate is absent, the matching field keeps its prior value rather than
        // receiving a wrapper.
        if ( null != p_api.optionSetModificationDelegate )
        {
            optionSetModificationDelegate = new N4SelectionInputComponentOptionSetModificationDelegate2FieldWrapper<>( p_api.optionSetModificationDelegate );
        }
        if ( null != p_api.optionCustomizationDelegate )
        {
            optionCustomizationDelegate = new N4SelectionInputComponentOptionCustomizationDelegate2FieldWrapper<>( p_api.optionCustomizationDelegate );
        }
        noneOptionDisplayMode = p_api.noneOptionDisplayMode;
        if ( null != p_api.noneOptionDelegate )
        {
            noneOptionDelegate = new N4SelectionInputComponentNoneOptionDelegate2FieldWrapper<>( p_api.noneOptionDelegate );
        }
        if ( null != p_api.optionSetFilterDelegate )
        {
            optionSetFilterDelegate = new N4SelectionInputComponentCollectionFilterDelegate2FieldWrapper<>( p_api.optionSetFilterDelegate );
        }
        displayMode = p_api.displayMode;
        if ( null != p_api.displayModeDelegate )
        {
            displayModeDelegate = new N4MultiSelectionInputComponentCollectionValueDisplayDelegate2FieldWrapper<>( p_api.displayModeDelegate );
        }
        deselectionEnabled = p_api.deselectionEnabled;
        // Selection changes on the field are forwarded to the component's own event, with m_api as
        // the source in place of the field, so component listeners never see the wrapper. The
        // lambda reads m_api when the event fires, and m_api was already assigned at the top of
        // the constructor.
        onSelectionChanged.add( ( s, values, eventCause ) -> { m_api.onSelectionChanged.onEvent( m_api, values, eventCause ); } );
        binding = p_api.binding;
    }

    @Override
    public MultiSelectionInputComponent<VALUE, OPTION> getComponentAPI()
    {
        return m_api;
    }
}
