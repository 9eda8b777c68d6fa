package com.n4.framework.ui_api.ui.editors;

import android.content.Context;

import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.view.editorspickers.N4ObjectPickerWithRelevantItemsView;

/**
 * enhance the simple object picker to support the list of relevant items
 *
 *
 * @param <VALUE>
 * @param <SUGGESTIONS>
 * @param <RELEVANT_ITEMS>
 */
public class ObjectPickerWithRelevantItems<VALUE, SUGGESTIONS, RELEVANT_ITEMS> extends ObjectPicker<VALUE, SUGGESTIONS> {

    /**
     * Supplies relevant items, separate from the inherited delegate, and is keyed on the
     * ObjectPicker base type.
     */
    public RelevantItemsHandlingDelegate<ObjectPicker<VALUE, SUGGESTIONS>, RELEVANT_ITEMS, VALUE> relevantItemsDelegate;
    
    /**
     * The covariant return type spares callers a cast to the relevant-items view.
     */
    @Override
    public N4ObjectPickerWithRelevantItemsView<VALUE, SUGGESTIONS, RELEVANT_ITEMS> createView(Context context) {
        N4ObjectPickerWithRelevantItemsView<VALUE, SUGGESTIONS, RELEVANT_ITEMS> view = new N4ObjectPickerWithRelevantItemsView<VALUE, SUGGESTIONS, RELEVANT_ITEMS>(context);
        view.setAPI(this);
        return view;
    }
}
