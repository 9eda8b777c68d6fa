package com.n4.framework.ui_api.ui;

/**
 * The relative size of an icon in relation to the default size of a font line
 */
public enum RelativeIconSize {

    REGULAR,
    LARGE

}
