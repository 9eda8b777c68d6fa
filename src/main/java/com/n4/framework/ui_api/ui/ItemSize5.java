package com.n4.framework.ui_api.ui;

/**
 * Defines a relative size
 */
public enum ItemSize5 {
    /**
     * Smallest to largest, extending ItemSize3 with XS and XL.
     */
    XS,
    S,
    M,
    L,
    XL
}
