package com.n4.framework.ui_api.ui.fields.output;

/**
 * Size of a data field, with NORMAL and LARGE as the only choices.
 */
public enum OutputFieldSize {
	/**
	 * Normal data field
	 */
	NORMAL,

	/**
	 * Large size data field
	 */
	LARGE
}
