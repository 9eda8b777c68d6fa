package com.n4.framework.ui_api.ui.collections;

import com.n4.framework.async.Promise;

/** Implements item reordering behavior for list display. */
public interface CollectionReorderDelegate<D, T> {
    /** @return True if the reorder operation is enabled for the given item. */
    default boolean isItemReorderable(D content, T item) {
        // Every item is reorderable by default. handleReorder has no default, so every
        // implementation must supply it.
        return true;
    }

    /**
     * Reorders item to the specified position.
     * @return promise that resolves to a Boolean indicating whether the reorder operation was successful
     */
    Promise<Boolean, ?> handleReorder(D content, T item, ReorderTargetLocation<T> targetLocation);

    /**
     * @return An optional message shown while this item is about to get reordered, depending on the provided targetLocation argument
     */
    default String getReorderInfoMessage(D content, T item, ReorderTargetLocation<T> targetLocation) {
        return null;
    }
}
