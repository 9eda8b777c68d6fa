package com.n4.framework.ui_api.ui;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegate providing the relevant items of a component
 */
public interface RelevantItemsHandlingDelegate<D, ITEMS, TARGET> extends GroupHandlingDelegate<D,ITEMS> {

    /**
     * The items to which we refer from the list
     *
     * @param component the component providing the items
     * @return the items to search in
     */
    Object getRelevantItems(D component);

    /**
     * The label for the action button that will trigger the related object selection/creation
     *
     * @return the label for the action
     */
    default String getRelevantItemsActionLabel(D component){ return null; }

    /**
     * The text to display for the relevant items list
     *
     * @param component the component providing the items
     * @return the text to display
     */
    default String getRelevantItemsListLabel(D component) { return null; }

    /**
     * The icon to display for the relevant items list
     *
     * @param component the component providing the items
     * @return the icon name to display
     */
    default String getRelevantItemsListIcon(D component) { return null; }

    /**
     * The action name for the list
     *
     * @param component the component providing the items
     * @return the action item
     */
    default ActionItem getRelevantItemsListAction(D component) { return null; }

    /**
     * The template to be used
     *
     * @param item the item to configure the template for
     * @return the template config
     */
    default TemplateConfig<ITEMS> getTemplateConfigForRelevantItem(D component, ITEMS item) { return null; }

    /**
     * Collects every value that is the same instance as item or is a framework Comparable that
     * looseEquals it. Null allValues yields an empty list, never null.
     */
    default Iterable<TARGET> getMatchingValues(D component, ITEMS item, Iterable<TARGET> allValues) {
        List<TARGET> matches = new ArrayList<>();

        if (allValues != null) {
            for (TARGET v : allValues) {
                // Identity is tested first, so the same instance matches even when it is not a
                // Comparable; since v is a TARGET and item an ITEMS, matching across the two types
                // relies on looseEquals.
                if (v == item || (v instanceof com.n4.framework.lang.Comparable
                        && ((com.n4.framework.lang.Comparable) v).looseEquals(item))) {
                    matches.add(v);
                }
            }
        }

        return matches;
    }

    /**
     * Same contract as in RelatedItemsHandlingDelegate: turns a chosen item into a TARGET
     * asynchronously.
     */
    Promise<TARGET, ?> convertToTarget(D component, ITEMS item);
}
