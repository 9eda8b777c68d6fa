/*
 * Paints a box made from an N4Background and an N4border behind text when the run starts and ends
 * on one line element, using the graphics object the N4TextState supplies for the canvas. The box
 * is m_height tall: if that is less than the element's maxCapHeight it is centred in that height
 * above lineMaxY, otherwise its bottom sits on lineMaxY.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import android.graphics.Canvas;

import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4border;
import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextState;
import com.n4.framework.view.text.span.layout.types.base.N4TextBackgroundSpan;

public class N4TextLayoutTextDecorationSpan extends N4BaseSpan implements N4TextBackgroundSpan {

    private N4border m_border;
    private N4Background m_background;
    private int m_height;

    public N4TextLayoutTextDecorationSpan(N4border border, N4Background background, int height) {
        m_border = border;
        m_background = background;
        m_height = height;
    }

    public void setDecoration(N4border border, N4Background background, int height) {
        // Border and background are compared by reference, so a new but equal object still counts
        // as a change.
        if (m_border != border || m_background != background || m_height != height) {
            m_border = border;
            m_background = background;
            m_height = height;

            setChanged();
        }
    }

    @Override
    public void onDrawBackground(Canvas canvas, N4TextLayout layout, N4TextState state, float startX, float lineMaxY, N4LineElement startElement, float right, float y, N4LineElement endElement) {
        // A run spanning several line elements draws nothing.
        if (hasSpan() && startElement == endElement) {
            N4Graphics gfx = state.getGraphics(canvas);

            // Left rounds down and right rounds up by half a pixel; startX 10.3 and right 40.2
            // give left 9 and width 40 - 9 = 31.
            int left = ((int) (startX - 0.5f));
            int width = ((int) (right + 0.5f)) - left;

            // Example: lineMaxY 100, maxCapHeight 20 and m_height 12 give bottom 100 - 4 = 96 and
            // top 84, leaving 4 pixels above and below within the cap height.
            int bottom = ((int) (m_height < startElement.maxCapHeight ? lineMaxY - (startElement.maxCapHeight - m_height) / 2f : lineMaxY));
            int yi = bottom - m_height;

            gfx.drawBackground(layout.viewOptions, left, yi, width, bottom - yi, m_background, m_border, -1);
        }
    }
}
