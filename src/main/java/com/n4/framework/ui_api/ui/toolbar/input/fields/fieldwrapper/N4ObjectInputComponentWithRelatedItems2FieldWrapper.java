/*
 * Wraps an ObjectInputComponentWithRelatedItems as an ObjectInputFieldWithRelatedItems. It copies
 * the binding, display mode and picker, and wraps the optional search and display delegates
 * exactly as the plain object wrapper does. The shared delegate wrappers recognize this class by
 * an instanceof check and call getComponentAPI to reach the component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldWithRelatedItems;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ObjectInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ObjectInputComponentWithRelatedItems;

public class N4ObjectInputComponentWithRelatedItems2FieldWrapper<T, RELATED_ITEMS> extends ObjectInputFieldWithRelatedItems<T, RELATED_ITEMS> implements N4RelatedItemsHandlingDelegateWrapperComponentAPI<ObjectInputComponent<T>>
{
    private ObjectInputComponentWithRelatedItems<T, RELATED_ITEMS> m_api;

    public N4ObjectInputComponentWithRelatedItems2FieldWrapper( ObjectInputComponentWithRelatedItems<T, RELATED_ITEMS> p_api )
    {
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        binding = p_api.binding;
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
        // The related-items delegate is always wrapped, with no null check. The wrapper also
        // receives this field, giving it access to the component through
        // N4RelatedItemsHandlingDelegateWrapperComponentAPI.
        relatedItemsDelegate = new N4RelatedItemsHandlingDelegate2FieldWrapper<>( p_api.relatedItemsDelegate, this );
    }

    /**
     * The return type is ObjectInputComponent, so the shared delegate wrappers can handle this
     * class and the plain object wrapper through one component type.
     */
    @Override
    public ObjectInputComponent<T> getComponentAPI()
    {
        return m_api;
    }
}
