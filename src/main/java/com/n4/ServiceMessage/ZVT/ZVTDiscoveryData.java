/*
 * Describes where a ZVT payment terminal can be reached. The optional fields are read through
 * their isSet flags, because the getters alone cannot tell an unset field from its default.
 * toString builds its text only from the flagged fields.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

/**
 * Where to find a ZVT payment terminal: connection type, and optionally IP address, port and MAC
 * address. Each setter raises the field's isSet flag.
 */
public class ZVTDiscoveryData implements Serializable {

	/**
	 * Has no isSet flag, so toString always prints it, as "null" if it was never set.
	 */
	private ZVTConnectionType connectionType;
	private String ipAddress;
	private boolean isSet_ipAddress;
	/**
	 * Reads 0 until setPortNumber is called. Use isSetPortNumber to tell a set port of 0 from no
	 * port.
	 */
	private int portNumber;
	private boolean isSet_portNumber;
	private String macAddress;
	private boolean isSet_macAddress;

	public ZVTDiscoveryData() {
	}

	public void setConnectionType(ZVTConnectionType connectionType) {
		this.connectionType = connectionType;
	}

	public String getIpAddress() {
		return this.ipAddress;
	}

	/**
	 * The flag is raised even for a null argument, and then toString prints "ipAddress:null".
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
		this.isSet_ipAddress = true;
	}

	public boolean isSetIpAddress() {
		return this.isSet_ipAddress;
	}

	public int getPortNumber() {
		return this.portNumber;
	}

	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
		this.isSet_portNumber = true;
	}

	public boolean isSetPortNumber() {
		return this.isSet_portNumber;
	}

	public String getMacAddress() {
		return this.macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
		this.isSet_macAddress = true;
	}

	public boolean isSetMacAddress() {
		return this.isSet_macAddress;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("ZVTDiscoveryData(");
		s.append("connectionType:").append(connectionType);
		// For example, with only port 8080 set, the result is "ZVTDiscoveryData(connectionType:…,
		// portNumber:8080)".
		if (isSet_ipAddress) {
			s.append(", ipAddress:").append(ipAddress);
		}
		if (isSet_portNumber) {
			s.append(", portNumber:").append(portNumber);
		}
		if (isSet_macAddress) {
			s.append(", macAddress:").append(macAddress);
		}
		s.append(")");
		return s.toString();
	}
}
