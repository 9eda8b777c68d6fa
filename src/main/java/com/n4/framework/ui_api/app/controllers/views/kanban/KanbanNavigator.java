/*
 * Plain data holder for a kanban sidebar's navigator: a title, an array of menu section groups and
 * a header area, all set directly by callers.
 */
package com.n4.framework.ui_api.app.controllers.views.kanban;

import com.n4.framework.ui_api.app.menu.sections.MenuSectionBase;

public class KanbanNavigator  {

	
	// --------------------------------------------------------------------------
	// -API
	// --------------------------------------------------------------------------
	
	public String title;
	
	
	public MenuSectionBase[] navigatorSectionGroup;
	
	public KanbanNavigatorHeaderArea headerArea;
	
	
}
