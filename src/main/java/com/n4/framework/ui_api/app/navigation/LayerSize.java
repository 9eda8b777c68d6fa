package com.n4.framework.ui_api.app.navigation;

/**
 * Declared from smallest to largest, so ordinal order follows size.
 */
public enum LayerSize {
    /**
     * Extra small
     */
    XS,
    /**
     * Small
     */
    S,
    /**
     * Medium
     */
    M,
    /**
     * Large
     */
    L,
    /**
     * Extra large
     */
    XL,
}
