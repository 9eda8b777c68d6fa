/*
 * Drop-target callbacks for drag location, enter and leave, plus an extended hit test returning a
 * boxed Boolean.
 */
package com.n4.framework.view.draganddrop;

public interface N4DragDropHandler extends N4DragDropInfoHandler
{
    boolean onDragLocation(float x, float y, N4DragData dragData, boolean alreadyDropAccepted);

    void onDragEntered(N4DragData dragData);
    void onDragLeft(N4DragData dragData);
    Boolean isDragExtendedHitTest(float x, float y);
}
