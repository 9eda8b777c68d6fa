/*
 * Lists five inventory modification modes and maps each one to a stock change intent, an icon name
 * and a translated label through static switch helpers. Every constant has its own case, so each
 * helper returns null only through its default branch. A null mode throws NullPointerException at
 * the switch.
 */
package com.n4.framework.ui.businesscomponents.delegates;

import com.n4.framework.metacompany.resources.StockChangeIntent;
import com.n4.framework.util.I18N;

public enum N4InventoryModificationMode
{
	/**
	 *	 Add or increase inventory
	 */
	INCREASE,
	/**
	 * Remove or decrease inventory
	 */
	DECREASE,
	/**
	 * Mode to transfer inventory
	 */
	TRANSFER,
	/**
	 * Mode to reconcile the inventory
	 */
	RECONCILE,
	/**
	 * Mode to perform some correction in the inventory
	 */
	CORRECTION,
	;

	/**
	 * Maps each mode to a StockChangeIntent, e.g. TRANSFER becomes LOCATION_CHANGE and CORRECTION
	 * becomes COUNTED_STOCK_CORRECTION.
	 */
	public static final StockChangeIntent getStockChangeIndentForCalculatorModificationType(final N4InventoryModificationMode modificationMode)
	{
		switch(modificationMode)
		{
		case INCREASE:
			return StockChangeIntent.STOCK_ADDED;
		case DECREASE:
			return StockChangeIntent.STOCK_REMOVED;
		case RECONCILE:
			return StockChangeIntent.STOCK_RECONCILIATION;
		case TRANSFER:
			return StockChangeIntent.LOCATION_CHANGE;
		case CORRECTION:
			return StockChangeIntent.COUNTED_STOCK_CORRECTION;
		default:
			break;
		}
		return null;
	}

	/**
	 * @return The icon to use for the pre-defined user modes
	 */
	public static final String getIconForInventoryModificationMode(final N4InventoryModificationMode modificationMode)
	{
		// Returns a fixed icon name per mode; the calculator commit-option delegate uses it for
		// each option.
		switch (modificationMode)
		{
			case INCREASE:
				return "modeincrease";
			case DECREASE:
				return "modedecrease";
			case RECONCILE:
				return "modereconcile";
			case TRANSFER :
				return "modetransferlocation";
			case CORRECTION:
				return "inputfieldsmodifiernumpad";
			default:
		}
		return null;
	}

	public static final String getLabelForInventoryModificationMode(final N4InventoryModificationMode modificationMode)
	{
		// Each call translates the key for the given mode.
		switch (modificationMode)
	{
		case INCREASE:
			return I18N.translate("n4.applications.enforePOS.inventory.action.increase");
		case DECREASE:
			return I18N.translate("n4.applications.enforePOS.inventory.action.decrease");
		case RECONCILE:
			return I18N.translate("n4.applications.enforePOS.inventory.action.reconcile");
		case TRANSFER:
			return I18N.translate("n4.applications.enforePOS.inventory.action.transfer");
		case CORRECTION:
			return I18N.translate("n4.applications.enforePOS.inventory.action.correction");
		default:

	}
		return null;
	}
}
