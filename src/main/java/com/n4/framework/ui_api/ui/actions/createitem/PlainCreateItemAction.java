/*
 * Create action with one fixed kind plus the inherited preview.
 */
package com.n4.framework.ui_api.ui.actions.createitem;

public class PlainCreateItemAction extends CreateItemAction {
    public CreateItemActionType type;
}
