package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

/**
 * Placeholder view to fill out the grid layout body.
 */
public class N4SelectionPlaceholderView extends N4FlowLayout {

    /**
     * Creates a new placeholder.
     * @param context
     */
    public N4SelectionPlaceholderView(Context context) {
        // An empty cell for the last grid row. The grid container removes and re-adds these on
        // every item update.
        super(context);
    }
}
