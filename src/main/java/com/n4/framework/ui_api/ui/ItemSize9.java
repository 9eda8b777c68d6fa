package com.n4.framework.ui_api.ui;

/**
 * Defines a relative size
 */
public enum ItemSize9 {
    /**
     * Smallest to largest, extending ItemSize7 with XXXS and XXXL.
     */
    XXXS,
    XXS,
    XS,
    S,
    M,
    L,
    XL,
    XXL,
    XXXL
}
