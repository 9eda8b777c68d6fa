package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Only getTextForValue and getTemplateValueForValues must be implemented. The template config has
 * a default.
 */
public interface CollapsedInputFieldSetDelegate
{
	// The text showed for a value.
	String getTextForValue(CollapsedInputFieldSet fieldset, Object value, InputField field);
	
	// The template configuration for the values.
	// Defaults to null.
	default TemplateConfig<?> getTemplateConfigForValues(CollapsedInputFieldSet fieldset, Iterable<?> values)
	{
		return null;
	}

	// The value shown in the template for the values
	Object getTemplateValueForValues(CollapsedInputFieldSet fieldset, Iterable<?> values);
}
