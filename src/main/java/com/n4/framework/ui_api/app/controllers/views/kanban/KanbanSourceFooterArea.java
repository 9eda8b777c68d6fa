/*
 * Footer area of a kanban sidebar source, holding one structured-text value assigned directly
 * through the public field.
 */
package com.n4.framework.ui_api.app.controllers.views.kanban;

import com.n4.framework.text.StructuredText;

public class KanbanSourceFooterArea {

	
	// --------------------------------------------------------------------------
	// -API
	// --------------------------------------------------------------------------
	
	public StructuredText text;
	
}
