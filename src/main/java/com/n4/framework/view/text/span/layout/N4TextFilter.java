/*
 * Callback handed a spannable string builder holding the text.
 */
package com.n4.framework.view.text.span.layout;

import com.n4.framework.view.text.span.N4SpannableStringBuilder;

public interface N4TextFilter {
	void onFilterText(N4SpannableStringBuilder text);
}
