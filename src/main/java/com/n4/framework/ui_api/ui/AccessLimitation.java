package com.n4.framework.ui_api.ui;

/**
 * Defines whether an object is no,locked or read-only for the current user
 */
public enum AccessLimitation {
    /**
     * NO means the object carries no limitation for the current user.
     */
    NO,
    LOCKED,
    READ_ONLY
}
