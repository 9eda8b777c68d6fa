/*
 * List input that also handles relevant items of type RELEVANTITEMS through relevantItemsDelegate.
 * It overrides the list view factory to build a view that supports relevant items, still fed
 * through an adapter around this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4ListInputComponentWithRelevantItems2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4ListInputFieldWithRelevantItemsView;

public class ListInputComponentWithRelevantItems<T,RELEVANTITEMS> extends ListInputComponent<T> {
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4ListInputFieldWithRelevantItemsView<T,RELEVANTITEMS> v = new N4ListInputFieldWithRelevantItemsView(context);
        v.setAPI(new N4ListInputComponentWithRelevantItems2FieldWrapper<T,RELEVANTITEMS>(this));
        return v;
    }


    /**
     * Null until assigned.
     */
    public RelevantItemsHandlingDelegate<CollectionInputComponent<T>,RELEVANTITEMS,T> relevantItemsDelegate;
}
