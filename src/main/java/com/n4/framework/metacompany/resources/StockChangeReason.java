/*
 * The sixteen reasons a StockChange's reason field can hold, next to its free-text custom reason.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum StockChangeReason implements N4EnumObject
{
	STOLEN(),
	BROKEN(),
	OUTDATED(),
	INTERNAL_USE(),
	PRIVATE_USE(),
	DONATED(),
	SALE(),
	PURCHASE_RETURN(),
	USED_AS_RAW_MATERIAL(),
	SALES_RETURN(),
	PURCHASE(),
	INITIAL_COUNT(),
	CORRECTION(),
	COUNT_CORRECTION(),
	CUSTOM(),
	DECOMMISSIONED();
}
