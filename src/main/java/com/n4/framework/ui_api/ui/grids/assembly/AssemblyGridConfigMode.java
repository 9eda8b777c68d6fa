package com.n4.framework.ui_api.ui.grids.assembly;

/**
 * Returned per item by the delegate's getConfigModeForItem, which defaults to CUSTOM.
 */
public enum AssemblyGridConfigMode {
    /**
     * Items are configured by incrementing and decrementing their quantity.
     */
    QUANTITY,

    /**
     * Items are configured through the config button activation delegate.
     */
    CUSTOM
}
