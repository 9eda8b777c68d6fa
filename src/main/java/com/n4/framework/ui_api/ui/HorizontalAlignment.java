package com.n4.framework.ui_api.ui;

/**
 * Horizontal alignment of elements in relation to container
 */
public enum HorizontalAlignment {
    /**
     * Unlike LeftRightAlignment, this also allows centering.
     */
    LEFT,
    CENTERED,
    RIGHT
}
