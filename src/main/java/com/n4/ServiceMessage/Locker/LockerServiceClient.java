/*
 * Sends locker commands (list, open, close and get state) to a device through static native
 * methods, handing each one a new ClientAction and the caller's typed callback. Each public method
 * has two overloads: one uses a 30000 ms timeout and priority 0, and the other takes both values
 * from the caller. The constructor passes the device id to ServiceClient, and each call reads the
 * inherited targetDeviceIdentifier.
 */
package com.n4.ServiceMessage.Locker;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.ServiceClient;

public class LockerServiceClient extends ServiceClient {

	public LockerServiceClient(NFDeviceIdentifier deviceId) {
		super(deviceId);
	}

	/**
	 * The boolean from the native call is returned unchanged, and the typed LockerListResult is
	 * left to the callback.
	 */
	public boolean listLockers(ClientActionCallback<LockerListResult> callback) {
		return nativeListLockers(30000, (byte) 0, new ClientAction<LockerListResult>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Makes the same request as the default overload, but timeoutMs and priority are passed
	 * straight through without any range check here.
	 */
	public boolean listLockers(ClientActionCallback<LockerListResult> callback, int timeoutMs, byte priority) {
		return nativeListLockers(timeoutMs, priority, new ClientAction<LockerListResult>(), callback, targetDeviceIdentifier);
	}

	/**
	 * This callback is typed with a bare LockerStatusCode, whereas closeLocker's callback gets a
	 * LockerState and getLockerState's gets a LockerStateResult.
	 */
	public boolean openLocker(ClientActionCallback<LockerStatusCode> callback, String lockerId) {
		return nativeOpenLocker(30000, (byte) 0, new ClientAction<LockerStatusCode>(), callback, targetDeviceIdentifier, lockerId);
	}

	public boolean openLocker(ClientActionCallback<LockerStatusCode> callback, int timeoutMs, byte priority, String lockerId) {
		return nativeOpenLocker(timeoutMs, priority, new ClientAction<LockerStatusCode>(), callback, targetDeviceIdentifier, lockerId);
	}

	public boolean closeLocker(ClientActionCallback<LockerState> callback, String lockerId) {
		return nativeCloseLocker(30000, (byte) 0, new ClientAction<LockerState>(), callback, targetDeviceIdentifier, lockerId);
	}

	public boolean closeLocker(ClientActionCallback<LockerState> callback, int timeoutMs, byte priority, String lockerId) {
		return nativeCloseLocker(timeoutMs, priority, new ClientAction<LockerState>(), callback, targetDeviceIdentifier, lockerId);
	}

	public boolean getLockerState(ClientActionCallback<LockerStateResult> callback, String lockerId) {
		return nativeGetLockerState(30000, (byte) 0, new ClientAction<LockerStateResult>(), callback, targetDeviceIdentifier, lockerId);
	}

	public boolean getLockerState(ClientActionCallback<LockerStateResult> callback, int timeoutMs, byte priority, String lockerId) {
		return nativeGetLockerState(timeoutMs, priority, new ClientAction<LockerStateResult>(), callback, targetDeviceIdentifier, lockerId);
	}

	/**
	 * Because these methods are static and hold no instance state, the device identifier and a new
	 * ClientAction must be passed on every call.
	 */
	private static native boolean nativeCloseLocker(int timeoutMs, byte priority, ClientAction<LockerState> currentAction,
											ClientActionCallback<LockerState> callback, NFDeviceIdentifier deviceId, String lockerId);
	
	private static native boolean nativeGetLockerState(int timeoutMs, byte priority, ClientAction<LockerStateResult> currentAction,
													ClientActionCallback<LockerStateResult> callback, NFDeviceIdentifier deviceId, String lockerId);
	
	private static native boolean nativeListLockers(int timeoutMs, byte priority, ClientAction<LockerListResult> currentAction,
												ClientActionCallback<LockerListResult> callback, NFDeviceIdentifier deviceId);
	
	private static native boolean nativeOpenLocker(int timeoutMs, byte priority, ClientAction<LockerStatusCode> currentAction,
												ClientActionCallback<LockerStatusCode> callback, NFDeviceIdentifier deviceId, String lockerId);

}
