/*
 * Lists badge emphasis levels: normal, emphasised or deemphasised.
 */
package com.n4.framework.ui_api.ui;

public enum BadgeStrength {
    NORMAL,
    EMPHASISED,
    DEEMPHASISED
}
