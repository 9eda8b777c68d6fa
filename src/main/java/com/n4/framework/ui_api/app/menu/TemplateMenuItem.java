package com.n4.framework.ui_api.app.menu;

import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * <p>
 * The <code>TemplateMenuItem</code> class represents a menu item with icon and numerous text lines.
 * </p>
 */
public class TemplateMenuItem<T> extends MenuItemBase {
	
	/**<p>
	 *  The number of text lines the menu item is drawn with.
	 *  </p>
	 */
	public TemplateMenuItemDisplayMode displayMode = TemplateMenuItemDisplayMode.DOUBLE_LINE;

	/**<p>
	 * Used to drawing the menu item.
	 * </p>
	 */
	public TemplateConfig<T> templateConfig;
	
	/**<p>
	 * The object, which is used for the labels of the menu item. 
	 * </p>
	 */
	public T object;
	
}
