/*
 * Measure span that sets the font data for the text it covers. While attached, the apply-state
 * step writes its font into the measure state; the start and end steps do nothing.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import com.n4.framework.view.text.N4FontData;
import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextMeasureState;
import com.n4.framework.view.text.span.layout.types.base.N4TextMeasureSpan;

public class N4TextLayoutFontSpan extends N4BaseSpan implements
		N4TextMeasureSpan {

	private N4FontData m_fontData;

	public N4TextLayoutFontSpan(N4FontData fontData) {
		super();
		m_fontData = fontData;
	}

	public void setFontData(N4FontData fontData) {
		// Compares by reference, so an equal but distinct font object still counts as a change.
		if (m_fontData != fontData) {
			m_fontData = fontData;
			setChanged();
		}
	}

	@Override
	public void onMeasureTransitionApplyState(CharSequence text,
			N4TextLayout layout, N4TextMeasureState measureState) {
		if (hasSpan()) {
			measureState.fontData = m_fontData;
		}
	}

	@Override
	public void onMeasureTransitionStart(CharSequence text,
			N4TextLayout layout, N4TextMeasureState measureState) {

	}

	@Override
	public void onMeasureTransitionEnd(CharSequence text, N4TextLayout layout,
			N4TextMeasureState measureState) {

	}

}
