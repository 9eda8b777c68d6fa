/*
 * Text-line span that turns on strikethrough in the text state at the apply-state transition step
 * while attached; the start and end steps do nothing. A stored color of zero selects the colorless
 * strikethrough overload instead of passing a color.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import android.graphics.Canvas;

import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4MeasureElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextState;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionTextLineSpan;

public class N4TextLayoutStrikethroughSpan extends N4BaseSpan implements
		N4TextTransitionTextLineSpan {

	private int m_strikethroughColor;

	public N4TextLayoutStrikethroughSpan(int strikethroughColor) {
		this.m_strikethroughColor = strikethroughColor;
	}

	/**
	 * Flags a change only when the color value differs.
	 */
	public void setStrikethroughColor(int strikethroughColor) {
		if (m_strikethroughColor != strikethroughColor) {
			m_strikethroughColor = strikethroughColor;
			setChanged();
		}
	}

	@Override
	public void onTransitionEnd(N4TextLayout layout, N4TextState textState,
			N4LineElement lineElement, N4MeasureElement measureElement,
			Canvas c) {

	}

	@Override
	public void onTransitionApplyState(N4TextLayout layout,
			N4TextState textState, N4LineElement lineElement,
			N4MeasureElement measureElement, Canvas c) {
		if (hasSpan()) {
			// Zero stands for "no explicit color", so the value 0x00000000 can never be passed
			// through as an actual color.
			if (m_strikethroughColor != 0) {
				textState.setStrikethrough(m_strikethroughColor);
			} else {
				textState.setStrikethrough();
			}
		}
	}

	@Override
	public void onTransitionStart(N4TextLayout layout, N4TextState textState,
			N4LineElement lineElement, N4MeasureElement measureElement,
			Canvas c) {

	}

}
