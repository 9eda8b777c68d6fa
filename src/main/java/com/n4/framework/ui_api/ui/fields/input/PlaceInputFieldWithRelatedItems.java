/*
 * Place input field that adds a related items delegate typed to Place, and builds an
 * N4PlaceInputFieldWithRelatedItemsView for itself.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Place;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4PlaceInputFieldWithRelatedItemsView;

public class PlaceInputFieldWithRelatedItems<RELATED_ITEMS> extends PlaceInputField {

    /**
     * related items data source delegate
     */
    public RelatedItemsHandlingDelegate<PlaceInputField, RELATED_ITEMS, Place> relatedItemsDelegate;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4PlaceInputFieldWithRelatedItemsView<RELATED_ITEMS> view = new N4PlaceInputFieldWithRelatedItemsView(context);
        view.setAPI(this);
        // No impl_init step follows, because PlaceInputField keeps no pending editor state to
        // replay.
        return view;
    }

    @Override
    protected N4PlaceInputFieldWithRelatedItemsView<RELATED_ITEMS> impl_getView() {
        // The cast holds for views made by the override above.
        return (N4PlaceInputFieldWithRelatedItemsView<RELATED_ITEMS>)super.impl_getView();
    }
}
