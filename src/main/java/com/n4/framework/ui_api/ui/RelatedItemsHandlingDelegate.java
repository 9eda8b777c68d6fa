package com.n4.framework.ui_api.ui;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Delegate providing the items related to a target
 */
public interface RelatedItemsHandlingDelegate<D, ITEMS, TARGET> extends GroupHandlingDelegate<D,ITEMS> {

    /**
     * The items to which we refer from the list
     *
     * @return the items to search in
     */
    Object getRelatedItems(D component, TARGET item);

    /**
     * The text to display for the related items list
     *
     * @return the text to display
     */
    default String getRelatedItemsListLabel(D component) { return null; }

    /**
     * The icon to display for the related items list
     *
     * @return the icon name to display
     */
    default String getRelatedItemsListIcon(D component) { return null; }

    /**
     * The action name for the list
     *
     * @return the action item
     */
    default ActionItem getRelatedItemsListAction(D component) { return null; }

    /**
     * The template to be used
     *
     * @param item the item to configure the template for
     * @return the template config
     */
    default TemplateConfig<ITEMS> getTemplateConfigForRelatedItem(D component, ITEMS item) { return null; }

    /**
     * Must be implemented: converts a listed item into the target type asynchronously, which lets
     * ITEMS and TARGET differ. The Promise's second type parameter is left open to each
     * implementation.
     */
    Promise<TARGET, ?> convertToTarget(D component, ITEMS item);

}
