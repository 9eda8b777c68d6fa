package com.n4.framework.ui_api.ui.grids;

/**
 * The size of a grid row.
 */
public enum GridRowHeaderSize {
	
	/**
	 * Automatic size
	 */
	AUTO,

	/**
	 * A row that is smaller than <code>SMALL</code>.
	 */
	MINI,


	/**
	 * A small row
	 */
	SMALL,

	/**
	 * A medium row
	 */
	MEDIUM,
	
	/**
	 * A large row
	 */
	LARGE;
	
}
