package com.n4.framework.ui_api.ui.actions.menu.primary;

/**
 * Class defining an option for a {@link MultiOptionPrimaryAction}
 */
public class PrimaryActionOption {

    /**
     * Identifier of the action which is provided
     * in the event listening for the execution
     * of the action. Used to distinguish between
     * the options.
     */
    public String identifier;

    /**
     * Icon to be used for the option
     */
    public String icon;

    /**
     * Label to be used for the option.
     * If label as well as icon is set, only the icon is shown.
     */
    public String label;

}
