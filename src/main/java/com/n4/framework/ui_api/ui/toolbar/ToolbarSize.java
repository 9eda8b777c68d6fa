/*
 * Toolbar height choice: REGULAR or LARGE.
 */
package com.n4.framework.ui_api.ui.toolbar;

public enum ToolbarSize {
    REGULAR,
    LARGE
}
