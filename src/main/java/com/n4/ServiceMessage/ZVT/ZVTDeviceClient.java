/*
 * Gives Java callers asynchronous access to a payment terminal by forwarding each operation to a
 * static native bridge method. Every operation has two overloads: a short one that fixes timeout
 * at 30000 and flags at 0, and a long one that forwards the caller's values unchanged. Each call
 * builds a fresh ClientAction typed to the operation's result, then hands it, the caller's
 * callback, the inherited targetDeviceIdentifier and the operation arguments to the native side.
 * The method's boolean is whatever the native call returns, while the operation's data, such as a
 * ZVTPaymentRequestResult, reaches the caller through the callback.
 */
package com.n4.ServiceMessage.ZVT;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.ServiceClient;

public class ZVTDeviceClient extends ServiceClient {

	/**
	 * Each native call below reads the inherited targetDeviceIdentifier field rather than this
	 * parameter, so every operation on this client goes to the device it was built for.
	 */
	public ZVTDeviceClient(NFDeviceIdentifier target) {
		super(target);
	}

	/**
	 * Supplies discovery and configuration data together; a ZVTConfigurationData with only some
	 * isSet flags raised is passed as is, and the discovered device data comes back through the
	 * callback.
	 */
	public boolean connect(ClientActionCallback<ZVTDiscoveredData> callback, ZVTDiscoveryData discoveryData, ZVTConfigurationData configurationData) {
		return nativeConnect(30000, (byte) 0, new ClientAction<ZVTDiscoveredData>(), callback, targetDeviceIdentifier, discoveryData, configurationData);
	}

	/**
	 * Calling this with timeout 30000 and flags 0 behaves exactly like the short overload above.
	 */
	public boolean connect(ClientActionCallback<ZVTDiscoveredData> callback, int timeout, byte flags, ZVTDiscoveryData discoveryData, ZVTConfigurationData configurationData) {
		return nativeConnect(timeout, flags, new ClientAction<ZVTDiscoveredData>(), callback, targetDeviceIdentifier, discoveryData, configurationData);
	}

	/**
	 * The identifier and payment data are forwarded untouched; the payment outcome arrives as a
	 * ZVTPaymentRequestResult in the callback.
	 */
	public boolean executeTransaction(ClientActionCallback<ZVTPaymentRequestResult> callback, String identifier, ZVTPaymentRequestData paymentData) {
		return nativeExecuteTransaction(30000, (byte) 0, new ClientAction<ZVTPaymentRequestResult>(), callback, targetDeviceIdentifier, identifier, paymentData);
	}

	public boolean executeTransaction(ClientActionCallback<ZVTPaymentRequestResult> callback, int timeout, byte flags, String identifier, ZVTPaymentRequestData paymentData) {
		return nativeExecuteTransaction(timeout, flags, new ClientAction<ZVTPaymentRequestResult>(), callback, targetDeviceIdentifier, identifier, paymentData);
	}

	/**
	 * The callback is typed Void, so it signals completion only and carries no data; receiver and
	 * the approved decision go to the native side as given.
	 */
	public boolean confirmSignature(ClientActionCallback<Void> callback, int receiver, boolean approved) {
		return nativeConfirmSignature(30000, (byte) 0, new ClientAction<Void>(), callback, targetDeviceIdentifier, receiver, approved);
	}

	public boolean confirmSignature(ClientActionCallback<Void> callback, int timeout, byte flags, int receiver, boolean approved) {
		return nativeConfirmSignature(timeout, flags, new ClientAction<Void>(), callback, targetDeviceIdentifier, receiver, approved);
	}

	/**
	 * The outcome is reported as a ZVTDeviceStatusCode, whose findByValue yields null for codes it
	 * does not list.
	 */
	public boolean cancelTransaction(ClientActionCallback<ZVTDeviceStatusCode> callback, int receiver) {
		return nativeCancelTransaction(30000, (byte) 0, new ClientAction<ZVTDeviceStatusCode>(), callback, targetDeviceIdentifier, receiver);
	}

