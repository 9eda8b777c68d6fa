/*
 * Lists whether multiple options are laid out as a list or grid.
 */
package com.n4.framework.ui_api.ui;

public enum MultiOptionDisplayMode {
    LIST,
    GRID
}
