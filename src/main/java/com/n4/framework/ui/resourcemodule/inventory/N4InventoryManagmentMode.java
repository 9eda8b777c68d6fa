package com.n4.framework.ui.resourcemodule.inventory;

public enum N4InventoryManagmentMode
{
	/**
	 * Chooses what the inventory content edits: counted stock, prices or reconciliation
	 * quantities.
	 */
	INVENTORY // counting inventory
	, PRICE // editing prices
	, RECONCILIATION // editing reconciliation quantities
}
