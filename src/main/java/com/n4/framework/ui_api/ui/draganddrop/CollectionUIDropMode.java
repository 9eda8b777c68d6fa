/*
 * Drop modes that a CollectionUIDropDelegate returns from getDropMode for a delegator.
 */
package com.n4.framework.ui_api.ui.draganddrop;

public enum CollectionUIDropMode {
    ON_COLLECTION,
    ON_GROUP,
    ON_ITEM,
    BETWEEN_ITEMS;
}
