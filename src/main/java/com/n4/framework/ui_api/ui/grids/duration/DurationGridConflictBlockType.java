/*
 * Severity of a conflict block; every new block info starts as INFO.
 */
package com.n4.framework.ui_api.ui.grids.duration;

public enum DurationGridConflictBlockType
{
	INFO, ALERT
}
