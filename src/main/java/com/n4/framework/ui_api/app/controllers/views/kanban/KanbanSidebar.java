package com.n4.framework.ui_api.app.controllers.views.kanban;

/**
 * Sidebar configuration for a KanbanViewController. Which toolbar options exist depends on source,
 * navigator and permanentVisible.
 */
public class KanbanSidebar {


	// --------------------------------------------------------------------------
	// -API
	// --------------------------------------------------------------------------
	
	
	public KanbanNavigator navigator;
	
	/**
	 * A null source or navigator leaves its option out of the sidebar toolbar component.
	 */
	public KanbanSource source;
	
	public KanbanSidebarDisplaySize displaySize = KanbanSidebarDisplaySize.M;
	
	
	/**
	 * when true the sidebar's button will no longer toggle the sidebar from visible to hidden
	 * instead the sidebar will always be visible to the user but they will be able to toggle
	 * the source/navigator.
	 */
	public boolean permanentVisible = false;
	
}
