package com.n4.framework.ui_api.ui;

/**
 * Defines a relative size
 */
public enum ItemSize3 {
    /**
     * Declared smallest to largest.
     */
    S,
    M,
    L
}
