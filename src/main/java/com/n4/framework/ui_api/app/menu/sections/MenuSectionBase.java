package com.n4.framework.ui_api.app.menu.sections;

/**
 * Both section kinds inherit title, which stays null unless set.
 */
public abstract class MenuSectionBase {
	/**
	 * <p>
	 * Title or label, which will be shown in the UI for this section.
	 * </p>
	 */
	public String title;
}
