/*
 * A space view that becomes GONE whenever its space has zero width or height. Calls to make it
 * VISIBLE have no effect until a non-zero space is set.
 */
package com.n4.framework.view.widget;

import android.content.Context;

public class N4ScrollPlaceholderView extends N4SpaceView {

    public static final int PLACEHOLDER_SPACE = 10000;

    // true while the given space has zero width or height; keeps the view gone
    private boolean m_hiddenByValue;

    public N4ScrollPlaceholderView(Context context) {
        super(context);
    }

    @Override
    public void setSpace(int width, int height) {

        m_hiddenByValue = (width == 0 || height == 0);

        // This goes through the overridden setVisibility, so m_hiddenByValue must be set first for
        // VISIBLE to be let through.
        setVisibility(m_hiddenByValue ? GONE : VISIBLE);

        super.setSpace(width, height);
    }

    @Override
    public void setVisibility(int visibility) {

        if (visibility == VISIBLE && m_hiddenByValue) {

            return;
        }

        super.setVisibility(visibility);
    }
}
