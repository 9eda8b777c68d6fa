/*
 * Three size choices for the kanban sidebar; KanbanSidebar defaults to M.
 */
package com.n4.framework.ui_api.app.controllers.views.kanban;

public enum KanbanSidebarDisplaySize {
	S,
	M,
	L;
}
