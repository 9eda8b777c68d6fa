package com.n4.framework.ui_api.ui;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Search delegate
 */
public interface SearchDelegate<D, ITEMS, TARGET> extends GroupHandlingDelegate<D,ITEMS> {

    /**
     * The items to search from in the related items list
     *
     * @param component the component providing the search scope
     * @param query the query to match against the items if needed
     * @return the items to search in
     */
    Object getSearchItems(D component, String query);

    /**
     * The text to display for the search items list
     */
    default String getSearchItemsListLabel(D component) { return null; }

    /**
     * The template to be used
     *
     * @param item the item to configure the template for
     * @return the template config
     */
    default TemplateConfig<ITEMS> getTemplateConfigForItem(D component, ITEMS item) { return null; }

    /**
     * The context menu actions for an item
     */
    default ActionItem[] getContextMenu(D component, ITEMS item) { return null; }

    /**
     * Required: turns a search result item into a TARGET asynchronously. Note that getContextMenu
     * here defaults to null, not an empty array.
     */
    Promise<TARGET, ?> convertToTarget(D component, ITEMS item);

}
