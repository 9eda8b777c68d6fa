package com.n4.framework.servicemessage.provisioning;

/**
 * Outcome of setting a device host's organization context: set for the first time, changed, or
 * already the requested one.
 */
public enum ResultCode {
	SUCCESS_INITIAL(0),
	SUCCESS_CHANGED(1),
	NOT_CHANGED(2);

	private final int value;

	private ResultCode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static ResultCode findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
