package com.n4.framework.servicemessage;

/**
 * How a device is reached: on this host, over IP (address and port) or over USB.
 */
public enum NFDeviceConnectionType {
	LOCAL(0),
	IP(1),
	USB(2);

	private final int value;

	private NFDeviceConnectionType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static NFDeviceConnectionType findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
