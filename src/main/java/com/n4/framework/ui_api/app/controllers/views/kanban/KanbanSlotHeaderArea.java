/*
 * Header area of a kanban column, mirroring KanbanSourceHeaderArea member for member. showToolbar
 * keeps the given toolbar in the public m_imp_toolBar field and overwrites any toolbar set before;
 * a null argument just clears the field. The field is public, so code outside the class can also
 * read or replace the toolbar without going through showToolbar.
 */
package com.n4.framework.ui_api.app.controllers.views.kanban;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;

public class KanbanSlotHeaderArea {

	
	// --------------------------------------------------------------------------
	// -API
	// --------------------------------------------------------------------------
	
	
	
	public void showToolbar(Toolbar toolbar) {
		m_imp_toolBar = toolbar;
	}
	
	public void showAlert(AlertSeverity severity, StructuredText text, String iconId, RelativeIconSize relativeIconSize) {
		//TODO: not implemented yet
	}
	
	public void showInfo(StructuredText text, String iconId, RelativeIconSize relativeIconSize) {
		//TODO: not implemented yet
	}
	
	

	
	
	// --------------------------------------------------------------------------
	// -Private stuff
	// --------------------------------------------------------------------------
	
	
	public Toolbar m_imp_toolBar;
}
