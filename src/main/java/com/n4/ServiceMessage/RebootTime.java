package com.n4.ServiceMessage;

import java.io.Serializable;

/**
 * Time of day (hour 0-23, minute 0-59) at which the self-service terminal reboots.
 */
public class RebootTime implements Serializable {

	private byte hour;
	private byte minute;

	public RebootTime() {
	}

	public RebootTime(byte hour, byte minute) {
		this();
		this.hour = hour;
		this.minute = minute;
	}

	@Override
	public String toString() {
		return "RebootTime(hour:" + hour + ", minute:" + minute + ")";
	}
}
