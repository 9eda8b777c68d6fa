/*
 * Plain settings for a collapsed group of input fields: display and template modes, alignment,
 * call-to-action text and icon, the field array, and a delegate that supplies value text and
 * templates.
 */
package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.InputField;

public class CollapsedInputFieldSet extends FieldSet
{
	public String title;
	public CollapsedInputFieldSetDisplayMode displayMode = CollapsedInputFieldSetDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
	public ObjectValueDisplayMode valueTemplateDisplayMode = ObjectValueDisplayMode.DOUBLE_LINE;
	public InputFieldAlignment fieldAlignment = InputFieldAlignment.DEFAULT;
	public String callToAction;
	public String callToActionIcon;
	public InputField[] fields;
	
	public CollapsedInputFieldSetDelegate delegate;
}
