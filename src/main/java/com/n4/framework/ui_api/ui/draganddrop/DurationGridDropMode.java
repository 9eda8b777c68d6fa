/*
 * Drop modes that a DurationGridDropDelegate returns from getDropMode for a grid.
 */
package com.n4.framework.ui_api.ui.draganddrop;

public enum DurationGridDropMode {
    ON_SLOT,
    ON_ELEMENT;
}
