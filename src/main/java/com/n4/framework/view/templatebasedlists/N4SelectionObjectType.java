package com.n4.framework.view.templatebasedlists;

/***********************************************************************
 *
 *  N4SelectionObjectType<br>
 *
 *  This enumeration defines the selection state of a list item.
 *
 *  @related N4TemplateBasedListDataProvider
 *
 ***********************************************************************/
public enum N4SelectionObjectType
{
	/**
	 * Default: the current value does not participate in selection control.
	 */
	NONE,
	/**
	 * The value is preselected.
	 */
	PRESELECTION,
	/**
	 * The value is selected.
	 */
	SELECTION;
}
