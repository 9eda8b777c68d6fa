package com.n4.framework.ui_api.ui.collections;

/**
 * Returned per item by CollectionCheckmarkDelegate. A new instance is unmarked but enabled.
 */
public class CollectionCheckmarkInfo {
    /** Whether a checkmark should already be displayed. */
    public boolean marked;

    /** Whether the checkmark is enabled and responds to user interaction. */
    public boolean enabled = true;
}
