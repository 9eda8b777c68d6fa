/*
 * Measure span that hands a container element to the measure state; the element is built from
 * trim, centroid, scroll-width and max-width values. At the start step the span records its scan
 * start and end positions on the element. At the apply-state step it installs that same element as
 * the state's container, so one instance is shared by every measure pass.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4MeasureContainerElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextMeasureState;
import com.n4.framework.view.text.span.layout.types.base.N4TextMeasureSpan;

public class N4TextLayoutContainerSpan extends N4BaseSpan implements
		N4TextMeasureSpan {

	/**
	 * Owned by this span and reused; setData updates it in place rather than replacing it.
	 */
	private N4MeasureContainerElement m_containerElement;

	public N4TextLayoutContainerSpan(float xtrim, float xtrimRight,
			float additionalCentroid, float additionalScrollWidth,
			float displayCentroid, float maxWidth) {
		m_containerElement = new N4MeasureContainerElement(xtrim, xtrimRight,
				additionalCentroid, additionalScrollWidth, displayCentroid,
				maxWidth);
	}

	public void setData(float xtrim, float xtrimRight, float additionalCentroid,
			float additionalScrollWidth, float displayCentroid, float maxWidth) {
		// setChanged fires only when the element reports that its data changed.
		if (m_containerElement.setData(xtrim, xtrimRight, additionalCentroid,
				additionalScrollWidth, displayCentroid, maxWidth)) {
			setChanged();
		}
	}

	@Override
	public void onMeasureTransitionApplyState(CharSequence text,
			N4TextLayout layout, N4TextMeasureState measureState) {
		measureState.containerElement = m_containerElement;
	}

	@Override
	public void onMeasureTransitionStart(CharSequence text,
			N4TextLayout layout, N4TextMeasureState measureState) {
		m_containerElement.setSpan(getScanStartPos(), getScanEndPos(), false);
	}

	@Override
	public void onMeasureTransitionEnd(CharSequence text, N4TextLayout layout,
			N4TextMeasureState measureState) {

	}

}
