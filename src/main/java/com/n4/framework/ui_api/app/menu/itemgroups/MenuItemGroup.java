package com.n4.framework.ui_api.app.menu.itemgroups;

/*
 * <p>
 * MenuItemGroup is the common type for groups of menu items.
 * </p>
 */
public interface MenuItemGroup {

}
