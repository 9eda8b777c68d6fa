package com.n4.framework.model.data;

/**
 * N4 data loading / access states.
 *
 */
public enum N4DataLoadingState
{
	/**
	 * Data is loading (or preparing for load).
	 */
	LOADING,
	
	/**
	 * Data loading failed or data could not be loaded.
	 */
	ERROR,
	
	/**
	 * The data loading is done. The referenced data are ready for use.
	 */
	DONE;
}
