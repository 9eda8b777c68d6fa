/*
 * Lets a delegator decide, item by item, whether a drag may start, and optionally supply an
 * informational message.
 */
package com.n4.framework.ui_api.ui.draganddrop;

public interface DragDelegate<DELEGATOR, DRAGGED> {
    
    public boolean isItemDraggable (DELEGATOR delegator, DRAGGED item, DragSourceInfo<DRAGGED> sourceInfo);
    
    default String getDragInfoMessage(DELEGATOR delegator, DRAGGED item, DragSourceInfo<DRAGGED> sourceInfo) {
        return null;
    }
}
