package com.n4.framework.ui_api.app.menu.sections;

import com.n4.framework.ui_api.app.menu.itemgroups.MenuItemGroup;

import java.util.Collections;

/**
 * <p>
 * MenuSection represents a named group of menu items, represented by {@class MenuItemGroup}.
 * </p>
 */

public class MenuSection extends MenuSectionBase {
	/**
	 * <p>
	 * Groups of menu items which should be added under this section.
	 * </p>
	 */
	public Iterable<? extends MenuItemGroup> itemGroups = Collections.emptyList();
	/**
	 * <p>
	 * Indicates if the menu section can be collapsible.
	 * </p>
	 */
	public boolean collapsible = false;
	/**
	 * <p>
	 * Indicates if the menu section collapses on startup.
	 * </p>
	 */
	public boolean startCollapsed = false;
	
	/**
	 * Every constructor leaves itemGroups as the empty list until it is assigned.
	 */
	public MenuSection() {
		super();
	}

	public MenuSection(String title) {
		super();
		this.title = title;
	}
	
	/**
	 * startCollapsed stays false, so a section built this way starts expanded.
	 */
	public MenuSection(String title, boolean collapsible) {
		super();
		this.title = title;
		this.collapsible = collapsible;
	}

	/**
	 * startCollapsed is stored even when collapsible is false; nothing here checks the pair.
	 */
	public MenuSection(String title, boolean collapsible, boolean startCollapsed) {
		super();
		this.title = title;
		this.collapsible = collapsible;
		this.startCollapsed = startCollapsed;
	}
}
