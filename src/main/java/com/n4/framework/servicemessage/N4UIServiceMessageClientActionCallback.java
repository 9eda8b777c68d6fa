package com.n4.framework.servicemessage;

import android.os.Handler;
import android.view.View;

import java.util.concurrent.CountDownLatch;

/**
 * A decorator around a callback handler which gets messages from the server
 * when service message clients perform actions. This specific take reads on the UI
 * thread using the provided view as means to get it's thread. 
 */

public class N4UIServiceMessageClientActionCallback<T> implements ClientActionCallback<T> {
	private View m_view;
	
	private ClientActionCallback<T> m_handler;
	
	private boolean m_handlerDone = false;
	
	private boolean m_waitOnMoreResults;
	
	public N4UIServiceMessageClientActionCallback(View view, ClientActionCallback<T> handler) {
		m_view = view;
		m_handler = handler;
	}
	
	/**
	 * An exception from the handler counts as false, so a failing handler stops further results
	 * instead of propagating.
	 */
	private boolean handle(final ClientAction<T> action, final boolean timedout) {
		try {
			return m_handler.handleResult(action, timedout);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Off the main thread with the view attached, the handler runs on the view's UI thread and
	 * this thread blocks until it finishes. Checking for the main thread avoids posting to itself
	 * and then waiting forever. An interrupt returns false, which ends further results.
	 */
	@Override
	public boolean handleResult(final ClientAction<T> action, final boolean timedout) {
		
		if (null != m_view && m_view.isAttachedToWindow() && !m_view.getContext().getMainLooper().isCurrentThread()) { 
			try {
				final CountDownLatch doneSignal = new CountDownLatch(1);
				new Handler(m_view.getContext().getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						
						m_waitOnMoreResults = handle (action, timedout);
						doneSignal.countDown();
					}
				});
				doneSignal.await();
			} catch (InterruptedException e) {
				m_waitOnMoreResults = false;
			}
			
			return m_waitOnMoreResults;
		
		} else {
			return handle (action, timedout);
		}
	}
	
}
