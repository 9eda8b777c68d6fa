/*
 * Whether input fields in a set are labelled with text or with icons.
 */
package com.n4.framework.ui_api.ui.fieldsets;

public enum InputFieldSetDisplayMode
{
	TEXT_LABELS,
	ICON_LABELS
}
