/*
 * Supplies the list label for a calculator's commit options over inventory modification modes,
 * plus an icon and a label for each option. Each per-option lookup is handed to the static helpers
 * on N4InventoryModificationMode, and the class is abstract, so concrete subclasses complete it.
 */
package com.n4.framework.ui.businesscomponents.delegates;

import com.n4.framework.ui_api.ui.content.calculator.CalculatorCommitOptionDelegate;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContentWithCommitOptions;
import com.n4.framework.util.I18N;

public abstract class N4CalculatorModificationCommitOptionDelegate
		implements CalculatorCommitOptionDelegate<N4InventoryModificationMode> {

	@Override
	public String getOptionListLabel(
			final CalculatorContentWithCommitOptions<N4InventoryModificationMode> calculatorContent) {
		// The label is one translated string for every calculator content; the content argument is
		// not consulted.
		return I18N.translate("n4.ui.generic.delegates.calculator.modificationCommitOptions.label");
	}

	@Override
	public String getIconForOption(
			final CalculatorContentWithCommitOptions<N4InventoryModificationMode> calculatorContent,
			final N4InventoryModificationMode option) {
		// Icon and label come from the enum's switch helpers, so a null option throws
		// NullPointerException inside them.
		return N4InventoryModificationMode.getIconForInventoryModificationMode(option);
	}

	@Override
	public String getLabelForOption(
			final CalculatorContentWithCommitOptions<N4InventoryModificationMode> calculatorContent,
			final N4InventoryModificationMode option) {
		return N4InventoryModificationMode.getLabelForInventoryModificationMode(option);
	}

}
