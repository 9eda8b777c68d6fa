package com.n4.framework.ui_api.ui.fields.valueanchor;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;

//T is the type of object that can be set in the value anchor
public interface ValueAnchorFieldDelegate<T>
{
	// An editor for the current value
	ValueEditor<?, T> getEditorForValue(ValueAnchorField<T> valueAnchor, T value);

	// The text for the value. Defaults to N4CoreHelper.nameFromDataObject()
	default String getTextForValue(ValueAnchorField<T> valueAnchor, T value)
	{
		return N4CoreHelper.nameFromDataObject(value);
	}

	// The second line text for the value.
	// Used for DOUBLE_LINE display mode
	default String getSecondLineTextForValue(ValueAnchorField<T> valueAnchor, T value)
	{
		// Throws instead of returning an empty line. Any delegate used with DOUBLE_LINE fails on
		// first use unless it overrides this.
		throw new N4MustOverrideMethodException("Must override getSecondLineTextForValue when using display mode SECOND_LINE");
	}

	// The status level of the value
	default StatusLevel getStatusLevelForValue(ValueAnchorField<T> valueAnchor, T value) {
		// Only values implementing Status carry a level. Any other value, null included, gets
		// NONE, since instanceof is false for null.
		if (value instanceof Status)
			return ((Status) value).getLevel();
		else
			return StatusLevel.NONE;
	}

	// The icon for the value. Defaults to N4IconHelper.getIconIDForObject()
	default String getIconForValue(ValueAnchorField<T> valueAnchor, T value)
	{
		return N4IconHelper.getIconIDForObject(value);
	}

	// Returns the images for the value.
	// Used for IMAGE_LIST display mode
	default Iterable<Object> getImagesForValue(ValueAnchorField<T> valueAnchor, T value)
	{
		// Same rule as the second line text: any delegate used with IMAGE_LIST must override this
		// or it throws.
		throw new N4MustOverrideMethodException("Must override getImagesForValue when using display mode IMAGE_LIST");
	}

	// The configuration for the template.
	default TemplateConfig<T> getTemplateConfigForValue(ValueAnchorField<T> valueAnchor, T value)
	{
		// Null unless overridden.
		return null;
	}
}
