package com.n4.ServiceMessage;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.ServiceClient;

/**
 * Client of the self-service terminal (SST) service of the local SMF daemon. Both requests use a
 * timeout of 30000 ms and priority 0; the return value only says whether the request was sent.
 */
public class SelfServiceTerminalClient extends ServiceClient {

	public SelfServiceTerminalClient(final NFDeviceIdentifier targetDeviceIdentifier) {
		super(targetDeviceIdentifier);
	}

	public boolean start(ClientActionCallback<SelfServiceTerminalStartResult> callback, SelfServiceTerminalStartParameters startParams) {
		return nativeStart(DEFAULT_TIMEOUT_MS, DEFAULT_PRIORITY, new ClientAction<SelfServiceTerminalStartResult>(), callback, targetDeviceIdentifier, startParams);
	}

	public boolean stop(ClientActionCallback<SelfServiceTerminalStopResult> callback) {
		return nativeStop(DEFAULT_TIMEOUT_MS, DEFAULT_PRIORITY, new ClientAction<SelfServiceTerminalStopResult>(), callback, targetDeviceIdentifier);
	}

	private static native boolean nativeStart(int timeoutMs, byte priority, ClientAction<SelfServiceTerminalStartResult> action, ClientActionCallback<SelfServiceTerminalStartResult> callback, NFDeviceIdentifier targetDeviceIdentifier, SelfServiceTerminalStartParameters startParams);

	private static native boolean nativeStop(int timeoutMs, byte priority, ClientAction<SelfServiceTerminalStopResult> action, ClientActionCallback<SelfServiceTerminalStopResult> callback, NFDeviceIdentifier targetDeviceIdentifier);
}
