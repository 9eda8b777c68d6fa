/*
 * Starts and stops barcode scanning that reports to a callback. Start takes a decoders value, a
 * service name, barcode types and an emulation flag.
 */
package com.n4.framework.factory;

import com.n4.framework.servicemessage.barcodescanning.BarcodeType;

import java.util.List;

public interface N4BarcodeScanningService {

	public boolean startBarcodeScanningService(N4BarcodeScanningServiceCallback callback , int decoders , String serviceName , List<BarcodeType> bTypes ,boolean emulation);
	
	public boolean stopBarcodeScanningService( N4BarcodeScanningServiceCallback callback );
}
