package com.n4.ServiceMessage;

import com.n4.ServiceMessage.ZVT.ZVTDeviceStatusCode;

import java.io.Serializable;

/**
 * Result of starting the self-service terminal client: the status of the connection to its
 * payment terminal.
 */
public class SelfServiceTerminalStartResult implements Serializable {

	private ZVTDeviceStatusCode statusCode;

	public SelfServiceTerminalStartResult() {
	}

	public SelfServiceTerminalStartResult(ZVTDeviceStatusCode statusCode) {
		this();
		this.statusCode = statusCode;
	}

	public ZVTDeviceStatusCode getStatusCode() {
		return this.statusCode;
	}
}
