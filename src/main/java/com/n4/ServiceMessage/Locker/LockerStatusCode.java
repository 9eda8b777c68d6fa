package com.n4.ServiceMessage.Locker;

/**
 * Outcome of a locker request.
 */
public enum LockerStatusCode {
	Success(0);

	private final int value;

	private LockerStatusCode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static LockerStatusCode findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
