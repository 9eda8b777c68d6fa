package com.n4.framework.ui_api.ui;

/**
 * The physical size of an icon measured in logical pixel
 */
public enum AbsoluteIconSize {
    /**
     * Declared from smallest to largest; keep that order when adding sizes.
     */
    MINI,
    XS,
    S,
    M,
    L,
    XL
}
