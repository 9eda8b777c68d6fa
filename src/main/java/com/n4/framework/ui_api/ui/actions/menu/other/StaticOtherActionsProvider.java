/*
 * Other-actions provider holding a fixed array of action items, set directly or through the
 * constructor.
 */
package com.n4.framework.ui_api.ui.actions.menu.other;

import com.n4.framework.ui_api.ui.ActionItem;

public class StaticOtherActionsProvider implements OtherActionsProvider {

    public ActionItem[] actions;


    public StaticOtherActionsProvider() {}

    /**
     * Stores the given array reference as is, without copying it.
     */
    public StaticOtherActionsProvider(ActionItem[] actions) {
        this.actions = actions;
    }


}
