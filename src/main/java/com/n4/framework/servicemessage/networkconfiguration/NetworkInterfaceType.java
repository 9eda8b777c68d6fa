/*
 * Lists the interface kinds, each with a fixed integer code; findByValue maps 0 and 1 back to
 * constants and returns null for any other code.
 */
package com.n4.framework.servicemessage.networkconfiguration;

public enum NetworkInterfaceType {
	
	ETHERNET (0), 
	WIFI (1);
	
	private final int value;
	private NetworkInterfaceType (int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	public static NetworkInterfaceType findByValue(int value) { 
		switch (value) {
		case 0:
			return ETHERNET;
		case 1:
			return WIFI;			
		default:
			return null;
		}
	}
}
