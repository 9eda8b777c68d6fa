package com.n4.framework.servicemessage;

/**
 * Client of a host's device discovery service.
 */
public class NFDeviceDiscoveryServiceClient extends ServiceClient {

	public NFDeviceDiscoveryServiceClient(final NFDeviceIdentifier targetDeviceIdentifier) {
		super(targetDeviceIdentifier);
	}

	/**
	 * Asks the host to scan for attached devices. Uses a timeout of 30000 ms and priority 0.
	 */
	public boolean scanForDevices(ClientActionCallback<Void> callback) {
		return nativeScanForDevices(DEFAULT_TIMEOUT_MS, DEFAULT_PRIORITY, new ClientAction<Void>(), callback, targetDeviceIdentifier);
	}

	private static native boolean nativeScanForDevices(int timeoutMs, byte priority, ClientAction<Void> action, ClientActionCallback<Void> callback, NFDeviceIdentifier targetDeviceIdentifier);
}
