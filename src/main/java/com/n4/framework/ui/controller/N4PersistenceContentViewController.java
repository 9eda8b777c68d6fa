package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;

/**
 * Delays persist() until changes settle. m_persistCount counts persist requests, and
 * m_lastPersistCount holds the count at the last successful persist; while they differ, unsaved
 * changes remain.
 */
public abstract class N4PersistenceContentViewController
	extends ContentViewController
{
	private static final long serialVersionUID = -9199039544572966338L;
	
	public void startPersist()
	{
		startPersist(TIMEOUT_START);
	}
	
	private void startPersist(int timeout)
	{
		synchronized(m_sync)
		{
			++m_persistCount;
			
			// Re-posting the callback resets the delay. For example, changes at 0s and 3s give one
			// persist at about 8s, not two.
			if (m_persistStarted)
				impl_removeCallbacks(m_persistHandler);
			else
				m_persistStarted = true;
			
			impl_postCallbackDelayed(m_persistHandler, timeout);
		}
	}
	
	private Promise<Void, ?> doPersist(boolean waiting)
	{
		final int persistCount;
		
		synchronized(m_sync)
		{
			if (m_persistCount == m_lastPersistCount)
				// No change occurred!
				return Promise.when(null);
			
			// Captured before persist() runs, so changes made during the persist leave the counts
			// unequal afterwards.
			persistCount = m_persistCount;
			
			if (m_lastPromise != null)
				// Return the same promise if called more than once
				return m_lastPromise;
			
			m_lastPromise = persist();
		}
		
		return handlePersistPromise(false, persistCount);
	}
	
	private Promise<Void, ?> waitForPersist()
	{
		final int persistCount;
		
		synchronized(m_sync)
		{
			if (m_persistCount == m_lastPersistCount)
				// No change occurred!
				return Promise.when(null);
				
			// Any pending timer is cancelled and the persist runs now, or after the one already
			// running.
			persistCount = m_persistCount;
			
			// Stop auto persist
			if (m_persistStarted)
			{
				impl_removeCallbacks(m_persistHandler);
				m_persistStarted = false;
			}
			
			// Check if already invoked
			if (m_lastPromise != null)
			{
				// Couldn't abort the last persist so start from there
				m_lastPromise = m_lastPromise.then(v -> doPersist(true), Promise.emptyFailureHandler());
			}
			else
				// Persist now
				m_lastPromise = doPersist(true);
		}
		
		return handlePersistPromise(true, persistCount);
	}
	
	private Promise<Void, ?> handlePersistPromise(boolean waiting, final int persistCount)
	{
		return m_lastPromise.then(v -> {
			synchronized (m_sync)
			{
				m_lastPromise = null;
				// Stores the count captured at the start rather than the current one, so changes
				// that arrived during the persist restart the timer with the shorter 2.5s delay.
				m_lastPersistCount = persistCount;
				
				// If the persist count changed then start persisting again
				if (persistCount != m_persistCount)
				{
					// If waiting we can just cancel the continuation and wait for suspend/dispose
					if (waiting)
					{
						if (m_persistStarted)
						{
							impl_removeCallbacks(m_persistHandler);
							m_persistStarted = false;
						}
					}
					else
						// Start again but now we have a shorter delay
						startPersist(TIMEOUT_RESTART);
				}		
				
				return null;
			}
		}, o ->
		{
			synchronized(m_sync)
			{
				// m_lastPersistCount is not updated on failure, so the changes still count as
				// unsaved and the retry after 5s still runs.
				m_lastPromise = null;
				
				if (waiting)
				{
					// If we get an error when waiting - just ignore and move on (as suspend must complete eventually).
					if (m_persistStarted)
					{
						impl_removeCallbacks(m_persistHandler);
						m_persistStarted = false;
					}
				}
				else
					// Try again in 5s
					startPersist(TIMEOUT_ERROR);
				
				return o;
			}
		});
	}
	
	@Override
	public Promise<Void, ?> resume()
	{
		if (m_changesEnabled)
			addChangeListener(this);
	
		// Call persist
		return persist();
	}
	
	@Override
	public Promise<Void, ?> suspend()
	{
		if (m_changesEnabled)
			removeChangeListener(this);
	
		// Wait for pending persists
		return waitForPersist().then(v -> super.suspend(), Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		if (m_changesEnabled)
			removeChangeListener(this);
		
		// Wait for pending persists
		return waitForPersist().then(v -> super.dispose(), Promise.emptyFailureHandler());
	}
	
	protected void enableChanges(boolean enabled)
	{
		if (m_changesEnabled != enabled)
		{
			m_changesEnabled = enabled;
			
			// Add or remove the change listener
			if (enabled)
				addChangeListener(this);
			else
				removeChangeListener(this);
		}
	}
	
	protected void enableAutoPersist(boolean persist)
	{
		if (m_autoPersistEnabled != persist)
		{
			m_autoPersistEnabled = persist;
			// Switching auto persist on or off always turns change listening on; it is never
			// turned off here.
			enableChanges(true);
		}
	}
	
	@Override
	public void onChanged(Event e)
	{
		// On a change event see if we should auto persist
		if (e instanceof ChangeEvent && m_autoPersistEnabled)
			startPersist();
	}
	
	protected abstract Promise<Void, ?> persist();
	
	/**
	 * Delays in milliseconds.
	 */
	private static final int TIMEOUT_START = 5000;
	private static final int TIMEOUT_RESTART = 2500;
	private static final int TIMEOUT_ERROR = 5000;
	
	private Object m_sync = new Object();
	private Promise<Void, ?> m_lastPromise = null;
	private int m_persistCount = 0;
	private int m_lastPersistCount = 0;
	private boolean m_persistStarted = false;
	private boolean m_changesEnabled = false;
	private boolean m_autoPersistEnabled = false;
	
	private Runnable m_persistHandler = new Runnable()
	{
		@Override
		public void run()
		{
			// The flag is cleared first, so a change during the persist posts a new callback
			// instead of removing one.
			m_persistStarted = false;
			doPersist(false);
		}
	};
}
