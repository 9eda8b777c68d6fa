package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.lang.N4EnumObject;

/**
 * Describes the types of sales items.
 */
public enum SalesItemType implements N4EnumObject {
	/**
	 * Reordering these constants changes their ordinal values.
	 */
	INVENTORY,
	BUILD_TO_ORDER,
	SERVICE,
}
