package com.n4.framework.ui_api.app.menu;

/**
 * <p>
 * TemplateMenuItemDisplayMode defines the number of text lines of a template menu item.
 * </p>
 */
public enum TemplateMenuItemDisplayMode {
	/**
	 * TemplateMenuItem uses DOUBLE_LINE when displayMode is not set.
	 */
	SINGLE_LINE, DOUBLE_LINE, TRIPLE_LINE
}
