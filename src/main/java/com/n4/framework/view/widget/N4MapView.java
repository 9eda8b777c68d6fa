package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

/**
 * UI widget that shows a map image with symbols on it.
 */
public class N4MapView extends N4FlowLayout {

    /**
     * Constructor.
     *
     * @param context current context.
     */
    public N4MapView(Context context) {
        // All layout and config handling is inherited from N4FlowLayout.
        super(context);
    }
}
