package com.n4.framework.ui_api.ui.content.objectexplorer;

import com.n4.framework.ui_api.ui.collections.CollectionDelegateBase;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Delegate of an {@link ObjectExplorerSlotContent}.
 */
public interface ObjectExplorerSlotContentDelegate<T> extends CollectionDelegateBase<ObjectExplorerSlotContent<T>, T> {
    /**
     * Gets if an item is a leaf.
     *
     * @param        item           The item.
     *
     * @return
     */
    boolean isLeaf(ObjectExplorerSlotContent<T> content, T item);

    /**
     * Gets if the given group needs a next slot.
     *
     * @param        group                The group.
     *
     * @return                        true if a next slot is needed.
     */
    boolean needNextSlot(ObjectExplorerSlotContent<T> content, Iterable<T> group);

    /**
     * Optional Method to get a custom template for the data item.
     *
     * @param content            The content view
     *
     * @return                   null by default.
     */
    default TemplateConfig<T> getTemplateConfigForItem(ObjectExplorerSlotContent<T> content, T item) {
        // Null means the item gets no custom template.
        return null;
    }
}
