/*
 * Selection span that applies its selection color to the text state at the apply-state transition
 * step, but only while attached; the start and end steps do nothing. setSelectionColor flags a
 * change only for a new color value.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import android.graphics.Canvas;

import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4MeasureElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextState;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionSelectionSpan;

public class N4TextLayoutSelectionSpan extends N4BaseSpan implements
		N4TextTransitionSelectionSpan {

	private int m_selectionColor;

	public N4TextLayoutSelectionSpan(int selectionColor) {
		this.m_selectionColor = selectionColor;
	}

	public void setSelectionColor(int selectionColor) {
		if (m_selectionColor != selectionColor) {
			m_selectionColor = selectionColor;
			setChanged();
		}
	}

	@Override
	public void onTransitionApplyState(N4TextLayout layout,
			N4TextState textState, N4LineElement lineElement,
			N4MeasureElement measureElement, Canvas c) {
		// When hasSpan() is false, the state keeps whatever selection color it already had.
		if (hasSpan()) {
			textState.setSelectionColor(m_selectionColor);
		}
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

	}

}
