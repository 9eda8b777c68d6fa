/*
 * Produces case-converted copies of a character range for the capitalization codes that text spans
 * use. getText maps a code to allCaps, smallCaps or titleUpper, and returns null when the text
 * should stay as it is, so callers fall back to the original. The String overload applies that
 * fallback itself.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import com.n4.framework.factory.N4Factory;

public class N4CapitalizedTextHelper {
	/**
	 * Small caps comes out as plain upper case here, after a warning is printed to standard error.
	 */
	private static String smallCaps(CharSequence chars, int start, int end) {
		// TODO: current as all caps
		System.err.println("SmallCaps is not supported!!!");
		int len = end - start;
		char[] data = new char[len];
		for (int i = 0; i < len; i++) {
			data[i] = Character.toUpperCase(chars.charAt(i + start));
		}
		return new String(data, 0, len);
	}

	public static String allCaps(CharSequence chars) {
		return allCaps(chars, 0, chars.length());
	}

	public static String allCaps(CharSequence chars, int start, int end) {
		// end must not be below start, or creating the array throws; each character is upper-cased
		// on its own.
		int len = end - start;
		char[] data = new char[len];
		for (int i = 0; i < len; i++) {
			data[i] = Character.toUpperCase(chars.charAt(i + start));
		}
		return new String(data, 0, len);
	}

	public static String titleUpper(CharSequence chars) {
		return titleUpper(chars, 0, chars.length());
	}

	public static String titleUpper(CharSequence chars, int start, int end) {
		int len = end - start;
		char[] data = new char[len];
		boolean upper = true;
		for (int i = 0; i < len; i++) {
			char c = chars.charAt(i + start);
			// Characters at or below space and the listed punctuation are copied as they are and
			// make the next letter title-cased. For example, "hELLO-wORLD" becomes "Hello-World".
			if (c <= ' ' || c == '.' || c == '-' || c == ',' || c == ';'
					|| c == '?' || c == '!') {
				data[i] = c;
				upper = true;
				continue;
			}
			if (upper) {
				upper = false;
				char upperChar = Character.toTitleCase(c);
				data[i] = upperChar;
			} else {
				char lowerChar = Character.toLowerCase(c);
				data[i] = lowerChar;
			}
		}
		return new String(data, 0, len);
	}

	public static String getText(int capitalization, CharSequence text,
			int start, int end) {
		if (text == null) {
			return null;
		}
		// -1: default, 1: normal, 2: all caps, 3: small caps, 4: title upper
		switch (capitalization) {
		case -1:
		case 1:
			return null;
		case 2:
			return allCaps(text, start, end);
		case 3:
			return smallCaps(text, start, end);
		case 4:
			return titleUpper(text, start, end);
		// Unknown codes are reported to the factory and then fall through to return null, which
		// leaves the text unchanged.
		default:
			N4Factory.getInstance().errorOccured(
					"Unknown Text capitalization: " + capitalization);
			break;
		}
		return null;
	}

	public static String getText(int capitalization, String text) {
		if (text == null) {
			return null;
		}
		// A null result means no conversion applies, so the original string is returned instead.
		String data = getText(capitalization, text, 0, text.length());
		if (data != null) {
			return data;
		}
		return text;
	}
}
