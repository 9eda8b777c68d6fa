/*
 * Enumerates the three add-item kinds that plain actions and options carry.
 */
package com.n4.framework.ui_api.ui.actions.additem;

public enum AddItemActionType {
    PICK, CREATE, CUSTOM
}
