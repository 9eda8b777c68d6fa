package com.n4.framework.ui_api.app.controllers.views.kanban;

import com.n4.framework.ui_api.ui.ActionItem;

/**
 * One kanban column. The columns are passed as an array to KanbanViewController.setContent, which
 * stores them and hands them to the attached view.
 */
public class KanbanSlot {

	
	// --------------------------------------------------------------------------
	// -API
	// --------------------------------------------------------------------------
	
	
	public String title;
	
	public String icon;
	
	
	/**
	 * Only meaningful when pinningAllowed is true.
	 */
	public boolean pinned;
	
	/**
	 * set to false if the column will never be pinnable/draggable
	 */
	public boolean pinningAllowed;
	
	// --------------------------------------------------------------------------
	
	/**
	 * the items shown in this column
	 * (the contents is synced by calling KanbanViewController.setContent)
	 */
	public Object collection;
	
	
	// --------------------------------------------------------------------------
	
	public ActionItem[] menu;
	
	
	// --------------------------------------------------------------------------
	
	public KanbanSlotHeaderArea headerArea;
	
	
	public KanbanSlotFooterArea footerArea;
	
}
