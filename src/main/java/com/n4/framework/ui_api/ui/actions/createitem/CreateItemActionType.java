/*
 * The two create kinds carried by plain create actions and options.
 */
package com.n4.framework.ui_api.ui.actions.createitem;

public enum CreateItemActionType {
    DIRECT, EDIT
}
