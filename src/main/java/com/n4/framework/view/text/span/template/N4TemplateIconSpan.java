package com.n4.framework.view.text.span.template;

import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutIconSpan;

/**
 * Draws an icon over the character it covers, sized from the font of the run it stands in. One
 * icon layout span is kept and reused across updates.
 */
public class N4TemplateIconSpan extends N4TemplateBaseSpan {
	private String m_iconID;
	private boolean m_large;
	private N4TextLayoutIconSpan m_iconSpan;

	public N4TemplateIconSpan(String iconID, boolean large) {
		m_iconID = iconID;
		m_large = large;
	}

	@Override
	public void onUpdateLayoutSpans(Object text, N4TextLayout layout, N4TextLayoutSpannableText spannableText) {
		// call super first to let font and character style spans update first
		super.onUpdateLayoutSpans(text, layout, spannableText);

		int startPos = getScanStartPos();
		int endPos = getScanEndPos();
		// An empty range drops the icon span, so the next non-empty update registers a new one.
		if ( startPos != endPos ) {
			boolean isNew = false;
			if ( m_iconSpan == null ) {
				isNew = true;
				m_iconSpan = new N4TextLayoutIconSpan(m_iconID, m_large);
			}
			spannableText.updateSpan(m_iconSpan, startPos, endPos, isNew);
		}
		else {
			m_iconSpan = null;
		}
	}

	@Override
	public String getSpanName() {
		return "Icon";
	}
}
