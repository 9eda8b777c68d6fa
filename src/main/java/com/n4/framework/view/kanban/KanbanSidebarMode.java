/*
 * The three sidebar modes of the kanban view: hidden, source and navigator.
 */
package com.n4.framework.view.kanban;

public enum KanbanSidebarMode {
    HIDDEN, SOURCE, NAVIGATOR
}
