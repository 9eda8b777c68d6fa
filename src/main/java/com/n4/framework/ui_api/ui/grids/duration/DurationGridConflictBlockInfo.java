/*
 * Mutable description of a conflict block, returned by the duration grid delegate for items that
 * share a track and time span. It holds an identifier, a type, a message and an interaction mode,
 * which default to INFO and POP_OUT.
 */
package com.n4.framework.ui_api.ui.grids.duration;

public class DurationGridConflictBlockInfo
{
	public String identifier;
	public DurationGridConflictBlockType type = DurationGridConflictBlockType.INFO;
	public String message;
	public DurationGridConflictBlockInteractionMode interactionMode = DurationGridConflictBlockInteractionMode.POP_OUT;

	public DurationGridConflictBlockInfo()
	{
		// empty
	}

	public DurationGridConflictBlockInfo(String message)
	{
		this.message = message;
	}
}
