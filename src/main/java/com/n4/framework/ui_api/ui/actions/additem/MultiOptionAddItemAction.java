package com.n4.framework.ui_api.ui.actions.additem;

import com.n4.framework.ui_api.ui.MultiOptionDisplayMode;

/**
 * Add action that offers several options instead of a single type. Its displayMode starts as LIST
 * unless it is set.
 */
public class MultiOptionAddItemAction extends AddItemAction {

    /**
     * Gets the display mode for the action items.
     *
     * Default value: MultiOptionDisplayMode.LIST
     */
    public MultiOptionDisplayMode displayMode = MultiOptionDisplayMode.LIST;

    /**
     * The label of the option list.
     */
    public String optionListLabel;

    /**
     * Gets the list of options of this add item action.
     */
    public AddItemOption[] options;


}
