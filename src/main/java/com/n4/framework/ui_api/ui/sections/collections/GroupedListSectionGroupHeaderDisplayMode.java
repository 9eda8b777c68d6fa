package com.n4.framework.ui_api.ui.sections.collections;

/**
 * Controls how the group header is displayed.
 */
public enum GroupedListSectionGroupHeaderDisplayMode {
	/**
	 * A header is shown as text or as an icon, with no combined mode.
	 */
	TEXT, ICON;
}