	public boolean cancelTransaction(ClientActionCallback<ZVTDeviceStatusCode> callback, int timeout, byte flags, int receiver) {
		return nativeCancelTransaction(timeout, flags, new ClientAction<ZVTDeviceStatusCode>(), callback, targetDeviceIdentifier, receiver);
	}

	/**
	 * result is a long and fullForced a boolean, both passed through without checks; the reply is
	 * a ZVTDeviceStatusCode like cancelTransaction's.
	 */
	public boolean confirmTransaction(ClientActionCallback<ZVTDeviceStatusCode> callback, int receiver, long result, boolean fullForced) {
		return nativeConfirmTransaction(30000, (byte) 0, new ClientAction<ZVTDeviceStatusCode>(), callback, targetDeviceIdentifier, receiver, result, fullForced);
	}

	public boolean confirmTransaction(ClientActionCallback<ZVTDeviceStatusCode> callback, int timeout, byte flags, int receiver, long result, boolean fullForced) {
		return nativeConfirmTransaction(timeout, flags, new ClientAction<ZVTDeviceStatusCode>(), callback, targetDeviceIdentifier, receiver, result, fullForced);
	}

	/**
	 * The transaction to reverse is named by traceNumber, and the reply uses the same
	 * ZVTPaymentRequestResult type as a payment.
	 */
	public boolean reverseTransaction(ClientActionCallback<ZVTPaymentRequestResult> callback, String traceNumber, ZVTReversalRequestData reversalData) {
		return nativeReverseTransaction(30000, (byte) 0, new ClientAction<ZVTPaymentRequestResult>(), callback, targetDeviceIdentifier, traceNumber, reversalData);
	}

	public boolean reverseTransaction(ClientActionCallback<ZVTPaymentRequestResult> callback, int timeout, byte flags, String traceNumber, ZVTReversalRequestData reversalData) {
		return nativeReverseTransaction(timeout, flags, new ClientAction<ZVTPaymentRequestResult>(), callback, targetDeviceIdentifier, traceNumber, reversalData);
	}

	/**
	 * Refunds reuse ZVTPaymentRequestData, the payment request type, and take both a traceNumber
	 * and an identifier; both are Strings, so swapping them still compiles.
	 */
	public boolean refundTransaction(ClientActionCallback<ZVTPaymentRequestResult> callback, String traceNumber, String identifier, ZVTPaymentRequestData refundData) {
		return nativeRefundTransaction(30000, (byte) 0, new ClientAction<ZVTPaymentRequestResult>(), callback, targetDeviceIdentifier, traceNumber, identifier, refundData);
	}

	public boolean refundTransaction(ClientActionCallback<ZVTPaymentRequestResult> callback, int timeout, byte flags, String traceNumber, String identifier, ZVTPaymentRequestData refundData) {
		return nativeRefundTransaction(timeout, flags, new ClientAction<ZVTPaymentRequestResult>(), callback, targetDeviceIdentifier, traceNumber, identifier, refundData);
	}

	/**
	 * Returns its data as a ZVTPaymentRequestResult, the same type as payments, reversals and
	 * refunds.
	 */
	public boolean repeatReceipt(ClientActionCallback<ZVTPaymentRequestResult> callback, String identifier, ZVTRepeatReceiptRequestData repeatReceiptData) {
		return nativeRepeatReceipt(30000, (byte) 0, new ClientAction<ZVTPaymentRequestResult>(), callback, targetDeviceIdentifier, identifier, repeatReceiptData);
	}

	public boolean repeatReceipt(ClientActionCallback<ZVTPaymentRequestResult> callback, int timeout, byte flags, String identifier, ZVTRepeatReceiptRequestData repeatReceiptData) {
		return nativeRepeatReceipt(timeout, flags, new ClientAction<ZVTPaymentRequestResult>(), callback, targetDeviceIdentifier, identifier, repeatReceiptData);
	}

