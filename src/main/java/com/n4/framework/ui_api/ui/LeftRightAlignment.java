package com.n4.framework.ui_api.ui;

/**
 * Left or right alignment of elements in relation to container
 */
public enum LeftRightAlignment {
    /**
     * Use HorizontalAlignment when centering is also needed.
     */
    LEFT,
    RIGHT
}
