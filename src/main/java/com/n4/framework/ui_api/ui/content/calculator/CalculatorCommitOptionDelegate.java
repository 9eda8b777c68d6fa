package com.n4.framework.ui_api.ui.content.calculator;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;

/**
 * An interface for owners of a {@link CalculatorContentWithCommitOptions} to communicate the current set of options
 * to which the calculator's value may be committed, along with labels, icons, and an optional list action for them.
 *
 * @param <T>
 *     The type of the options.
 */
public interface CalculatorCommitOptionDelegate<T> {
	/**
	 * User displayed label text for the specified option which may be committed with the current value.
	 *
	 * @param calculator
	 * 		A reference to the calculator utilizing this instance.
	 * @param option
	 * 		The value item for which to acquire the user displayed label.
	 *
	 * @return The user displayed label text for the specified value item.
	 */
	default String getLabelForOption(CalculatorContentWithCommitOptions<T> calculator, T option) {
		// By default the label comes from the core helper, so implementers only have to supply
		// options, selection and activation handling. Override this to show text other than the
		// helper's name for the option.
		return N4CoreHelper.nameFromDataObject(option);
	}

	/**
	 * Image data resource identifier for the icon to display for the specified option which may be committed with the
	 * current value.
	 *
	 * @param calculator
	 * 		A reference to the calculator utilizing this instance.
	 * @param option
	 * 		The value item for which to acquire the icon.
	 *
	 * @return Image data resource identifier for the icon to display for the specified value item.
	 */
	default String getIconForOption(CalculatorContentWithCommitOptions<T> calculator, T option) {
		// By default the icon identifier comes from the icon helper for the option. Override this
		// when an option needs a different icon.
		return N4IconHelper.getIconIDForObject(option);
	}

	/**
	 * Callback invoked when the user activates a particular option. This is generally the time at which the client
	 * may do whatever it needs to do with the specified option and value.
	 *
	 * @param calculator
	 * 		A reference to the calculator utilizing this instance.
	 * @param option
	 * 		The option which was activated.
	 */
	void handleOptionActivation(CalculatorContentWithCommitOptions<T> calculator, T option);

	/**
	 * Action which will be displayed at the end of the sequence of explicit options if more exist yet cannot be
	 * displayed by this calculator. This method allows clients to respond to this by displaying a supplemental list
	 * of items.
	 *
	 * @param calculator
	 * 		A reference to the calculator utilizing this instance.
	 *
	 * @return An action to perform if this value is tapped, or null, in which case this value will have no associated
	 * action.
	 */
	default ActionItem getOptionListAction(CalculatorContentWithCommitOptions<T> calculator) { return null; }

	/**
	 * The label which should be displayed for the last option if more explicit options exist than can be displayed
	 * directly. If more options exist, {@link #getOptionListAction(CalculatorContentWithCommitOptions)} should be used to provide the
	 * option of displaying an expanded list.
	 *
	 * @param calculator
	 * 		A reference to the calculator utilizing this instance.
	 *
	 * @return The label of the option list, or null.
	 */
	default String getOptionListLabel(CalculatorContentWithCommitOptions<T> calculator) { return null; }

	/**
	 * The set of options to display.
	 *
	 * @param calculator
	 * 		A reference to the calculator utilizing this instance.
	 *
	 * @return The set of options to display.
	 */
	Object getOptions(CalculatorContentWithCommitOptions<T> calculator);

	/**
	 * Returns the value from {@link #getOptions(CalculatorContentWithCommitOptions)} which is currently selected and best represents
	 * what the user wishes to apply, or null if no value is selected.
	 *
	 * @param calculator
	 * 		A reference to the calculator utilizing this instance.
	 * @return The currently selected option, or null if no option is currently selected.
	 */
	T getSelectedOption(CalculatorContentWithCommitOptions<T> calculator);
}
