package com.n4.framework.servicemessage;

import java.io.Serializable;

/**
 * How a device is reached: the connection type, an address (host name or IP, a USB device path,
 * or "" for the local host), an appendix (the port, or the USB device id) and optional parameters
 * with their isSet flag.
 */
public class NFDeviceConnection implements Serializable {

	private NFDeviceConnectionType type;
	private String address;
	private String appendix;
	private String parameters;
	private boolean isSet_parameters;

	public NFDeviceConnection() {
	}

	public NFDeviceConnection(NFDeviceConnectionType type, String address, String appendix, String parameters, boolean isSet_parameters) {
		this();
		this.type = type;
		this.address = address;
		this.appendix = appendix;
		this.parameters = parameters;
		this.isSet_parameters = isSet_parameters;
	}

	public NFDeviceConnectionType getType() {
		return this.type;
	}

	public void setType(NFDeviceConnectionType type) {
		this.type = type;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAppendix(String appendix) {
		this.appendix = appendix;
	}

	/**
	 * For example "NFDeviceConnection(type:IP, address:192.168.0.5, appendix:11111)".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("NFDeviceConnection(");
		sb.append("type:").append(type);
		sb.append(", address:").append(address);
		sb.append(", appendix:").append(appendix);
		if (isSet_parameters) {
			sb.append(", parameters:").append(parameters);
		}
		sb.append(")");
		return sb.toString();
	}
}
