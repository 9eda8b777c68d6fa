/*
 * Text span that pushes its shadow type into the text state at the apply-state transition step;
 * the start and end steps do nothing. A null shadow or a detached span leaves the state untouched.
 * setShadow compares by reference and flags a change only for a different object.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import android.graphics.Canvas;

import com.n4.framework.uidl.N4ShadowType;
import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4MeasureElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextState;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionTextSpan;

public class N4TextLayoutShadowSpan extends N4BaseSpan implements
		N4TextTransitionTextSpan {

	/**
	 * May be null; the apply step then skips setting a shadow.
	 */
	private N4ShadowType m_shadowType;

	public N4TextLayoutShadowSpan(N4ShadowType shadowType) {
		this.m_shadowType = shadowType;
	}

	public void setShadow(N4ShadowType shadowType) {
		if (m_shadowType != shadowType) {
			m_shadowType = shadowType;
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
		if (hasSpan() && m_shadowType != null) {
			textState.setShadow(m_shadowType);
		}
	}

	@Override
	public void onTransitionStart(N4TextLayout layout, N4TextState textState,
			N4LineElement lineElement, N4MeasureElement measureElement,
			Canvas c) {

	}

}
