/*
 * Alignment choices for the label and value of input fields in a set.
 */
package com.n4.framework.ui_api.ui.fieldsets;

public enum InputFieldAlignment
{
	DEFAULT,
	VALUE_RIGHT,
	LABEL_RIGHT
}
