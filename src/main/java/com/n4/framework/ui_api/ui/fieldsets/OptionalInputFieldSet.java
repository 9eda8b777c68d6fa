/*
 * Settings for an optional group of input fields, whose delegate may supply the call-to-action
 * text and icon.
 */
package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.ui_api.ui.fields.input.InputField;

public class OptionalInputFieldSet extends FieldSet
{
	public String title;
	public InputFieldAlignment fieldAlignment = InputFieldAlignment.DEFAULT;
	public String callToAction;
	public String callToActionIcon;
	public InputField[] fields;
	
	public OptionalInputFieldSetDelegate delegate;
}
