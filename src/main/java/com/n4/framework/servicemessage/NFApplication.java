package com.n4.framework.servicemessage;

import java.io.Serializable;

/**
 * An application on a host of the device bus; pairing tokens belong to it.
 */
public class NFApplication implements Serializable {

	private String appId;
	private NFDeviceIdentifier host;

	public NFApplication() {
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setHost(NFDeviceIdentifier host) {
		this.host = host;
	}

	@Override
	public String toString() {
		return "NFApplication(appId:" + appId + ", host:" + host + ")";
	}
}
