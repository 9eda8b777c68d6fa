/*
 * Declares a hook through which a span may rewrite a start-to-end range of the layout's text.
 */
package com.n4.framework.view.text.span.layout.types.base;

import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;

public interface N4TextFilterSpan {
	void onFilterText(N4TextLayoutSpannableText layoutText, int start, int end);
}
