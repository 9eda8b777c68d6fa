package com.n4.framework.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes values for the query part of a URL.
 */
public final class N4URLEncoder
{
	private N4URLEncoder()
	{
	}

	/**
	 * Appends the value in application/x-www-form-urlencoded form, UTF-8 based: letters, digits and
	 * ".-*_" stay, a space becomes '+', everything else becomes %XX bytes. So "a&b=c d" is appended as
	 * "a%26b%3Dc+d" and can't add parameters of its own. A null value appends nothing.
	 */
	public static void appendEncode(StringBuilder target, String value)
	{
		if (value == null)
		{
			return;
		}

		try
		{
			target.append(URLEncoder.encode(value, "UTF-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			// UTF-8 is always supported
			throw new IllegalStateException(e);
		}
	}
}
