package com.n4.framework.ui_api.ui.fields.anchor;

/**
 * Defines which action the N4AnchorField will perform upon interaction.
 */
public enum AnchorFieldAction
{
	/**
	 * NONE means interaction with the field triggers no action; actionType selects one of these
	 * values.
	 */
	NONE,
	/**
	 * starts an Editor as defined by 'editorProvider'
	 */
	EDIT,
	/**
	 * performs the Action as defined by 'actionHandler'
	 */
	INFO_POPOVER,
	/**
	 * allows the user to show an N4ExpandableFieldView
	 */
	INFO_EXPAND,
	/**
	 * provides a forward navigation icon and allows the action handler to perform
	 * some kind of action such as showing a supplemental view or a drawer etc.
	 */
	INFO_FORWARD_NAVIGATION,
	START_TASK,
}
