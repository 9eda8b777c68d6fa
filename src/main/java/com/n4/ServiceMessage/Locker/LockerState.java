package com.n4.ServiceMessage.Locker;

/**
 * Door state of one locker.
 */
public enum LockerState {
	Unknown(0),
	Closed(1);

	private final int value;

	private LockerState(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static LockerState findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
