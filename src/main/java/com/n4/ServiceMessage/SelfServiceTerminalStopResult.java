package com.n4.ServiceMessage;

import java.io.Serializable;

/**
 * Result of stopping the self-service terminal client: whether the scheduled reboot was stopped
 * too. null when the client did not say.
 */
public class SelfServiceTerminalStopResult implements Serializable {

	private Boolean rebootStopped;

	public SelfServiceTerminalStopResult() {
	}

	public SelfServiceTerminalStopResult(Boolean rebootStopped) {
		this();
		this.rebootStopped = rebootStopped;
	}

	public Boolean isRebootStopped() {
		return this.rebootStopped;
	}
}
