package com.n4.framework.ui_api.ui.actions.menu.primary;

import com.n4.framework.ui_api.ui.events.EventDelegate;

/**
 * Simple primary action class providing a click event and that can be
 * enabled and disabled.
 * If the primary action is clicked, the {@link #onTriggered} event is
 * fired.
 *
 */
public class PlainPrimaryAction extends PrimaryAction {

    /**
     * Trigger for the click event.
     */
    public final EventDelegate<PlainPrimaryAction> onTriggered =
            new EventDelegate<>();

}
