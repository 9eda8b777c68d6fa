package com.n4.framework.ui_api.ui;

/**
 * Defines the color schema for an ObjectEnumeration Item.
 */
public enum ObjectEnumerationStrength {
    /**
     * Same three levels as BadgeStrength.
     */
    NORMAL,
    EMPHASISED,
    DEEMPHASISED
}
