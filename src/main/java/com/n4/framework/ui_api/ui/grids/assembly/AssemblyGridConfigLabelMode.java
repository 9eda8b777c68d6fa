package com.n4.framework.ui_api.ui.grids.assembly;

/**
 * Selected through configModeLabelMode on AssemblyGridBase, where SINGLE_LINE is the default.
 */
public enum AssemblyGridConfigLabelMode {
    /**
     * Tiles that are in CONFIG mode show their label on one line.
     */
    SINGLE_LINE,

    /**
     * Tiles that are in CONFIG mode show their label on two lines.
     */
    DOUBLE_LINE,

    /**
     * Use this if you want the config tiles to display no label at all.
     */
    NO_LABEL
}
