/*
 * Empty header-area type for a kanban navigator; it declares no members.
 */
package com.n4.framework.ui_api.app.controllers.views.kanban;

public class KanbanNavigatorHeaderArea {

}
