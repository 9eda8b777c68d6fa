/*
 * Ways a collapsed input field set can summarize its values.
 */
package com.n4.framework.ui_api.ui.fieldsets;

public enum CollapsedInputFieldSetDisplayMode
{
	SINGLE_LINE_TEXT_ENUMERATION,
	SOFT_WRAPPED_TEXT_ENUMERATION,
	VALUE_TEMPLATE,
	RICH_TEMPLATE
}
