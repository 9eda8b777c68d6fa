package com.n4.framework.ui_api.ui.content.calculator;

/**
 * The style of numpad to present to the user.
 */
public enum NumpadStyle {
	/**
	 * A standard, basic numpad with math operations.
	 */
	BASIC,
	/**
	 * An accounting numpad with math operations.
	 */
	ACCOUNTING,
	/**
	 * The same as the basic, except without math operations.
	 */
	BASIC_NO_MATH,
	/**
	 * The same as the accounting format, except without math operations.
	 */
	ACCOUNTING_NO_MATH
}
