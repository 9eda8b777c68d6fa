package com.n4.framework.ui_api.ui.collections;

/** Position of the add anchor in list display modes. */
public enum AddAnchorPosition {
    /**
     * TOP is the default that CollectionDisplayModeList uses.
     */
    TOP,
    BOTTOM,
}
