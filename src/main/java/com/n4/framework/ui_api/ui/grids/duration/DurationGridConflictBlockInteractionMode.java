/*
 * How a conflict block responds to interaction; CUSTOM routes it to the delegate's custom handler.
 */
package com.n4.framework.ui_api.ui.grids.duration;

public enum DurationGridConflictBlockInteractionMode
{
	NONE, POP_OUT, CUSTOM
}
