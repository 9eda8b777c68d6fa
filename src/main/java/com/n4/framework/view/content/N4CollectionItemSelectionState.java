package com.n4.framework.view.content;

/**
 * Represents which selection state a collection item has.
 */
public enum N4CollectionItemSelectionState {

    /**
     * Item is unselected.
     */
    NONE,

    /**
     * Item is selected in single selection.
     */
    SINGLE_SELECTED,

    /**
     * Item is selected in multi selection.
     */
    MULTI_SELECTED;

}
