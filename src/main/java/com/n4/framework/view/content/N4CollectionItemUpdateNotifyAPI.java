package com.n4.framework.view.content;

/**
 * Internal API to transport update and selection status.
 */
public interface N4CollectionItemUpdateNotifyAPI<T> {

    /**
     * Set the last selected item
     * @param resourceView item to be the new last selected item
     */
    void setLastSelectedItem(N4CollectionItemView<T> resourceView);

    /**
     * Increase the count of selectable items
     */
    void incSelectableItems();
}
