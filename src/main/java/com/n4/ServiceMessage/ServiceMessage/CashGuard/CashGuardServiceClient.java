/*
 * Exposes CashGuard device operations to Java by forwarding each call to a static native method.
 * Every operation has two overloads. The short one fills in a timeout of 30000 and priority 0, and
 * the long one passes the caller's timeout and priority through unchanged. Both build a new
 * ClientAction typed like the callback and add the inherited applicationId and targetDevice, so a
 * client stays bound to one application and device. Results come back through the callback as Void
 * or CashGuardTransactionResult, while the method itself returns only the native boolean.
 */
package com.n4.ServiceMessage.ServiceMessage.CashGuard;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceInstance;

/**
 * Holds no fields of its own; the only per-instance state is the applicationId and targetDevice
 * kept by DeviceServiceClient, which every operation below reads.
 */
public class CashGuardServiceClient extends DeviceServiceClient {
	/**
	 * Both arguments go straight to the parent, which supplies the applicationId and targetDevice
	 * fields used by each operation.
	 */
	public CashGuardServiceClient(String appID, NFDeviceInstance deviceInstance) {
		super(appID, deviceInstance);
	}

	/**
	 * The boolean named password is passed into the native method's param3 slot, and param1 and
	 * param2 keep their order. The 30000 timeout and priority 0 here match the values used by
	 * every other short overload.
	 */
	public boolean logIn(ClientActionCallback<Void> callback, int param1, int param2, boolean password) {
		return CashGuardServiceClient.nativeLogIn(30000, (byte) 0x00, new ClientAction<Void>(), callback, applicationId, targetDevice, param1, param2, password);
	}

	/**
	 * Same as the short form except that timeout and priority come from the caller; neither is
	 * range-checked before it reaches native code.
	 */
	public boolean logIn(ClientActionCallback<Void> callback, int timeout, byte priority, int param1, int param2, boolean password) {
		return CashGuardServiceClient.nativeLogIn(timeout, priority, new ClientAction<Void>(), callback, applicationId, targetDevice, param1, param2, password);
	}

