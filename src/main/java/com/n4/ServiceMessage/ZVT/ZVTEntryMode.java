package com.n4.ServiceMessage.ZVT;

/**
 * How the card was read for a payment.
 */
public enum ZVTEntryMode {
	MagnetStripe(0),
	ContactChip(1),
	Contactless(2);

	private final int value;

	private ZVTEntryMode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static ZVTEntryMode findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
