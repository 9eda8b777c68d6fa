package com.n4.framework.view.widget;

import android.content.Context;

/**
 * UI widget that shows a property without a value.
 */
public class N4NoValueView extends N4SingleLineValueView {

    /**
     * Constructor.
     *
     * @param context Current context.
     */
    public N4NoValueView(Context context) {
        // Behaves exactly like N4SingleLineValueView; this subclass adds no state.
        super(context);
    }
}
