/*
 * Lists whether a collection allows one selected item or several.
 */
package com.n4.framework.ui_api.ui;

public enum CollectionSelectionMode {
    SINGLE_SELECTION,
    MULTI_SELECTION
}
