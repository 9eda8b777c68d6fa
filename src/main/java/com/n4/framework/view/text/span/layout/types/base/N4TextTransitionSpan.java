/*
 * Declares the three drawing-time callbacks that every transition span kind shares. Each one
 * receives the layout, the mutable text state, the current line and measure elements, and the
 * canvas. The marker subinterfaces extend it without adding methods, so they differ from it only
 * in type.
 */
package com.n4.framework.view.text.span.layout.types.base;

import android.graphics.Canvas;

import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4MeasureElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextState;

public interface N4TextTransitionSpan {
	void onTransitionEnd(N4TextLayout layout, N4TextState textState,
			N4LineElement lineElement, N4MeasureElement measureElement, Canvas c);

	void onTransitionApplyState(N4TextLayout layout, N4TextState textState,
			N4LineElement lineElement, N4MeasureElement measureElement, Canvas c);

	void onTransitionStart(N4TextLayout layout, N4TextState textState,
			N4LineElement lineElement, N4MeasureElement measureElement, Canvas c);
}
