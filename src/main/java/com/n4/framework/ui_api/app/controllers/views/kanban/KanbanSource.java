/*
 * Data holder for the source panel of a kanban sidebar: text and icon for display, a
 * ContentViewController, an action menu, an untyped collection, and header and footer areas. Every
 * field is public and has no initialiser, so any reference not set stays null.
 */
package com.n4.framework.ui_api.app.controllers.views.kanban;

import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.ui.ActionItem;

public class KanbanSource {

	
	// --------------------------------------------------------------------------
	// -API
	// --------------------------------------------------------------------------
	
	public String title;
	public String secondLine;
	public String icon;
	
	
	// --------------------------------------------------------------------------

	public ContentViewController content;
	
	
	public ActionItem[] menu;
	
	
	// --------------------------------------------------------------------------
	
	public Object collection;
	
	// --------------------------------------------------------------------------
	
	public KanbanSourceHeaderArea headerArea;

	public KanbanSourceFooterArea footerArea;
	
}