	/**
	 * The argument order here is traceNumber then identifier, the reverse of executeStatusRequest
	 * and executeInitializationRequest; both are Strings, so a swapped call compiles silently.
	 */
	public boolean executeEndOfDay(ClientActionCallback<ZVTEndOfDayRequestResult> callback, String traceNumber, String identifier) {
		return nativeExecuteEndOfDay(30000, (byte) 0, new ClientAction<ZVTEndOfDayRequestResult>(), callback, targetDeviceIdentifier, traceNumber, identifier);
	}

	public boolean executeEndOfDay(ClientActionCallback<ZVTEndOfDayRequestResult> callback, int timeout, byte flags, String traceNumber, String identifier) {
		return nativeExecuteEndOfDay(timeout, flags, new ClientAction<ZVTEndOfDayRequestResult>(), callback, targetDeviceIdentifier, traceNumber, identifier);
	}

	/**
	 * Shares the ZVTStatusRequestResult type with executeStatusRequest but takes only a
	 * traceNumber.
	 */
	public boolean executeDiagnostics(ClientActionCallback<ZVTStatusRequestResult> callback, String traceNumber) {
		return nativeExecuteDiagnostics(30000, (byte) 0, new ClientAction<ZVTStatusRequestResult>(), callback, targetDeviceIdentifier, traceNumber);
	}

	public boolean executeDiagnostics(ClientActionCallback<ZVTStatusRequestResult> callback, int timeout, byte flags, String traceNumber) {
		return nativeExecuteDiagnostics(timeout, flags, new ClientAction<ZVTStatusRequestResult>(), callback, targetDeviceIdentifier, traceNumber);
	}

	/**
	 * showMobilePayments is forwarded as given; identifier comes before traceNumber, unlike
	 * executeEndOfDay.
	 */
	public boolean executeStatusRequest(ClientActionCallback<ZVTStatusRequestResult> callback, String identifier, String traceNumber, boolean showMobilePayments) {
		return nativeExecuteStatusRequest(30000, (byte) 0, new ClientAction<ZVTStatusRequestResult>(), callback, targetDeviceIdentifier, identifier, traceNumber, showMobilePayments);
	}

	public boolean executeStatusRequest(ClientActionCallback<ZVTStatusRequestResult> callback, int timeout, byte flags, String identifier, String traceNumber, boolean showMobilePayments) {
		return nativeExecuteStatusRequest(timeout, flags, new ClientAction<ZVTStatusRequestResult>(), callback, targetDeviceIdentifier, identifier, traceNumber, showMobilePayments);
	}

	/**
	 * Takes identifier before traceNumber and reports through a ZVTInitializationRequestResult.
	 */
	public boolean executeInitializationRequest(ClientActionCallback<ZVTInitializationRequestResult> callback, String identifier, String traceNumber) {
		return nativeExecuteInitializationRequest(30000, (byte) 0, new ClientAction<ZVTInitializationRequestResult>(), callback, targetDeviceIdentifier, identifier, traceNumber);
	}

	public boolean executeInitializationRequest(ClientActionCallback<ZVTInitializationRequestResult> callback, int timeout, byte flags, String identifier, String traceNumber) {
		return nativeExecuteInitializationRequest(timeout, flags, new ClientAction<ZVTInitializationRequestResult>(), callback, targetDeviceIdentifier, identifier, traceNumber);
	}

	/**
	 * mode and device are plain Strings passed through without checks, so any value reaches the
	 * native side.
	 */
	public boolean executeServiceMode(ClientActionCallback<ZVTServiceModeRequestResult> callback, String mode, String device) {
		return nativeExecuteServiceMode(30000, (byte) 0, new ClientAction<ZVTServiceModeRequestResult>(), callback, targetDeviceIdentifier, mode, device);
	}

