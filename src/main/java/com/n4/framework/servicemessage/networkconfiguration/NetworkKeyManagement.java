package com.n4.framework.servicemessage.networkconfiguration;

/**
 * Key management of a WiFi network. KNOWN: a network already saved on the device, joined with its
 * stored credentials.
 */
public enum NetworkKeyManagement {
	NONE(0),
	WPA_PSK(1),
	WPA_EAP(2),
	KNOWN(3);

	private final int value;

	private NetworkKeyManagement(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static NetworkKeyManagement findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
