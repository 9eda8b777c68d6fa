package com.n4.framework.ui_api.ui.actions.menu.primary;

import com.n4.framework.ui_api.ui.MultiOptionDisplayMode;
import com.n4.framework.ui_api.ui.events.EventDelegate1;

/**
 * Class to define a special primary action offering multiple options to execute and triggering
 * the corresponding event.
 */
public class MultiOptionPrimaryAction extends PrimaryAction {

    /**
     * Defines how the options are presented
     */
    public MultiOptionDisplayMode displayMode = MultiOptionDisplayMode.LIST;

    /**
     * Label for the list which offers the different options
     * to the user
     */
    public String optionListLabel;

    /**
     * List of options which can be triggered by the user
     */
    public PrimaryActionOption[] options;

    /**
     * Event which will be fired when the action is to be performed.
     * The event contains the selected option and may or may not be
     * used by the receiver of the event.
     */
    public final EventDelegate1<MultiOptionPrimaryAction, PrimaryActionOption> onTriggered =
            new EventDelegate1<>();
    
}
