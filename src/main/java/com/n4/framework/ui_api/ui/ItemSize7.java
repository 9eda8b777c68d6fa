package com.n4.framework.ui_api.ui;

/**
 * Defines a relative size
 */
public enum ItemSize7 {
    /**
     * Smallest to largest, extending ItemSize5 with XXS and XXL.
     */
    XXS,
    XS,
    S,
    M,
    L,
    XL,
    XXL,
}
