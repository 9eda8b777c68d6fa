/*
 * Footer area of a kanban column, holding one structured-text value that callers assign directly
 * to the public field.
 */
package com.n4.framework.ui_api.app.controllers.views.kanban;

import com.n4.framework.text.StructuredText;

public class KanbanSlotFooterArea {

	
	// --------------------------------------------------------------------------
	// -API
	// --------------------------------------------------------------------------
	
	public StructuredText text;
	
}
