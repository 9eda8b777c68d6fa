/*
 * Declares the callback a span implements to paint behind text, given the canvas, layout, text
 * state, draw position, trim, left edge and current and next line elements.
 */
package com.n4.framework.view.text.span.layout.types.base;

import android.graphics.Canvas;

import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextState;

public interface N4TextBackgroundSpan {
	/**
	 * Receives both the current and the following line element, so an implementation can look at
	 * the next line while painting.
	 */
	void onDrawBackground(Canvas c, N4TextLayout layout, N4TextState textState, float x,
			float y, N4LineElement lineElement, float currentXTrim, float left,
			N4LineElement nextLineElement);
}
