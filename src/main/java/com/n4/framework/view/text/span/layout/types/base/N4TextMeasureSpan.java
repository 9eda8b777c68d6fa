/*
 * Declares three measuring callbacks, each given the text, the layout and a mutable measure state,
 * so a span can change measuring at the start, apply-state and end steps.
 */
package com.n4.framework.view.text.span.layout.types.base;

import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextMeasureState;

public interface N4TextMeasureSpan {
	void onMeasureTransitionApplyState(CharSequence text, N4TextLayout layout, N4TextMeasureState measureState);
	void onMeasureTransitionStart(CharSequence text, N4TextLayout layout, N4TextMeasureState measureState);
	void onMeasureTransitionEnd(CharSequence text, N4TextLayout layout, N4TextMeasureState measureState);
}
