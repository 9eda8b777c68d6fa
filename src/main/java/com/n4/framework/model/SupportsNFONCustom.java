/*
 * Extends SupportsNFON with NameValuePair, a final-field holder pairing a field name with its
 * value.
 */
package com.n4.framework.model;

public interface SupportsNFONCustom extends SupportsNFON {

	public static class NameValuePair
	{
		public final String name;
		public final Object value;
		
		public NameValuePair(String fieldName, Object object) {
			name = fieldName;
			value = object;
		}
	}

}
