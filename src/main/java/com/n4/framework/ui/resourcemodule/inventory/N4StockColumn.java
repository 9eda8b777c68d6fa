/*
 * Identifies one grid column by item condition, value type and group header ID.
 */
package com.n4.framework.ui.resourcemodule.inventory;

final class N4StockColumn {
	enum N4StockColumnType {
		STOCK,
		DISPOSED,
		AVAILABILITY
	}
	public N4StockColumnType type;
	public String headerID;
	public N4InventorySetInventoryCDO.ExtendedItemCondition itemCondition;
}
