/*
 * Document scanning client that forwards attribute and scan requests to native methods. Each
 * request builds a fresh ClientAction and passes it along with the callback and the application ID
 * and target device from the base class. The short overloads use a timeout of 30000 and removal
 * policy 0. The boolean from the native call is returned unchanged.
 */
package com.n4.framework.servicemessage.documentscanning;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceInstance;

public class DocumentScanningServiceClient extends DeviceServiceClient {

	public DocumentScanningServiceClient(String applicationId, NFDeviceInstance targetDevice) {
		super(applicationId, targetDevice);
	}

	public boolean scannerAttributes(ClientActionCallback<Attributes> callback) {
		return nativeScannerAttributes(30000, (byte)0, new ClientAction<Attributes>(), callback, this.applicationId, this.targetDevice);
	}

	public boolean scannerAttributes(ClientActionCallback<Attributes> callback, int timeout, byte removalPolicy) {
		return nativeScannerAttributes(timeout, removalPolicy, new ClientAction<Attributes>(), callback, this.applicationId, this.targetDevice);
	}

	public boolean scan(ClientActionCallback<Result> callback, ScanJobOptions options, int srcDevice) {
		// options and srcDevice pass through as given; this class does not check them.
		return nativeScan(30000, (byte)0, new ClientAction<Result>(), callback, this.applicationId, this.targetDevice, options, srcDevice);
	}

	public boolean scan(ClientActionCallback<Result> callback, int timeout, byte removalPolicy, ScanJobOptions options, int srcDevice) {
		return nativeScan(timeout, removalPolicy, new ClientAction<Result>(), callback, this.applicationId, this.targetDevice, options, srcDevice);
	}

	/**
	 * Static, so instance state reaches native code only through the applicationId and
	 * targetDevice arguments.
	 */
	private static native boolean nativeScan(int timeout, byte removalPolicy, ClientAction<Result> clientAction,
			ClientActionCallback<Result> callback, String applicationId, NFDeviceInstance targetDevice,
			ScanJobOptions options, int srcDevice);

	private static native boolean nativeScannerAttributes(int timeout, byte removalPolicy,
			ClientAction<Attributes> clientAction, ClientActionCallback<Attributes> callback, String applicationId,
			NFDeviceInstance targetDevice);
}
