/*
 * Foreground span that draws a text cursor as a filled rectangle while the cursor is on and the
 * layout's view has focus. Drawing happens at the start transition step, which also stores the
 * cursor rectangle. updateCursorOn uses that rectangle to invalidate only that area when the on
 * flag toggles; before the first draw the height is zero, so the whole view is invalidated.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import android.graphics.Canvas;
import android.view.View;

import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4MeasureElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextState;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionForegroundSpan;

public class N4TextLayoutCursorSpan extends N4BaseSpan implements
		N4TextTransitionForegroundSpan {
	private int m_cursorColor;
	private int m_cursorWidth;
	private boolean m_cursorOn;
	/**
	 * Position and size of the last drawn cursor in view pixels; the height stays zero until the
	 * cursor is first drawn.
	 */
	private int m_cursorX;
	private int m_cursorY;
	private int m_cursorHeight;

	public N4TextLayoutCursorSpan(int cursorColor, int cursorWidth,
			boolean cursorOn) {
		m_cursorColor = cursorColor;
		m_cursorWidth = cursorWidth;
		m_cursorOn = cursorOn;
	}

	public void updateCursorOn(View view, boolean cursorOn) {
		if (m_cursorOn != cursorOn) {
			m_cursorOn = cursorOn;
			if (m_cursorHeight > 0) {
				// Invalidates the stored rectangle enlarged by one pixel on every side.
				view.invalidate(m_cursorX - 1, m_cursorY - 1, m_cursorX
						+ m_cursorWidth + 1, m_cursorY + m_cursorHeight + 1);
			} else {
				view.invalidate();
			}

		}
	}

	public void setCursorData(int cursorColor, int cursorWidth, boolean cursorOn) {
		if (m_cursorColor != cursorColor) {
			m_cursorColor = cursorColor;
			setChanged();
		}
		if (m_cursorWidth != cursorWidth) {
			m_cursorWidth = cursorWidth;
			setChanged();
		}
		// The on flag marks a change only when it is set to true; switching off does not mark one.
		m_cursorOn = cursorOn;
		if (cursorOn) {
			setChanged();
		}
	}

	@Override
	public void onTransitionApplyState(N4TextLayout layout,
			N4TextState textState, N4LineElement lineElement,
			N4MeasureElement measureElement, Canvas c) {

	}

	@Override
	public void onTransitionEnd(N4TextLayout layout, N4TextState textState,
			N4LineElement lineElement, N4MeasureElement measureElement,
			Canvas c) {

	}

	@Override
	public void onTransitionStart(N4TextLayout layout, N4TextState textState,
			N4LineElement lineElement, N4MeasureElement measureElement,
			Canvas c) {
		if (m_cursorOn) {
			if (layout.view.hasFocus()) {
				float top = textState.y;
				float bottom = top;
				// The two subtractions give top = y - maxAscent, and bottom = y + maxDescent. For
				// example, y 40, ascent 12 and descent 4 give a top of 28 and a height of 16.
				top -= lineElement.maxCapHeight;
				top -= (lineElement.maxAscent - lineElement.maxCapHeight);
				bottom += lineElement.maxDescent;
				// Top is truncated and bottom is rounded, so the height can gain a pixel from
				// rounding.
				int topInt = (int) top;
				int bottomInt = Math.round(bottom);
				// Centers the cursor on x: a width of 3 shifts left by 1 (3 >> 1), so an x of 10.4
				// gives a left of 9.
				int left = Math.round(textState.x) - (m_cursorWidth >> 1);
				m_cursorX = left;
				m_cursorY = topInt;
				m_cursorHeight = bottomInt - topInt;
				textState.getGraphics(c).fillRect(left, topInt, m_cursorWidth,
						m_cursorHeight, m_cursorColor);
			}
		}
	}

}
