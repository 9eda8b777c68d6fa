/*
 * Asks ICU's DateTimePatternGenerator for the locale's best-matching date/time pattern for a
 * skeleton, fetching the generator instance on each call.
 */
package com.n4.framework.text.wrapper;

import android.icu.text.DateTimePatternGenerator;

import java.util.Locale;

public class N4DateTimePatternGenerator {
	public static String getPattern(String skeleton,
			Locale locale) {
		DateTimePatternGenerator pg = DateTimePatternGenerator.getInstance(locale);
		return pg.getBestPattern(skeleton);
	}
}
