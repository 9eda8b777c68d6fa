package com.n4.framework.ui_api.ui.toolbar.selections;

/**
 * How options are rendered. TEXT is SelectionComponent's default.
 */
public enum SelectionComponentDisplayMode {
    TEXT,               // the text of the options is used to display them
    TEXT_WITH_ICON,     // display the options text and icon
    ICON,               // icons are displayed without text
}
