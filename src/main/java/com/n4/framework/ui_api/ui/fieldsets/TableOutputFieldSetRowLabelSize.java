package com.n4.framework.ui_api.ui.fieldsets;

/**
 * The size of the label in a row of the table output field set
 */
public enum TableOutputFieldSetRowLabelSize {
	
	/**
	 * Vertical table field sets default to MEDIUM.
	 */
	SMALL,
	MEDIUM,
	LARGE;
	
}
