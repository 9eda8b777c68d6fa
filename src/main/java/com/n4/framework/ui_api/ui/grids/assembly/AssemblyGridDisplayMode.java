package com.n4.framework.ui_api.ui.grids.assembly;

/**
 * Set through displayMode on AssemblyGridBase, default TILE. FRAMELESS and CONFIG each have their
 * own delegate callbacks.
 */
public enum AssemblyGridDisplayMode {
    /**
     * If you use this mode, the grid will create tiles for items.
     */
    TILE,

    /**
     * If you use this mode, the grid will create buttons for items.
     */
    BUTTON,

    /**
     * If you use this mode, the grid will create image-only buttons for items.
     */
    FRAMELESS,

    /**
     * If you use this mode, the grid will create special buttons for objects that can be configured.
     */
    CONFIG
}
