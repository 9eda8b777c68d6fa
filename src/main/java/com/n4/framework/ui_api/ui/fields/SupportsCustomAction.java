/*
 * Lets a field carry a custom ActionItem and a flag saying whether that action is shown while the
 * field is empty.
 */
package com.n4.framework.ui_api.ui.fields;

import com.n4.framework.ui_api.ui.ActionItem;

public interface SupportsCustomAction {

    void setShowCustomActionWhenEmpty(boolean showWhenEmpty);
    boolean getShowCustomActionWhenEmpty();

    void setCustomAction(ActionItem customAction);
    ActionItem getCustomAction();
}
