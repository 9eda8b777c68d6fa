package com.n4.framework.ui_api.ui.input;

/**
 * Mode for the keyboard to be shown
 */
public enum KeyboardMode {
	/** No configured keyboard mode. Used system's default. */
	DEFAULT,
	/** Show a keyboard that works best with email addresses. */
	EMAIL,
	/** Show a keyboard that works best with phone numbers.*/
	PHONE_NUMBER,
	/** Show a keyboard that works best with URLs. */
	URL
}
