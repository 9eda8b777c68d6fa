package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

/**
 * Flow layout based view for a document display box
 */
public class N4DocumentDisplayBoxView extends N4FlowLayout {

    /**
     * Create a N4 Document Display Box View
     *
     * @param context Context
     */
    public N4DocumentDisplayBoxView(Context context) {
        // Adds nothing to N4FlowLayout, so all layout and config handling come from the parent.
        super(context);
    }

}
