package com.n4.framework.servicemessage.barcodescanning;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceInstance;

import java.util.List;

/**
 * Sends scan requests to the barcode scanning service of targetDevice on behalf of applicationId.
 */
public class BarcodeScanningServiceClient extends DeviceServiceClient {

	public BarcodeScanningServiceClient(String applicationId, NFDeviceInstance targetDevice) {
		super(applicationId, targetDevice);
	}

	/**
	 * Starts scanning. The callback receives a Result for each batch of scanned frames and keeps
	 * getting them while it returns true. barcodeTypes limits the symbologies only when
	 * isSetBarcodeTypes is true.
	 *
	 * @return whether the request was sent; the outcome arrives in callback
	 */
	public boolean scan(ClientActionCallback<Result> callback, int timeoutMs, List<BarcodeType> barcodeTypes, boolean isSetBarcodeTypes) {
		return nativeScan(timeoutMs, DEFAULT_PRIORITY, new ClientAction<Result>(), callback, applicationId, targetDevice, barcodeTypes, isSetBarcodeTypes);
	}

	private static native boolean nativeScan(int timeoutMs, byte priority, ClientAction<Result> action, ClientActionCallback<Result> callback, String applicationId, NFDeviceInstance targetDevice, List<BarcodeType> barcodeTypes, boolean isSetBarcodeTypes);
}
