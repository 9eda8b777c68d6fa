/*
 * Per-item display settings for a duration grid: no status level, no highlight colour and no
 * emphasis by default, which is exactly what the delegate's default returns.
 */
package com.n4.framework.ui_api.ui.grids.duration;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;

public class DurationItemDisplayConfig
{
	public StatusLevel statusLevel = StatusLevel.NONE;
	public HighlightColor highlightColor = HighlightColor.NONE;
	public boolean isEmphasised = false;
}
