/*
 * Stores a text color and writes it into the N4TextState when a layout transition applies state;
 * implementing both transition interfaces lets it take part in text and text-line transitions
 * alike. The start and end callbacks do nothing.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import android.graphics.Canvas;

import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4MeasureElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextState;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionTextLineSpan;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionTextSpan;

public class N4TextLayoutTextColorSpan extends N4BaseSpan implements N4TextTransitionTextSpan, N4TextTransitionTextLineSpan {

    private int m_textColor;

    public N4TextLayoutTextColorSpan(int color) {
        m_textColor = color;
    }

    public void setTextColor(int color) {
        // An equal value is ignored, so setChanged() follows only an actual change.
        if (m_textColor != color) {
            m_textColor = color;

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
        // A color of 0 counts as unset, so the state keeps its current text color; nothing is
        // written while hasSpan() is false.
        if (hasSpan() && m_textColor != 0)
            state.setTextColor(m_textColor);
    }
}
