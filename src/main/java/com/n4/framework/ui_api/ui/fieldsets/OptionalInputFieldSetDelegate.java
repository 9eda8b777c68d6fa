package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.ui_api.ui.fields.input.InputField;

/**
 * Every method has a default, so an empty implementation is valid.
 */
public interface OptionalInputFieldSetDelegate
{
	// The icon shown in the call to action button.
	// Defaults to null.
	default String getCallToActionIconForFields(OptionalInputFieldSet fieldSet, Iterable<InputField> filledFields, Iterable<InputField> emptyFields)
	{
		return null;
	}
	
	// The text on the call to action button.
	// Defaults to null.
	default String getCallToActionTextForFields(OptionalInputFieldSet fieldSet, Iterable<InputField> filledFields, Iterable<InputField> emptyFields)
	{
		return null;
	}
	
}
