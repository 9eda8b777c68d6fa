/*
 * Kinds of layer: the base layer and three presented container styles.
 */
package com.n4.framework.ui_api.app.navigation;

public enum LayerType {
    BASE,
    POPUP,
    POPOVER,
    SHEET
}
