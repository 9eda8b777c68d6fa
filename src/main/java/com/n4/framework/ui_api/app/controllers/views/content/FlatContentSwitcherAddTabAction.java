/*
 * Label, icon and an onTriggered event for the add-tab entry passed to
 * ContentSwitcher.startEditMode.
 */
package com.n4.framework.ui_api.app.controllers.views.content;

import com.n4.framework.ui_api.ui.events.EventDelegate;

public class FlatContentSwitcherAddTabAction {

    public String label;
    public String icon;
    
    public final EventDelegate<FlatContentSwitcherAddTabAction> onTriggered = new EventDelegate<FlatContentSwitcherAddTabAction>();
}
