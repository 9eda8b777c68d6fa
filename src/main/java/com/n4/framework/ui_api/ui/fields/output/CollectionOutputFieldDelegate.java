package com.n4.framework.ui_api.ui.fields.output;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Delegate to provide the list label, item templates and context menus for the items of a collection output field.
 */
public interface CollectionOutputFieldDelegate<VALUE> {

    /**
     * Optional: If implemented, this method returns the list label to be display in the field.
     * @param outputField the field displaying the collection
     * @param data the collection data to display
     * @return the item list title
     */
    default String getItemListLabel(CollectionOutputField<VALUE> outputField, Iterable<VALUE> data) {
        // Null means the delegate supplies no list label. Every default here returns null, so
        // callers must handle null from each hook.
        return null;
    }

    /**
     * Optional: If implemented, this method is used to determine the TemplateConfig for every item in the list.
     * @param outputField the field displaying the collection
     * @param data the item data to be displayed
     * @return the template config to be used for this item
     */
    default TemplateConfig<VALUE> getTemplateConfigForItem(CollectionOutputField<VALUE> outputField, VALUE data) {
        // Null leaves the item without a delegate-provided template config.
        return null;
    }

    /**
     * Optional: If implemented, this method is the contextMenu for every item in the list.
     * @param outputField the field displaying the collection
     * @param data the item data to be displayed
     * @return the context menu for this item
     */
    default ActionItem[] getContextMenu(CollectionOutputField<VALUE> outputField, VALUE data) {
        // Null means the item gets no context menu from the delegate.
        return null;
    }

}
