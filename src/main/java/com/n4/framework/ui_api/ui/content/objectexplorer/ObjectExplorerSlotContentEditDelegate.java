package com.n4.framework.ui_api.ui.content.objectexplorer;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;

/**
 * ContentEditDelegate
 */
public interface ObjectExplorerSlotContentEditDelegate<T> extends CollectionEditModeDelegate<ObjectExplorerSlotContent<T>, T> {

    /**
     * Typed as Object, like getCollection on the content, so callers must know the concrete
     * collection type they receive.
     */
    Object getItems(ObjectExplorerSlotContent<T> content);

        /**
         * Action to add an item into the collection.
         */
        InlineAddItemAction<T> getInlineAddItemAction(ObjectExplorerSlotContent<T> content);

        /**
         * The title of the collection.
         */
        String getTitle(ObjectExplorerSlotContent<T> content);

        /**
         * Adds an item (or group element).
         *
         * @param item             The new item to add.
         *
         * @return
         */
        Promise<Void, ?> handleAddItem(ObjectExplorerSlotContent<T> content, T item);
}
