/*
 * Simulates a software update service with no real service behind it. A check always reports
 * status 10 at once. Starting an update reports status 10 one second later, through a handler that
 * posts to the sync view.
 */
package com.n4.framework.servicemessage;

import android.view.View;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultSoftwareUpdateService;
import com.n4.framework.factory.N4SoftwareUpdateServiceCallback;

public class N4TestSoftwareUpdateServiceClient extends N4DefaultSoftwareUpdateService implements Runnable {
	private View m_syncView;
	private N4SoftwareUpdateCallbackHandler m_callbackHandler;
	private int m_percent;

	public N4TestSoftwareUpdateServiceClient(View syncView) {
		m_syncView = syncView;
	}

	@Override
	public boolean checkSoftwareUpdate(N4SoftwareUpdateServiceCallback callback) {
		callback.onStatus(10, null);
		return true;
	}

	@Override
	public boolean startSoftwareUpdate(boolean silentInstallation, final N4SoftwareUpdateServiceCallback callback) {

		// Replaced on every start call; run uses whichever handler was set last.
		m_callbackHandler = new N4SoftwareUpdateCallbackHandler(m_syncView, callback);
		m_syncView.postDelayed(() -> {
			m_callbackHandler.updateStatus(10);
		}, 1000);
		return true;
	}

	/**
	 * Each run adds one to m_percent. Below 100 it reports status 100 with the percentage and runs
	 * again after 75 ms. At 100 it reports status 101 and runs again after 250 ms. The run after
	 * that exits the application.
	 */
	@Override
	public void run() {
		m_percent++;
		if (m_percent == 100) {
			m_callbackHandler.updateStatus(101);
			m_syncView.postDelayed(this, 250);
		} else if (m_percent > 100) {
			// simulated update finished, so exit now
			N4ApplicationTask.impl_exit_application();
		} else {
			m_callbackHandler.updateStatus(100, new Integer(m_percent));
			m_syncView.postDelayed(this, 75);
		}
	}

}
