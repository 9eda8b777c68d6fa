package com.n4.framework.servicemessage;

import java.io.Serializable;

/**
 * The pairing token an application holds for one service of a device.
 */
public class NFApplicationToken implements Serializable {

	private NFApplication app;
	private NFService deviceService;
	private String token;

	public NFApplicationToken() {
	}

	public void setApp(NFApplication app) {
		this.app = app;
	}

	public void setDeviceService(NFService deviceService) {
		this.deviceService = deviceService;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
