package com.n4.framework.util;

/** The sort order
 *
 */
public enum SortOrder {
	/**
	 * Ascending is the default that addSort(String) uses.
	 */
	ASCENDING,
	DESCENDING
}
