/*
 * Kinds of duration grid drop location, stored in DurationGridDropTargetInfo.dropLocationType.
 */
package com.n4.framework.ui_api.ui.draganddrop;

public enum DurationGridDropLocationType {
    SLOT,
    ITEM,
    CONFLICT_BLOCK;
}
