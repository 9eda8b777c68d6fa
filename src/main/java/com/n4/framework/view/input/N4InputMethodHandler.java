package com.n4.framework.view.input;

/**
 * Receives the actions the user triggers in the input method UI and provides the clear action's
 * label and availability.
 */
public interface N4InputMethodHandler {

	/**
	 * Return the label for the clear action of the current input method
	 * 
	 * @param isPrimary
	 *            if true and the action is available this the primary input method action, else it's a secondary
	 *            action.
	 */
	String getInputMethodClearText(boolean isPrimary);

	/**
	 * Whether an input method clear action is available
	 */
	boolean isInputMethodClearAllowed();

	/**
	 * Called when the user triggers the return action.
	 */
	void onInputMethodReturn();

	/**
	 * Called when the user triggers the clear action.
	 */
	void onInputMethodClear();

	/**
	 * Called when the input method gets closed (UI)
	 */
	void onInputMethodClosed();

}
