/*
 * Takes BLE scan results and errors from a scan service and passes them to abstract handlers on
 * the UI thread of the given view. The scan threshold lives in system local storage under a fixed
 * key, so it persists across instances.
 */
package com.n4.framework.factory;

import android.view.View;

import com.n4.framework.servicemessage.blescan.BLEScanResult;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.util.List;

abstract public class N4BLEScanServiceCallback {
	
	private static final String BLEScanServiceThreshold = "BLEScanServiceThreshold";
	
	public Object scanService;
	private View m_view;

	public N4BLEScanServiceCallback(View view) {
		m_view = view;
	}
	
	public void handleShowException(final Exception e) {
		// Syncing through the view lets scan threads report errors while showException runs on the
		// UI thread.
		N4UISyncWithUIThread.syncWithUIThread(m_view, () -> showException(e));
	}
	
	public void handleScanResult(List<BLEScanResult> scanResults) {
		N4UISyncWithUIThread.syncWithUIThread(m_view, () -> setBLEScanResult(scanResults));
	}
	
	/*
	 * Get the stored scan threshold.
	 */
	public static int getThreshold() {			
		// Returns -40 when no threshold has been stored yet.
		return N4Factory.getInstance().getSystemLocalStorageAccess().getIntItem(BLEScanServiceThreshold, -40);
	}
	
	/*
	 * Store the scan threshold.
	 */
	public static void setThreshold(int threshold) {
		N4Factory.getInstance().getSystemLocalStorageAccess().setIntItem(BLEScanServiceThreshold, threshold);
	}

	abstract public void setBLEScanResult(List<BLEScanResult> scanResults);
	
	abstract public void showException(final Exception e);

}
