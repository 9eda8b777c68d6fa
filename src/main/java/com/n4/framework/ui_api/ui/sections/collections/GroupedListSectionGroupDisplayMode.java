package com.n4.framework.ui_api.ui.sections.collections;

/**
 * Controls how groups are displayed.
 */
public enum GroupedListSectionGroupDisplayMode {
	/**
	 * Each section uses exactly one of these group display modes.
	 */
	SEPARATED, CONTINUOUS;
}