	public boolean executeServiceMode(ClientActionCallback<ZVTServiceModeRequestResult> callback, int timeout, byte flags, String mode, String device) {
		return nativeExecuteServiceMode(timeout, flags, new ClientAction<ZVTServiceModeRequestResult>(), callback, targetDeviceIdentifier, mode, device);
	}

/* Native bridge functions */
	private static native boolean nativeConnect(int timeout, byte flags, ClientAction<ZVTDiscoveredData> clientAction, ClientActionCallback<ZVTDiscoveredData> callback, NFDeviceIdentifier targetDeviceIdentifier, ZVTDiscoveryData discoveryData, ZVTConfigurationData configurationData);
	/**
	 * These bridge methods are static, so each call receives the whole context, device identifier
	 * included, as arguments instead of reading instance state. Creating a new ClientAction per
	 * public call means no two requests share an action object.
	 */
	private static native boolean nativeExecuteTransaction(int timeout, byte flags, ClientAction<ZVTPaymentRequestResult> clientAction, ClientActionCallback<ZVTPaymentRequestResult> callback, NFDeviceIdentifier targetDeviceIdentifier, String identifier, ZVTPaymentRequestData paymentData);
	private static native boolean nativeConfirmSignature(int timeout, byte flags, ClientAction<Void> clientAction, ClientActionCallback<Void> callback, NFDeviceIdentifier targetDeviceIdentifier, int receiver, boolean approved);
	private static native boolean nativeCancelTransaction(int timeout, byte flags, ClientAction<ZVTDeviceStatusCode> clientAction, ClientActionCallback<ZVTDeviceStatusCode> callback, NFDeviceIdentifier targetDeviceIdentifier, int receiver);
	private static native boolean nativeConfirmTransaction(int timeout, byte flags, ClientAction<ZVTDeviceStatusCode> clientAction, ClientActionCallback<ZVTDeviceStatusCode> callback, NFDeviceIdentifier targetDeviceIdentifier, int receiver, long result, boolean fullForced);
	private static native boolean nativeReverseTransaction(int timeout, byte flags, ClientAction<ZVTPaymentRequestResult> clientAction, ClientActionCallback<ZVTPaymentRequestResult> callback, NFDeviceIdentifier targetDeviceIdentifier, String traceNumber, ZVTReversalRequestData reversalData);
	private static native boolean nativeRefundTransaction(int timeout, byte flags, ClientAction<ZVTPaymentRequestResult> clientAction, ClientActionCallback<ZVTPaymentRequestResult> callback, NFDeviceIdentifier targetDeviceIdentifier, String traceNumber, String identifier, ZVTPaymentRequestData refundData);
	private static native boolean nativeRepeatReceipt(int timeout, byte flags, ClientAction<ZVTPaymentRequestResult> clientAction, ClientActionCallback<ZVTPaymentRequestResult> callback, NFDeviceIdentifier targetDeviceIdentifier, String identifier, ZVTRepeatReceiptRequestData repeatReceiptData);
	private static native boolean nativeExecuteEndOfDay(int timeout, byte flags, ClientAction<ZVTEndOfDayRequestResult> clientAction, ClientActionCallback<ZVTEndOfDayRequestResult> callback, NFDeviceIdentifier targetDeviceIdentifier, String traceNumber, String identifier);
	private static native boolean nativeExecuteDiagnostics(int timeout, byte flags, ClientAction<ZVTStatusRequestResult> clientAction, ClientActionCallback<ZVTStatusRequestResult> callback, NFDeviceIdentifier targetDeviceIdentifier, String traceNumber);
	private static native boolean nativeExecuteStatusRequest(int timeout, byte flags, ClientAction<ZVTStatusRequestResult> clientAction, ClientActionCallback<ZVTStatusRequestResult> callback, NFDeviceIdentifier targetDeviceIdentifier, String identifier, String traceNumber, boolean showMobilePayments);
	private static native boolean nativeExecuteInitializationRequest(int timeout, byte flags, ClientAction<ZVTInitializationRequestResult> clientAction, ClientActionCallback<ZVTInitializationRequestResult> callback, NFDeviceIdentifier targetDeviceIdentifier, String identifier, String traceNumber);
	private static native boolean nativeExecuteServiceMode(int timeout, byte flags, ClientAction<ZVTServiceModeRequestResult> clientAction, ClientActionCallback<ZVTServiceModeRequestResult> callback, NFDeviceIdentifier targetDeviceIdentifier, String mode, String device);
}
