package com.n4.framework.ui_api.ui.actions.additem;

/**
 * One selectable entry in MultiOptionAddItemAction.options, carrying its own type.
 */
public class AddItemOption {

    public String identifier;

    public AddItemActionType type;

    /**
     * Gets or sets the label.
     */
    public String label;


    /**
     * Gets or sets the name of the icon to display.
     */
    public String icon;

}
