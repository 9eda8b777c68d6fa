package com.n4.framework.view.draganddrop;

/**
 * Callbacks run when a drag starts and when it ends.
 */
public interface N4DragDropInfoHandler
{
    void onDragStarted(N4DragData dragData);
    void onDragEnded(N4DragData dragData, boolean closeOverlay);
}
