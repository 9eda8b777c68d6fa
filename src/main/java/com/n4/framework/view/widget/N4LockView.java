package com.n4.framework.view.widget;

import android.content.Context;

/**
 * UI widget that shows a lock icon.
 */
public class N4LockView extends N4IconBoxView {

    /**
     * Constructor.
     *
     * @param context Current context.
     */
    public N4LockView(Context context) {
        // All lock icon behaviour comes from N4IconBoxView; nothing is added here.
        super(context);
    }
}
