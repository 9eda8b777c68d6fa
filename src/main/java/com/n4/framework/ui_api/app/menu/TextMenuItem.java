package com.n4.framework.ui_api.app.menu;

/**
 * <p>
 * The <code>TextMenuItem</code> class represents a menu item with an icon and a label.
 * </p>
 */
public class TextMenuItem extends MenuItemBase {
	/**<p>
	 *  The text of the menu item.
	 *  </p>
	 */
	public String label;
}
