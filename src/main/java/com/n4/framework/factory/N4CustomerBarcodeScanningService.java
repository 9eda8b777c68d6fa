/*
 * Starts customer-facing barcode scanning that hands each barcode's type and text to a consumer,
 * and stops it.
 */
package com.n4.framework.factory;

import com.n4.framework.model.common.BarcodeType;

import java.util.function.BiConsumer;

public interface N4CustomerBarcodeScanningService {

	public void startCustomerBarcodeScanningService (BiConsumer<BarcodeType, String> barcodeBiConsumer );
	
	public void stopCustomerBarcodeScanningService();
}
