/*
 * Add action with one fixed kind alongside the inherited label.
 */
package com.n4.framework.ui_api.ui.actions.additem;

public class PlainAddItemAction extends AddItemAction {

    public AddItemActionType type;

}
