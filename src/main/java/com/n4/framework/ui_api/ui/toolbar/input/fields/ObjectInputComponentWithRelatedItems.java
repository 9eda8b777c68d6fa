/*
 * Extends ObjectInputComponent with a related-items delegate and replaces the built view with
 * N4ObjectInputFieldWithRelatedItemsView, whose wrapper is given this component; bindings, picker
 * and display settings are inherited.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4ObjectInputComponentWithRelatedItems2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4ObjectInputFieldWithRelatedItemsView;

public class ObjectInputComponentWithRelatedItems<T, RELATED_ITEMS> extends ObjectInputComponent<T>
{
    /**
     * Typed on ObjectInputComponent<T> rather than on this subclass, so the delegate works against
     * the base component type.
     */
    public RelatedItemsHandlingDelegate<ObjectInputComponent<T>, RELATED_ITEMS, T> relatedItemsDelegate;
    
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4ObjectInputFieldWithRelatedItemsView<T, RELATED_ITEMS> inputComp = new N4ObjectInputFieldWithRelatedItemsView<T, RELATED_ITEMS>(context);
        
        inputComp.setAPI(new N4ObjectInputComponentWithRelatedItems2FieldWrapper<T, RELATED_ITEMS>(this));
        
        return inputComp;
    }
}
