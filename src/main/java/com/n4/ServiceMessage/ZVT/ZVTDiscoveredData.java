package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

/**
 * Result of connecting to a ZVT terminal: the status, the terminal's device ID and, when the
 * terminal was found somewhere else than asked, where it was found (isSetDiscoveredData).
 */
public class ZVTDiscoveredData implements Serializable {

	private ZVTDeviceStatusCode statusCode;
	private String deviceId;
	private ZVTDiscoveryData discoveredData;
	private boolean isSet_discoveredData;

	public ZVTDiscoveredData() {
	}

	public ZVTDiscoveredData(ZVTDeviceStatusCode statusCode, String deviceId, ZVTDiscoveryData discoveredData, boolean isSet_discoveredData) {
		this();
		this.statusCode = statusCode;
		this.deviceId = deviceId;
		this.discoveredData = discoveredData;
		this.isSet_discoveredData = isSet_discoveredData;
	}

	public ZVTDeviceStatusCode getStatusCode() {
		return this.statusCode;
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public ZVTDiscoveryData getDiscoveredData() {
		return this.discoveredData;
	}

	public boolean isSetDiscoveredData() {
		return this.isSet_discoveredData;
	}
}
