/*
 * Pairs a menu's primary action with a provider for the remaining actions, such as the static or
 * dynamic providers.
 */
package com.n4.framework.ui_api.ui.actions.menu;

import com.n4.framework.ui_api.ui.actions.menu.other.OtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryAction;

public class ActionMenu {

    public PrimaryAction primaryAction;

    public OtherActionsProvider otherActionsProvider;

}
