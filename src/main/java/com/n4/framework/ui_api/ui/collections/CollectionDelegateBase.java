package com.n4.framework.ui_api.ui.collections;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.GroupHandlingDelegate;

/** Implements basic UI behavior for items in a collection. */
public interface CollectionDelegateBase<D, T> extends GroupHandlingDelegate<D, T> {
    /** @return True if the given item can be activated */
    default boolean canActivateItem(D content, T item) {
        // Activation is off by default. An override that returns true also needs
        // handleItemActivation, whose default throws.
        return false;
    }

    /** Called when the user activates a collection item. */
    default void handleItemActivation(D content, T item) {
        throw new N4MustOverrideMethodException("Must override handleItemAction when allowing items to be activated");
    }

    /** Item buttons for the given item; may be null. */
    default ActionItem[] getActionsForItem(D content, T item) {
        return null;
    }

    /** Item context menu actions for the given item; may be null. */
    default ActionItem[] getContextMenu(D content, T item) {
        return null;
    }

    /**
     * Called for the "more items" action when the display mode uses a custom "more items" action.
     */
    default void handleCustomMoreItemsAction(D content, Object item) {
        // Used when the display mode sets useCustomMoreItemsAction. Without an override, the
        // default throws.
        throw new N4MustOverrideMethodException("Must override handleMoreAction when using custom more action");
    }

    /**
     * Called when the user selects "add" action from the inline "add item" UI.
     */
    default Promise<Void, ?> handleAddItem(D content, T item) {
        // This throws an Error, not N4MustOverrideMethodException, so callers that catch only
        // exceptions will not catch it.
        throw new Error("Must override handleAddItem when providing 'add item' actions for a collection not provided via read/write binding");
    };
}
