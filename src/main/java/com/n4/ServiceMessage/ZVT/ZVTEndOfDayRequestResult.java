package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

/**
 * Result of an end-of-day request to a ZVT terminal. InProgress results come before the final
 * one.
 */
public class ZVTEndOfDayRequestResult implements Serializable {

	private ZVTDeviceStatusCode statusCode;

	public ZVTEndOfDayRequestResult() {
	}

	public ZVTEndOfDayRequestResult(ZVTDeviceStatusCode statusCode) {
		this();
		this.statusCode = statusCode;
	}

	public ZVTDeviceStatusCode getStatusCode() {
		return this.statusCode;
	}
}
