/*
 * Stores a background color and, when a layout transition applies state, writes it into the given
 * N4TextState, but only while hasSpan() is true. The start and end callbacks are empty, so the
 * apply step is the only place this span touches the state.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import android.graphics.Canvas;

import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4MeasureElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextState;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionBackgroundSpan;

public class N4TextLayoutTextBackgroundSpan extends N4BaseSpan implements N4TextTransitionBackgroundSpan {

    private int m_backgroundColor;

    public N4TextLayoutTextBackgroundSpan(int color) {
        m_backgroundColor = color;
    }

    public void setBackgroundColor(int color) {
        // Assigning the same color again is skipped, so setChanged() runs only on a real change.
        if (m_backgroundColor != color) {
            m_backgroundColor = color;

            setChanged();
        }
    }

    @Override
    public void onTransitionStart(N4TextLayout layout, N4TextState state, N4LineElement element, N4MeasureElement mElement, Canvas canvas) {
    }

    @Override
    public void onTransitionEnd(N4TextLayout layout, N4TextState state, N4LineElement element, N4MeasureElement mElement, Canvas canvas) {
    }

    @Override
    public void onTransitionApplyState(N4TextLayout layout, N4TextState state, N4LineElement element, N4MeasureElement mElement, Canvas canvas) {
        if (hasSpan()) {
            // A color of 0 is not filtered out here and is written as given.
            state.setBackgroundColor(m_backgroundColor);
        }
    }
}
