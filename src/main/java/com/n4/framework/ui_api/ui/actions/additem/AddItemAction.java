package com.n4.framework.ui_api.ui.actions.additem;

/**
 * Base for add-item actions; subclasses offer either one fixed type or a list of options.
 */
public abstract class AddItemAction {

    /**
     * Gets or sets the label.
     */
    public String label;

}
