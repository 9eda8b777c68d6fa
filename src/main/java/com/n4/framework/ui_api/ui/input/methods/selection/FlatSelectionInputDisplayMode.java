package com.n4.framework.ui_api.ui.input.methods.selection;

/**
 * Chooses how a flat set of options is laid out.
 */
public enum FlatSelectionInputDisplayMode {

    LIST, // Equivalent to a JComboBox
    LIST_WITH_ICON, // Equivalent to a JComboBox with values and icons
    ICON_GRID // A grid of icons

}
