package com.n4.framework.servicemessage.networkconfiguration;

/**
 * State of a network interface: not connected, link up (layer 2), or address configured (layer 3).
 */
public enum NetworkInterfaceStatus {
	NOT_CONNECTED(0),
	L2_CONNECTED(1),
	L3_CONFIGURED(2);

	private final int value;

	private NetworkInterfaceStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static NetworkInterfaceStatus findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
