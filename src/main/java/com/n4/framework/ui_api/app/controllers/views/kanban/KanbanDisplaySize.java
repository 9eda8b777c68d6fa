/*
 * Three size choices for a kanban view; KanbanViewController defaults to M.
 */
package com.n4.framework.ui_api.app.controllers.views.kanban;

public enum KanbanDisplaySize {
	S,
	M,
	L;
}
