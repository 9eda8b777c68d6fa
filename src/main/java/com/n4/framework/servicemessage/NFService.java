package com.n4.framework.servicemessage;

import java.io.Serializable;

/**
 * A service offered on the device bus, known by its name (e.g. "SelfServiceTerminal",
 * "RemoteSupportService"). isDeviceService tells a service of an attached device from one of
 * the host itself; pairingMode whether clients must pair first.
 */
public class NFService implements Serializable {

	private String name;
	private boolean isDeviceService;
	private NFServicePairingMode pairingMode;

	public NFService() {
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIsDeviceService(boolean isDeviceService) {
		this.isDeviceService = isDeviceService;
	}

	public void setPairingMode(NFServicePairingMode pairingMode) {
		this.pairingMode = pairingMode;
	}

	@Override
	public String toString() {
		return "NFService(name:" + name + ", isDeviceService:" + isDeviceService + ", pairingMode:" + pairingMode + ")";
	}
}
