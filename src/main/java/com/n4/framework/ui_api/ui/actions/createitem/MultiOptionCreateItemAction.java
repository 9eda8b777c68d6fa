package com.n4.framework.ui_api.ui.actions.createitem;

/**
 * Create action that lists several options; it has no type of its own.
 */
public class MultiOptionCreateItemAction extends CreateItemAction {

    /**
     * The label of the option list.
     */
    public String optionListLabel;

    /**
     * Gets the list of options of this create item action.
     */
    public CreateItemOption[] options;

}
