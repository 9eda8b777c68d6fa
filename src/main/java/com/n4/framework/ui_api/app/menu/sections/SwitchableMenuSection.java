package com.n4.framework.ui_api.app.menu.sections;

/**
 * <p>
 * SwitchableMenuSection represents a named group of menu items, represented by {@class MenuItemGroup},
 * to which the user can select an option that changes the groups content.
 * </p>
 *
 * @param <T> options data type
 */
public class SwitchableMenuSection<T> extends MenuSectionBase {
	/**
	 * <p>
	 * Identifier, which will be used to keep selected states for persistence.
	 * </p>
	 */
	public String identifier;
	/**
	 * <p>
	 * Determines how options should be displayed in the UI.
	 * </p>
	 */
	public SwitchableMenuSectionDisplayMode displayMode;
	/**
	 * <p>
	 * Used to determine which options to display, which icon, section to be added
	 * and which Workflow should be loaded.
	 * </p>
	 */
	public SwitchableMenuSectionDelegate<T> delegate;
}
