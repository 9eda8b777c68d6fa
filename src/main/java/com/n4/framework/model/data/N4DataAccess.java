package com.n4.framework.model.data;

/**
 * Simple N4 data access wrapper.
 * 
 * Encapsulates a data access that has few states: 
 * - It's "loading" from some data source. 
 * - It's "errorneous" if that fails. 
 * - It's "done" when the load operation is completed.
 */
public class N4DataAccess
{
	/**
	 * Data loading handler that will be used to report data loading outcome.
	 */
	private N4DataLoadingHandler m_handler;
	/**
	 * Null means no loading is in progress; otherwise holds LOADING, ERROR or DONE.
	 */
	private N4DataLoadingState m_state;

	/**
	 * Constructor creates an instance without loading-state set.
	 */
	protected N4DataAccess ()
	{
	}

	/**
	 * Constructor to be used to create an encapsulated data access that is already loading.
	 * @param loadingState Initial data loading state. If something is loading then use {@link N4DataLoadingState#LOADING} as value here.
	 */
	protected N4DataAccess (N4DataLoadingState loadingState)
	{
		m_state = loadingState;
	}

	/**
	 * Clears the loading-state in order to indicate that no loading 
	 * operation is in progress. 
	 */
	public void cancelDataLoading ()
	{
		// The handler is not fired here, so observers are not told about a cancellation.
		m_state = null;
	}

	/**
	 * Sets a data loading handler at once. That handler will be fired when data loading state changes.
	 * 
	 * @param handler
	 *            New handler. May be null to reset the handler again.
	 */
	public void setDataLoadingHandler (N4DataLoadingHandler handler)
	{
		m_handler = handler;
	}

	/**
	 * @return Currently set handler (may be null).
	 */
	public N4DataLoadingHandler getDataLoadingHandler ()
	{
		return m_handler;
	}

	/**
	 * @return the current data loading state if the data loading is asynchronously running or null if no data loading is in progress.
	 */
	public N4DataLoadingState getDataLoadingState ()
	{
		return m_state;
	}

	/**
	 * Called when loading is completed or failed.
	 * 
	 * @param state
	 *            Loading-state to set. If it's different to current state then
	 *            the handler is fired.
	 */
	public void onDataLoadingFinished (N4DataLoadingState state)
	{
		// The handler fires only on an actual change, so repeated calls with the same state notify
		// once. Passing null after a state was set also fires the handler, with null.
		if (m_state != state)
		{
			// The state is stored before the handler runs, so the handler sees it through
			// getDataLoadingState.
			m_state = state;
			if (m_handler != null)
				m_handler.onDataLoadingFinished(this, state);
		}
	}
}
