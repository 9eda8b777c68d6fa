package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4ListInputFieldWithRelevantItemsView;

/**
 * Extension of {@link ListInputField} that uses a
 * {@linkplain RelevantItemsHandlingDelegate delegate} for handling relevant items.
 *
 * @param <T> the element type of the input field
 * @param <RELEVANTITEMS> the type of the relevant items to handle.
 */
public class ListInputFieldWithRelevantItems<T, RELEVANTITEMS> extends ListInputField<T> {

    /**
     * The "relevant items" business logic.
     */
    public RelevantItemsHandlingDelegate<CollectionInputField<T>, RELEVANTITEMS, T> relevantItemsDelegate;

    /**
     * Overrides the super implementation - creates a
     * {@link com.n4.framework.view.fields.input.N4ListInputFieldWithRelevantItemsView} instead of a
     * {@link com.n4.framework.view.fields.input.N4ListInputFieldView} and sets this ListInputField
     * as API.
     */
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        // Replaces the plain list view with the relevant-items view. relevantItemsDelegate is a
        // public field the caller sets; this class never reads it.
        N4ListInputFieldWithRelevantItemsView view = new N4ListInputFieldWithRelevantItemsView<>(context);
        view.setAPI(this);
        return view;
    }
}
