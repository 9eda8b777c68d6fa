/*
 * Maps connection types to integer codes and back; findByValue returns null for any code other
 * than 0x0000 or 0x0001.
 */
package com.n4.ServiceMessage.ZVT;

public enum ZVTConnectionType {
	Unknown(0x0000), TCPIP(0x0001);

	private final int value;

	private ZVTConnectionType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static ZVTConnectionType findByValue(int value) {
		switch (value) {
		case 0x0000:
			return Unknown;
		case 0x0001:
			return TCPIP;
		default:
			return null;
		}
	}
}
