/*
 * Extends SetInputComponent with a relevant-items delegate and replaces the built view with
 * N4SetInputFieldWithRelevantItemsView, whose wrapper receives this component. The set binding and
 * the other collection settings are inherited unchanged.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.lang.Identifiable;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4SetInputComponentWithRelevantItems2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4SetInputFieldWithRelevantItemsView;

public class SetInputComponentWithRelevantItems<T extends Identifiable, RELEVANTITEMS> extends SetInputComponent<T>
{
    /**
     * Typed on CollectionInputComponent<T>, so the delegate is not tied to this subclass and
     * receives the component through that base type.
     */
    public RelevantItemsHandlingDelegate<CollectionInputComponent<T>, RELEVANTITEMS, T> relevantItemsDelegate;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4SetInputFieldWithRelevantItemsView<T, RELEVANTITEMS> inputComp = new N4SetInputFieldWithRelevantItemsView<T, RELEVANTITEMS>(context);
        
        inputComp.setAPI(new N4SetInputComponentWithRelevantItems2FieldWrapper<T, RELEVANTITEMS>(this));
        
        return inputComp;
    }
}
