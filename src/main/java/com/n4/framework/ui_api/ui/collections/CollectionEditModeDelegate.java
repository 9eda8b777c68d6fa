package com.n4.framework.ui_api.ui.collections;

/** Implements edit mode behavior for items in a collection. */
public interface CollectionEditModeDelegate<D, T> {
    /**
     * Determines whether the specified item is selectable (true by default) when in selection mode.
     */
    default boolean canSelectItem(D content, T item)
    {
        return true;
    }

    /**
     * Removal is opt-in: this default returns false, while canSelectItem allows selection by
     * default.
     */
    default boolean canRemoveItem(D content, T item) {
        return false;
    }

    /**
     * @return an optional message text depending on the current selection (count + items)
     */
    default String getMultiSelectionInfo(D content, int selectedCount, Iterable<T> selectedItems) {
        return null;
    }

    /**
     * @return an optional custom prompt text (e.g. "x of y items selected")
     */
    default String getMultiSelectionPrompt(D content) {
        return null;
    }
}
