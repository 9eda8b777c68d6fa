/*
 * Marks a text range as tied to a template action. During the config scan it puts its action into
 * the shared state. When layout spans are updated, it lays a clickable span over its scan range,
 * with itself as the click listener.
 */
package com.n4.framework.view.text.span.template;

import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.text.span.layout.N4TextClickListener;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutClickableSpan;

public class N4TemplateActionSpan extends N4TemplateBaseSpan implements N4TemplateApplyConfig, N4TextClickListener {

	private N4TemplateAction m_action;
	private N4TextLayoutClickableSpan m_clickableSpan;
	
	public N4TemplateActionSpan(N4TemplateAction action) {
		m_action = action;
	}

	@Override
	public void onApplyTemplateStates(N4TemplateConfigState config, boolean isEnd) {
		// Only a start transition writes the action; an end transition leaves whatever the reset
		// or other spans set.
		if ( !isEnd )
			config.action = m_action;
	}
	
	@Override
	public void onUpdateLayoutSpans(Object text, N4TextLayout layout, N4TextLayoutSpannableText spannableText) {
		// call super first to let font and character style spans update first
		super.onUpdateLayoutSpans(text, layout, spannableText);

		int startPos = getScanStartPos();
		int endPos = getScanEndPos();
		if ( startPos != endPos ) {
			boolean isNew = false;
			// The clickable span is created once and then reused; isNew is true only on the call
			// that creates it.
			if ( m_clickableSpan == null ) {
				isNew = true;
				m_clickableSpan = new N4TextLayoutClickableSpan(this);
			}
			spannableText.updateSpan(m_clickableSpan, startPos, endPos, isNew);
		}
		else {
			// An empty range drops the span, so a later non-empty range builds a fresh one.
			m_clickableSpan = null;
		}
	}

	@Override
	public String getSpanName() {
		return "Action";
	}

	@Override
	public boolean onTextClick(float x, float y) {
		return true;
	}

}
