package com.n4.framework.servicemessage.softwareupdate;

/**
 * What an available update replaces. SYSTEM: the device's system image.
 */
public enum SoftwareUpdateType {
	SYSTEM(0);

	private final int value;

	private SoftwareUpdateType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static SoftwareUpdateType findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
