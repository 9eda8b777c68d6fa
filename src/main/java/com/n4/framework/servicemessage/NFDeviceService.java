package com.n4.framework.servicemessage;

import java.io.Serializable;

/**
 * One service on one device: the device instance and the service it offers. Pairing tokens are
 * kept per device service.
 */
public class NFDeviceService implements Serializable {

	private NFDeviceInstance device;
	private NFService deviceService;

	public NFDeviceService() {
	}

	public NFDeviceService(NFDeviceInstance device, NFService deviceService) {
		this();
		this.device = device;
		this.deviceService = deviceService;
	}

	public NFDeviceInstance getDevice() {
		return this.device;
	}

	public NFService getDeviceService() {
		return this.deviceService;
	}

	@Override
	public String toString() {
		return "NFDeviceService(device:" + device + ", deviceService:" + deviceService + ")";
	}
}
