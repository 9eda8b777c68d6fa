package com.n4.framework.ui_api.ui;

/**
 * Defines a relative size, CONTENT sizes by content
 */
public enum ItemSize3C {
    S,
    M,
    L,
    /**
     * CONTENT sizes by content instead of a fixed step.
     */
    CONTENT,
}
