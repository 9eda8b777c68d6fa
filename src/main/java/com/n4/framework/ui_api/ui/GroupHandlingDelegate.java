package com.n4.framework.ui_api.ui;

import com.n4.framework.N4MustOverrideMethodException;

/**
 * Delegate for grouping items of a result list
 */
public interface GroupHandlingDelegate<D, T> {

    /**
     * The value used to group items in the result list
     *
     * @param item the item to be grouped
     * @return the group value
     */
    default String getGroupValueForItem(D component, T item) {
        // Throws until overridden, since grouping has no default key; only needed once custom
        // grouping is enabled.
        throw new N4MustOverrideMethodException("Must override getGroupIdentifierForItem when enabling custom grouping");
    }

    /**
     * The label to display for a group of the result list
     */
    default String getGroupLabel(D component, Object groupValue) {
        // Needed for grouped scope as well as custom grouping, so it throws rather than returning
        // a fallback label.
        throw new N4MustOverrideMethodException("Must override getGroupLabel when using grouped scope or enabling custom grouping");
    }

    /**
     * The text to display for the empty group if any
     */
    default String getTextForEmptyGroup(D component, Object groupValue) {
        return null;
    }

    /**
     * The icon to display for the result list group
     *
     * @return the icon name to display
     */
    default String getGroupIcon(D component, Object groupValue) {
        return null;
    }

    /**
     * The action to display on the right of the group header
     *
     * @return the action item
     */
    default ActionItem getGroupAction(D component, Object groupValue) {
        return null;
    }

    /**
     * Custom grouping stays off unless this is overridden to return true.
     */
    default boolean shouldPerformCustomGrouping(D component) {
        return false;
    }

}
