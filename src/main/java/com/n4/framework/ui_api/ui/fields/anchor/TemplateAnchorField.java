package com.n4.framework.ui_api.ui.fields.anchor;

import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.function.Function;

/**
 * Anchor field that renders its value through a template; templateConfigProvider maps each value
 * to the TemplateConfig to use.
 */
public class TemplateAnchorField<T> extends AnchorField<T>
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Function to provide a TemplateConfig for the template to be rendered inside the
	 * TemplateAnchorField, based on the value of this anchor.
	 */
	public Function<T, TemplateConfig<T>> templateConfigProvider;

// endregion Properties
}
