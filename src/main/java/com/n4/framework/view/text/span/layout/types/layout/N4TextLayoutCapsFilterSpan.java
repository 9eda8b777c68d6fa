/*
 * Filter span that replaces the range of layout text it covers with a case-converted copy, using
 * the capitalization code stored in the span.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.base.N4TextFilterSpan;

public class N4TextLayoutCapsFilterSpan extends N4BaseSpan implements
		N4TextFilterSpan {
	private int m_capitalization;

	public N4TextLayoutCapsFilterSpan(int capitalization) {
		m_capitalization = capitalization;
	}

	/**
	 * The span is marked changed only when the code differs, so setting the same value again flags
	 * nothing.
	 */
	public void setCapitalization(int capitalization) {
		if (m_capitalization != capitalization) {
			this.m_capitalization = capitalization;
			setChanged();
		}
	}

	@Override
	public void onFilterText(N4TextLayoutSpannableText layoutText,
			int start, int end) {
		// 1: normal capitalization, text is left unchanged
		if (m_capitalization != 1) {
			String data = N4CapitalizedTextHelper.getText(
					m_capitalization, layoutText.getCharSequence(), start, end);
			// Null means no conversion applies (the default or an unknown code), so the text is
			// left alone.
			if (data != null) {
				layoutText.replaceText(data, start, end);
			}
		}
	}
	
}
