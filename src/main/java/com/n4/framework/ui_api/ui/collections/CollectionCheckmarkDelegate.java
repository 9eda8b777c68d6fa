package com.n4.framework.ui_api.ui.collections;

import com.n4.framework.async.Promise;

/** Implements item checkmark behavior for items in a collection. */
public interface CollectionCheckmarkDelegate<D, T> {
    /** @return info about pre-selection state and enabled state of the checkbox for the given item */
    CollectionCheckmarkInfo getCheckmarkInfoForItem(D content, T item);

    /** Handle setting or removing the checkmark for the given item. */
    Promise<Void, ?> setCheckmarkForItem(D content, boolean marked, T item);
}
