package com.n4.framework.ui_api.app.menu.itemgroups;

import com.n4.framework.ui_api.app.menu.MenuItemBase;

/**
 * <p>
 * <code>StaticMenuItemGroup</code> represents a group of static menu items,
 * which are added as children to the {@class MenuSection}.
 * </p>
 */
public class StaticMenuItemGroup implements MenuItemGroup {
	/**
	 * Null by default, unlike MenuSection.itemGroups, which starts as an empty list.
	 */
	public Iterable<MenuItemBase> items;
}
