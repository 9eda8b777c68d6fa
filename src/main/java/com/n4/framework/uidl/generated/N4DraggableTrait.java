/*
 * State bits for the draggable trait, within a mask of bits 9 to 11 (512 + 1024 + 2048 = 3584).
 * Invalid, 1536, is the floating and reordering bits set together.
 */
package com.n4.framework.uidl.generated;

public interface N4DraggableTrait
{
	public static final long STATE_draggable_MASK = 3584L;
	public static final long STATE_draggable_draggableFloating = 512L;
	public static final long STATE_draggable_draggableReordering = 1024L;
	public static final long STATE_draggable_draggableGhost = 2048L;
	public static final long STATE_draggable_draggableInvalid = 1536L;

	public N4draggable get_draggable();
}
