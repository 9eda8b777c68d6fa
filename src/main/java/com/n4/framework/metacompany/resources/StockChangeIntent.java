/*
 * The six purposes a StockChange's intent field can name.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum StockChangeIntent implements N4EnumObject
{
	CONDITION_CHANGE(),
	LOCATION_CHANGE(),
	STOCK_ADDED(),
	STOCK_REMOVED(),
	STOCK_RECONCILIATION(),
	COUNTED_STOCK_CORRECTION();
}
