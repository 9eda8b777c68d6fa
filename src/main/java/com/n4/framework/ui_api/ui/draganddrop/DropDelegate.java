/*
 * Defines the drop side of drag and drop: feedback while hovering, validation of the drop, and the
 * drop itself.
 */
package com.n4.framework.ui_api.ui.draganddrop;

import com.n4.framework.async.Promise;

public interface DropDelegate<DELEGATOR, TARGET> {
    
    public <DRAGGED> DragOverInfo<TARGET> getDragOverInfo(DELEGATOR delegator, DRAGGED item, DragSourceInfo<DRAGGED> sourceInfo);

    public <DRAGGED> DropOperationInfo<TARGET> getDropOperationInfo(DELEGATOR delegator, DRAGGED item, DragSourceInfo<DRAGGED> sourceInfo, DropTargetInfo<TARGET> targetInfo);

    /**
     * Returns a Promise of Boolean, so the outcome of the drop can resolve asynchronously.
     */
    public <DRAGGED> Promise<Boolean, ?> handleDrop(DELEGATOR delegator, DRAGGED item, DragSourceInfo<DRAGGED> sourceInfo, DropTargetInfo<TARGET> targetInfo);
}
