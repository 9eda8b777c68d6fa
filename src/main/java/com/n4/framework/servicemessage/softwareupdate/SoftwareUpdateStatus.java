package com.n4.framework.servicemessage.softwareupdate;

/**
 * Progress of an urgent software update as the update service reports it.
 */
public enum SoftwareUpdateStatus {
	NO_UPDATE(0),
	NO_CONNECTION(1),
	DOWNLOADING(2),
	FINISHED_DOWNLOADING(3),
	DOWNLOAD_ABORTED(4);

	private final int value;

	private SoftwareUpdateStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static SoftwareUpdateStatus findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
