package com.n4.ServiceMessage;

import com.n4.ServiceMessage.ZVT.ZVTDiscoveryData;

import java.io.Serializable;

/**
 * What the self-service terminal client is started with: optionally the payment terminal to
 * connect to and the daily reboot time. Each is null when not given.
 */
public class SelfServiceTerminalStartParameters implements Serializable {

	private ZVTDiscoveryData terminalConnection;
	private RebootTime rebootTime;

	public SelfServiceTerminalStartParameters() {
	}

	public ZVTDiscoveryData getTerminalConnection() {
		return this.terminalConnection;
	}

	public void setTerminalConnection(ZVTDiscoveryData terminalConnection) {
		this.terminalConnection = terminalConnection;
	}

	public void setRebootTime(RebootTime rebootTime) {
		this.rebootTime = rebootTime;
	}
}
