package com.n4.ServiceMessage.ZVT;

/**
 * Payment provider a ZVT terminal is run by; it selects the provider specific terminal setup.
 */
public enum ZVTPaymentProvider {
	Unknown(0),
	BSPayOne(1),
	Concardis(2),
	PaySquare(3),
	Computop(4),
	Intercard(5);

	private final int value;

	private ZVTPaymentProvider(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static ZVTPaymentProvider findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
