package com.n4.framework.search;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enum values for search operation type
 * 
 *
 */
public enum SearchOperationType implements N4EnumObject {
	
	/**
	 * Attribute value is auto complete.
	 */
	AUTOCOMPLETE,
	
	/**
	 * Attribute contains the defined value.
	 */
	EXACT,
	
	/**
	 * Attribute value exists.
	 */
	EXIST,
	
	/**
	 * Attribute contains the defined value as the beginning of a word.
	 */
	FREETEXT,

	/**
	 * Attribute is equal value.
	 */
	NORMAL,
	
	/**
	 * Attribute is greater-than value.
	 */
	RANGE;
}
