/*
 * Implemented by components that take an other-actions provider on its own, without a primary
 * action.
 */
package com.n4.framework.ui_api.ui.actions.menu;

import com.n4.framework.ui_api.ui.actions.menu.other.OtherActionsProvider;

public interface HasOtherActions {

    void setOtherActionsProvider(OtherActionsProvider otherActionsProvider);
    OtherActionsProvider getOtherActionsProvider();

}
