package com.n4.framework.ui_api.ui.grids;

/**
 * Summaries can be different types of summary breakdowns
 */
public enum GridSummaryType {

	/*
	 * Do not show any summaries for any entries of the grid
	 */
	NONE,
	
	/*
	 * Show a summary for every entry of the grid
	 */
	PER_ITEM,
	
	/*
	 * Show a summary for every group of the grid
	 */
	PER_GROUP,

}
