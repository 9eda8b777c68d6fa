package com.n4.framework.servicemessage;

import java.io.Serializable;

/**
 * One device as the device bus sees it: its identifier, how it is connected and the host
 * (SMF daemon) it is attached to.
 */
public class NFDeviceInstance implements Serializable {

	private NFDeviceIdentifier identifier;
	private NFDeviceConnection connection;
	private NFDeviceIdentifier host;

	public NFDeviceInstance() {
	}

	public NFDeviceIdentifier getIdentifier() {
		return this.identifier;
	}

	public void setIdentifier(NFDeviceIdentifier identifier) {
		this.identifier = identifier;
	}

	public NFDeviceConnection getConnection() {
		return this.connection;
	}

	public void setConnection(NFDeviceConnection connection) {
		this.connection = connection;
	}

	public NFDeviceIdentifier getHost() {
		return this.host;
	}

	public void setHost(NFDeviceIdentifier host) {
		this.host = host;
	}

	@Override
	public String toString() {
		return "NFDeviceInstance(identifier:" + identifier + ", connection:" + connection + ", host:" + host + ")";
	}
}
