package com.n4.framework.servicemessage;

/**
 * Whether a client must pair with a service before using it. NONE: the service is open.
 */
public enum NFServicePairingMode {
	NONE(0);

	private final int value;

	private NFServicePairingMode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static NFServicePairingMode findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
