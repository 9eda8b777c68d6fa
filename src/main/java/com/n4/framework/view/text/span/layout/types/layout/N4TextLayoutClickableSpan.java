/*
 * Span that marks text as clickable and forwards clicks to a wrapped listener. At the apply-state
 * click step it registers itself on the text state. onTextClick then passes the click to the
 * listener only while hasSpan() is true and a listener exists; otherwise it reports the click as
 * unhandled.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4MeasureElement;
import com.n4.framework.view.text.span.layout.N4TextClickListener;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextState;

public class N4TextLayoutClickableSpan extends N4BaseSpan implements
		N4TextClickListener {

	private N4TextClickListener m_listener;
	
	public N4TextLayoutClickableSpan(N4TextClickListener listener) {
		this.m_listener = listener;
	}
	
	/**
	 * The start and end click steps do nothing; only the apply-state step has an effect.
	 */
	public void onTransitionClickEnd(N4TextLayout layout,
			N4TextState textState, N4LineElement lineElement,
			N4MeasureElement measureElement) {
		
	}

	public void onTransitionClickApplyState(N4TextLayout layout,
			N4TextState textState, N4LineElement lineElement,
			N4MeasureElement measureElement) {
		
		textState.setClickable(this);
	}

	public void onTransitionClickStart(N4TextLayout layout,
			N4TextState textState, N4LineElement lineElement,
			N4MeasureElement measureElement) {
		
	}

	@Override
	public boolean onTextClick(float x, float y) {
		if(hasSpan() && m_listener != null){
			return m_listener.onTextClick(x, y);
		}else{
			return false;
		}
	}

}
