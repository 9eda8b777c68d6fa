package com.n4.framework.ui_api.ui.collections;

/** Flow direction of a list. */
public enum ListFlowDirection {
    /**
     * Items run from top to bottom. BOTTOM_UP reverses this.
     */
    TOP_DOWN,

    BOTTOM_UP
}
