/*
 * Client that uploads, downloads and installs files described by AssetMetaData on a target device,
 * bound to an application id and NFDeviceInstance at construction. Each operation has a short
 * overload using a 30000 timeout and flags 0, and a long overload taking both from the caller.
 * Every overload creates a new ClientAction typed to its result and forwards it, the caller's
 * callback and the stored ids to a native method. It then returns that method's boolean unchanged.
 */
package com.n4.framework.servicemessage.payment.configuration;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceInstance;
import com.n4.framework.servicemessage.payment.PaymentDeviceError;

public class ConfigurationClient extends DeviceServiceClient {
	public ConfigurationClient(
		String applicationId,
		NFDeviceInstance targetDevice
	) {
		super(applicationId, targetDevice);
	}
	/**
	 * The callback is typed to UploadResult. That class's fileTransferManagerToken field has the
	 * same name and int type as the token that installTransferredFile takes.
	 */
	public boolean uploadFile(
		ClientActionCallback<UploadResult> callback, 
		AssetMetaData meta
	) {
		boolean b = nativeUploadFile(
			30000,
			(byte) 0,
			new ClientAction<UploadResult>(),
			callback,
			this.applicationId,
			this.targetDevice,
			meta
		);
		return b;
	}
	public boolean uploadFile(
		ClientActionCallback<UploadResult> callback, 
		int timeout, 
		byte flags, 
		AssetMetaData meta
	) {
		boolean b = nativeUploadFile(
			timeout,
			flags,
			new ClientAction<UploadResult>(),
			callback,
			this.applicationId,
			this.targetDevice,
			meta
		);
		return b;
	}
	/**
	 * Unlike upload, download types its callback to a plain Integer rather than a result object.
	 */
	public boolean downloadFile(
		ClientActionCallback<Integer> callback, 
		AssetMetaData meta
	) {
		boolean b = nativeDownloadFile(
			30000,
			(byte) 0,
			new ClientAction<Integer>(),
			callback,
			this.applicationId,
			this.targetDevice,
			meta
		);
		return b;
	}
	public boolean downloadFile(
		ClientActionCallback<Integer> callback, 
		int timeout, 
		byte flags, 
		AssetMetaData meta
	) {
		boolean b = nativeDownloadFile(
			timeout,
			flags,
			new ClientAction<Integer>(),
			callback,
			this.applicationId,
			this.targetDevice,
			meta
		);
		return b;
	}
	/**
	 * Takes the int token separately from the metadata. The callback is typed to
	 * PaymentDeviceError, whose findByValue gives null for any code it does not list.
	 */
	public boolean installTransferredFile(
		ClientActionCallback<PaymentDeviceError> callback, 
		int fileTransferManagerToken, 
		AssetMetaData meta
	) {
		boolean b = nativeInstallTransferredFile(
			30000,
			(byte) 0,
			new ClientAction<PaymentDeviceError>(),
			callback,
			this.applicationId,
			this.targetDevice,
			fileTransferManagerToken, 
			meta
		);
		return b;
	}
	public boolean installTransferredFile(
		ClientActionCallback<PaymentDeviceError> callback, 
		int timeout, 
		byte flags, 
		int fileTransferManagerToken, 
		AssetMetaData meta
	) {
		boolean b = nativeInstallTransferredFile(
			timeout,
			flags,
			new ClientAction<PaymentDeviceError>(),
			callback,
			this.applicationId,
			this.targetDevice,
			fileTransferManagerToken, 
			meta
		);
		return b;
	}
	
	/**
	 * The native methods are private and static, so instance state reaches them only through the
	 * applicationId and targetDevice arguments that each wrapper passes.
	 */
	private static native boolean nativeDownloadFile(
		int timeout,
		byte flags,
		ClientAction<java.lang.Integer> callback,
		ClientActionCallback<java.lang.Integer> asyncFuture,
		String applicationId,
		NFDeviceInstance targetDevice,
		AssetMetaData meta
	);

	private static native boolean nativeInstallTransferredFile(
		int timeout,
		byte flags,
		ClientAction<PaymentDeviceError> callback,
		ClientActionCallback<PaymentDeviceError> asyncFuture,
		String applicationId,
		NFDeviceInstance targetDevice,
		int fileTransferManagerToken, 
		AssetMetaData meta
	);

	private static native boolean nativeUploadFile(
		int timeout,
		byte flags,
		ClientAction<UploadResult> callback,
		ClientActionCallback<UploadResult> asyncFuture,
		String applicationId,
		NFDeviceInstance targetDevice,
		AssetMetaData meta
	);
}
