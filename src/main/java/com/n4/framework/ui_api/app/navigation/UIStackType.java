package com.n4.framework.ui_api.app.navigation;

/**
 * Type of the UIStack
 */
public enum UIStackType {
    /**
     * Standard UIStack.
     */
    MAIN,

    /**
     * Type of the UIStack in a Split Source.
     */
    SPLIT_SOURCE,

    /**
     * Type of the UIStack in a Split Target.
     */
    SPLIT_TARGET
}
