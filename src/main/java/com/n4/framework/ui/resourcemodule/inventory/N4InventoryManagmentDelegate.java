package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContent;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;

import java.math.BigDecimal;

/**
 * Low level helper interface which implements the logic of the
 * inventory management content.
 */

public interface N4InventoryManagmentDelegate
{
	/**
	 * Returns true if a change log slot should be added.
	 */
	boolean hasChangeLogSlot();

	/**
	 * Override this method to add an action for the footer toolbar.
	 * 
	 * @param footerArea
	 *            the footer area
	 */
	void addActionFooterToolbar(FooterArea footerArea);

	// Update the header area
	void setHeader(HeaderArea header);

	/**
	 * Updates the inventory.
	 */
	void updateInventory();

	/**
	 * Discards pending changes of the inventory content.
	 */
	void cancel();

	/**
	 * Pairs with enableUpdateActions; both switch the update actions as a group.
	 */
	void disableUpdateActions();

	void enableUpdateActions();

	void showSourceSelection();

	/**
	 * Turns a value into the text shown in the grid.
	 */
	String formatKpiValueForGrid(BigDecimal value);

	/**
	 * Format used for the value shown in the calculator.
	 */
	NumberFormat getKpiCalulatorDisplayFormat();

	FixedPoint6 getKpiMultiplier();

	/**
	 * Receives the value the calculator confirmed, as a long.
	 */
	void confirmCalculatorContentValue(CalculatorContent calculatorContent, long value);

	// Update the items to the given new condition and location
	void updateConditionAndLocation(ItemCondition newCondition, StorageLocation newLocation);

	/**
	 * Override this method to replace the default text button action
	 * 
	 * @param action
	 *            - an instance of TextButtonAction
	 */
	void setUpdateButtonAction(TextButtonAction action);
}
