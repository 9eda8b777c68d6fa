package com.n4.framework.ui_api.ui.selections.section;

/**
 * Describes the mode of collapsion for a selection section.
 */
public enum SelectionCollapsionMode {
    DEFAULT,
    ALWAYS,
    WHEN_FILLED
}
