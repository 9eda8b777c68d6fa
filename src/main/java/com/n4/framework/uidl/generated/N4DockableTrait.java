/*
 * State bits for the dockable trait. The mask covers bits 12 and 13 (4096 + 8192 = 12288), and
 * pushed sets both bits, so it equals the mask.
 */
package com.n4.framework.uidl.generated;

public interface N4DockableTrait
{
	public static final long STATE_dockable_MASK = 12288L;
	public static final long STATE_dockable_dockableFlow = 4096L;
	public static final long STATE_dockable_dockableDocked = 8192L;
	public static final long STATE_dockable_dockablePushed = 12288L;

	public N4dockable get_dockable();
}
