package com.n4.framework.view.input;

/**
 * Input method handler carrying a typed value, where null means no value is selected or the user
 * clears or switches the input method.
 */
public interface N4InputMethodValueHandler<T> extends N4ConfigurationInputMethodHandler {

	/**
	 * Return the value which is currently set. If the value is not selected at all, this should return null.
	 */
	T getInputMethodValue();

	/**
	 * Return the value which should be preselected, may be null to use no preselected value at all.
	 */
	T getInputMethodPreselectedValue();

	/**
	 * Checks whether the given value can be selected.
	 */
	boolean isInputMethodValueSelectable(T inputValue);

	/**
	 * Called when either the user changes the value (with the parameter non null) or (if the parameter is null) the user
	 * wants to clear the input method/switch the input method.
	 */
	void onInputMethodAction(T inputValue);

}