	/**
	 * Takes nothing beyond the callback, so the native call receives only the defaults, a new
	 * ClientAction, and the bound application and device.
	 */
	public boolean logOut(ClientActionCallback<Void> callback) {
		return CashGuardServiceClient.nativeLogOut(30000, (byte) 0x00, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	public boolean logOut(ClientActionCallback<Void> callback, int timeout, byte priority) {
		return CashGuardServiceClient.nativeLogOut(timeout, priority, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	/**
	 * One of two operation pairs whose callback is typed CashGuardTransactionResult, the other
	 * being refundMoney, so the native side must deliver that type here.
	 */
	public boolean startTransaction(ClientActionCallback<CashGuardTransactionResult> callback, int param1) {
		return CashGuardServiceClient.nativeStartTransaction(30000, (byte) 0x00, new ClientAction<CashGuardTransactionResult>(), callback, applicationId, targetDevice, param1);
	}

	public boolean startTransaction(ClientActionCallback<CashGuardTransactionResult> callback, int timeout, byte priority, int param1) {
		return CashGuardServiceClient.nativeStartTransaction(timeout, priority, new ClientAction<CashGuardTransactionResult>(), callback, applicationId, targetDevice, param1);
	}

	/**
	 * The four extra arguments reach nativeEndTransaction in the same order and types (String,
	 * boolean, int, boolean). Swapping the two booleans would still compile, so their order
	 * matters.
	 */
	public boolean endTransaction(ClientActionCallback<Void> callback, String param1, boolean param2, int param3, boolean param4) {
		return CashGuardServiceClient.nativeEndTransaction(30000, (byte) 0x00, new ClientAction<Void>(), callback, applicationId, targetDevice, param1, param2, param3, param4);
	}

	public boolean endTransaction(ClientActionCallback<Void> callback, int timeout, byte priority, String param1, boolean param2, int param3, boolean param4) {
		return CashGuardServiceClient.nativeEndTransaction(timeout, priority, new ClientAction<Void>(), callback, applicationId, targetDevice, param1, param2, param3, param4);
	}

	/**
	 * cancelTransaction, disablePayin, enablePayin, empty and reset all share this shape: callback
	 * only, or callback plus timeout and priority. Each maps to its own native method with the
	 * same six-parameter signature.
	 */
	public boolean cancelTransaction(ClientActionCallback<Void> callback) {
		return CashGuardServiceClient.nativeCancelTransaction(30000, (byte) 0x00, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	public boolean cancelTransaction(ClientActionCallback<Void> callback, int timeout, byte priority) {
		return CashGuardServiceClient.nativeCancelTransaction(timeout, priority, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	public boolean disablePayin(ClientActionCallback<Void> callback) {
		return CashGuardServiceClient.nativeDisablePayin(30000, (byte) 0x00, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	public boolean disablePayin(ClientActionCallback<Void> callback, int timeout, byte priority) {
		return CashGuardServiceClient.nativeDisablePayin(timeout, priority, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	public boolean enablePayin(ClientActionCallback<Void> callback) {
		return CashGuardServiceClient.nativeEnablePayin(30000, (byte) 0x00, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	public boolean enablePayin(ClientActionCallback<Void> callback, int timeout, byte priority) {
		return CashGuardServiceClient.nativeEnablePayin(timeout, priority, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	public boolean empty(ClientActionCallback<Void> callback) {
		return CashGuardServiceClient.nativeEmpty(30000, (byte) 0x00, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	public boolean empty(ClientActionCallback<Void> callback, int timeout, byte priority) {
		return CashGuardServiceClient.nativeEmpty(timeout, priority, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	public boolean reset(ClientActionCallback<Void> callback) {
		return CashGuardServiceClient.nativeReset(30000, (byte) 0x00, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	public boolean reset(ClientActionCallback<Void> callback, int timeout, byte priority) {
		return CashGuardServiceClient.nativeReset(timeout, priority, new ClientAction<Void>(), callback, applicationId, targetDevice);
	}

	/**
	 * Like startTransaction, this reports through a CashGuardTransactionResult callback; the int,
	 * String and boolean follow in the order the native method expects.
	 */
	public boolean refundMoney(ClientActionCallback<CashGuardTransactionResult> callback, int param1, String param2, boolean param3) {
		return CashGuardServiceClient.nativeRefundMoney(30000, (byte) 0x00, new ClientAction<CashGuardTransactionResult>(), callback, applicationId, targetDevice, param1, param2, param3);
	}

	public boolean refundMoney(ClientActionCallback<CashGuardTransactionResult> callback, int timeout, byte priority, int param1, String param2, boolean param3) {
		return CashGuardServiceClient.nativeRefundMoney(timeout, priority, new ClientAction<CashGuardTransactionResult>(), callback, applicationId, targetDevice, param1, param2, param3);
	}

	/**
	 * The native declarations name the device parameter serialNumber, but the value passed is the
	 * NFDeviceInstance held as targetDevice. Every native method is static, so per-client state
	 * reaches native code only through these arguments.
	 */
	private static native boolean nativeLogIn(int timeout, byte priority, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, String appId, NFDeviceInstance serialNumber, int param1, int param2, boolean param3);

	private static native boolean nativeLogOut(int timeout, byte priority, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, String appId, NFDeviceInstance serialNumber);

	private static native boolean nativeStartTransaction(int timeout, byte priority, ClientAction<CashGuardTransactionResult> clientAction, ClientActionCallback<CashGuardTransactionResult> callback, String appId, NFDeviceInstance serialNumber, int param1);

	private static native boolean nativeEndTransaction(int timeout, byte priority, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, String appId, NFDeviceInstance serialNumber, String param1, boolean param2, int param3, boolean param4);

	private static native boolean nativeCancelTransaction(int timeout, byte priority, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, String appId, NFDeviceInstance serialNumber);

	private static native boolean nativeDisablePayin(int timeout, byte priority, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, String appId, NFDeviceInstance serialNumber);

	private static native boolean nativeEnablePayin(int timeout, byte priority, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, String appId, NFDeviceInstance serialNumber);

	private static native boolean nativeEmpty(int timeout, byte priority, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, String appId, NFDeviceInstance serialNumber);

	private static native boolean nativeReset(int timeout, byte priority, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, String appId, NFDeviceInstance serialNumber);

	private static native boolean nativeRefundMoney(int timeout, byte priority, ClientAction<CashGuardTransactionResult> clientAction, ClientActionCallback<CashGuardTransactionResult> callback, String appId, NFDeviceInstance serialNumber, int param1, String param2, boolean param3);
}
