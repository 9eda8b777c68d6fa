package com.n4.framework.ui_api.ui.sections.collections;

/**
 * How many columns a grouped list section lays its items out in.
 */
public enum GroupedListSectionColumnMode {
	/**
	 * A single column covering the width of the container.
	 */
	SINGLE_COLUMN,
	/**
	 * Two columns.
	 */
	TWO_COLUMNS}
