package com.n4.framework.model.data;

/**
 * N4 data loading handler
 *
 */
public interface N4DataLoadingHandler
{
	/**
	 * Will be called once data loading is finished. A finished data loading means that loading is done or failed.
	 * @param dataAccess Relevant data access that holds the current state.
	 * @param newDataAccessState Current data loading / data access state.
	 */
	public void onDataLoadingFinished (N4DataAccess dataAccess, N4DataLoadingState newDataAccessState);
}
