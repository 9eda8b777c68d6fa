/*
 * Subclasses ICU's MessageFormat without adding behaviour, forwarding a pattern, and optionally a
 * locale, straight to the matching ICU constructor.
 */
package com.n4.framework.text.wrapper;

import android.icu.text.MessageFormat;

import java.util.Locale;

public class N4MessageFormat extends MessageFormat {
	private static final long serialVersionUID = 1896001497366807434L;

	public N4MessageFormat(String pattern) {
		super(pattern);
	}

	public N4MessageFormat(String pattern, Locale locale) {
		super(pattern, locale);
	}
}
