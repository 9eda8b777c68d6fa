/*
 * Object input field that also carries a delegate for related items, and builds the matching
 * N4ObjectInputFieldWithRelatedItemsView.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4ObjectInputFieldWithRelatedItemsView;

public class ObjectInputFieldWithRelatedItems<T, RELATED_ITEMS> extends ObjectInputField<T> {

    /**
     * related items data source delegate
     */
    public RelatedItemsHandlingDelegate<ObjectInputField<T>, RELATED_ITEMS, T> relatedItemsDelegate;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4ObjectInputFieldWithRelatedItemsView<T, RELATED_ITEMS> view = new N4ObjectInputFieldWithRelatedItemsView(context);
        view.setAPI(this);
        // impl_init replays an editor that presentEditor queued before any view existed; without
        // this step that promise would never settle.
        impl_init(view);
        return view;
    }

    @Override
    protected N4ObjectInputFieldWithRelatedItemsView<T, RELATED_ITEMS> impl_getView() {
        // The cast holds for views built by the override above.
        return (N4ObjectInputFieldWithRelatedItemsView<T, RELATED_ITEMS>)super.impl_getView();
    }
}
