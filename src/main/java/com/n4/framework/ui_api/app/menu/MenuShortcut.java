/*
 * Pairs a menu item with an array of module identifier strings; holds no logic.
 */
package com.n4.framework.ui_api.app.menu;

public class MenuShortcut {

	public MenuItemBase item;
	
	public String[] moduleBlacklist;
}
