package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.NamedLocation;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4NamedLocationInputFieldWithRelatedItemsView;

/**
 * Extension of {@link NamedLocationInputField} that uses a {@linkplain RelatedItemsHandlingDelegate
 * delegate} for handling related items.
 */
public class NamedLocationInputFieldWithRelatedItems<RELATED_ITEMS> extends NamedLocationInputField {

    /**
     * The "related items" business logic.
     */
    public RelatedItemsHandlingDelegate<NamedLocationInputField, RELATED_ITEMS, NamedLocation> relatedItemsDelegate;

    /**
     * Unchecked cast: it relies on the attached view being the related-items view created below
     * with the same RELATED_ITEMS. It returns null when no view is attached.
     */
    @Override
    protected N4NamedLocationInputFieldWithRelatedItemsView<RELATED_ITEMS> impl_getView() {
        return (N4NamedLocationInputFieldWithRelatedItemsView<RELATED_ITEMS>) super.impl_getView();
    }

    /**
     * Overrides the super implementation - creates a
     * {@link N4NamedLocationInputFieldWithRelatedItemsView} and sets this field as API.
     */
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4NamedLocationInputFieldWithRelatedItemsView view = new N4NamedLocationInputFieldWithRelatedItemsView<RELATED_ITEMS>(context);
        view.setAPI(this);
        return view;
    }

}
