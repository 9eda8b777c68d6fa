/*
 * Kinds of drop location, stored in CollectionUIDropTargetInfo.dropLocationType.
 */
package com.n4.framework.ui_api.ui.draganddrop;

public enum CollectionUIDropLocationType {
    COLLECTION,
    GROUP,
    ITEM,
    BEFORE_ITEM,
    AFTER_ITEM;
}
