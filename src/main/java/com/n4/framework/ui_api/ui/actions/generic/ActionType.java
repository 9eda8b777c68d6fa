/*
 * Category of a generic action; GenericActionBase starts each action as NORMAL.
 */
package com.n4.framework.ui_api.ui.actions.generic;

public enum ActionType {
    NORMAL,
    PRIMARY,
    DESTRUCTIVE
}
