/*
 * Starts and stops a Bluetooth low-energy scan that reports to a callback; start takes a threshold
 * plus key and address lists.
 */
package com.n4.framework.factory;

import java.util.List;

public interface N4BLEScanService {

	public boolean startBLEScanService(N4BLEScanServiceCallback callback, int threshold, List<String> keys, List<String> addresses);
	
	public boolean stopBLEScanService(N4BLEScanServiceCallback callback);
}
