package com.n4.framework.ui_api.ui.selections.section;

/**
 * Describes the mode of selection expansion.
 */
public enum SelectionExpansionMode {
    /** Defers the selection to a popup */
    TO_POPUP,
    /** Shows the selection items in place */
    IN_PLACE,
}
