package com.n4.framework.ui_api.ui.grids;

/**
 * The type of the grid value.
 */
public enum GridCellDisplayValueType {
	
	/**
	 * A text value that shows a single line.
	 */
	SINGLE_LINE_TEXT,
	
	/**
	 * A text value that shows two lines.
	 */
	DOUBLE_LINE_TEXT,

	/**
	 * A value that shows complex text.
	 */
	COMPLEX_TEXT,
	
	/**
	 * A value that shows a complex icon.
	 */
	COMPLEX_ICON,

	/**
	 * Display a bar chart
	 */
	BAR_CHART,
	
	/**
	 * Display a doughnut chart
	 */
	DOUGHNUT_CHART,
	
	/**
	 * Display a funnel chart
	 */
	FUNNEL_CHART,
	
	/**
	 * Display a line chart
	 */
	LINE_CHART,

	/**
	 * Display a full circle gauge
	 */
	FULL_CIRCLE_GAUGE,

	/**
	 * Display a half circle gauge
	 */
	HALF_CIRCLE_GAUGE,

	/**
	 * Display a progressbar
	 */
	PROGRESS_BAR,

	/**
	 * A value which is provided by an object.
	 */
	TEMPLATE,
	
	/**
	 * A styled box value.
	 */
	STYLED_BOX,

	/**
	 * A percentage based split value.
	 */
	PERCENTAGEBASED_SPLIT,
}
