package com.n4.framework.ui_api.ui.grids.pixel;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;

/**
 * Both fields default to NONE, so an unchanged instance requests no status or highlight.
 */
public class PixelGridItemDisplayConfig {

	/** the status level used to display the item */
	public StatusLevel statusLevel = StatusLevel.NONE;
	/** the highlight color used to display the item */
	public HighlightColor highlightColor = HighlightColor.NONE;
	

}
