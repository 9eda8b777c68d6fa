/*
 * Switches underlining on in the N4TextState when a text-line transition applies state, passing an
 * explicit color when one is set; the start and end callbacks are empty.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import android.graphics.Canvas;

import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4MeasureElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextState;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionTextLineSpan;

public class N4TextLayoutUnderlineSpan extends N4BaseSpan implements N4TextTransitionTextLineSpan {

    private int m_underlineColor;

    public N4TextLayoutUnderlineSpan(int color) {
        m_underlineColor = color;
    }

    public void setUnderlineColor(int color) {
        // Equal colors are ignored, so setChanged() runs only on a real change.
        if (m_underlineColor != color) {
            m_underlineColor = color;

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
            // A color of 0 calls the no-argument setUnderline() instead of passing 0 as a color;
            // nothing happens while hasSpan() is false.
            if (m_underlineColor != 0)
                state.setUnderline(m_underlineColor);
            else
                state.setUnderline();
        }
    }
}
