/*
 * Implemented by components that expose a settable, readable action menu.
 */
package com.n4.framework.ui_api.ui.actions.menu;

public interface HasActionMenu {
    void setActionMenu(ActionMenu actionMenu);

    ActionMenu getActionMenu();
}
