package com.n4.framework.ui_api.ui.content.camera;

import android.content.Context;

import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.view.widget.camera.N4BarcodeScanView;

/**
 * The content API for a view which will use the camera to produce a barcode
 * scanner view. Results of the scan are passed to observers of
 * {@link #onScanResult}.
 *
 * @see com.n4.framework.ui_api.ui.content.ContentViewContent
 * @see com.n4.framework.view.widget.camera.N4BarcodeScanView
 * @see N4BarcodeResult
 */
public class BarcodeScanContent implements ContentViewContent {
	/**
	 * An event delegate used to notify observers that a barcode has been
	 * scanned, and specifically provides the N4BarcodeResult instance which 
	 * represents what was scanned.
	 */
	public final EventDelegate1<BarcodeScanContent, N4BarcodeResult> onScanResult;


	/**
	 * Created once here, so the final field is never null and listeners can attach before any view
	 * exists.
	 */
	public BarcodeScanContent() {
		this.onScanResult = new EventDelegate1<>();
	}

	public N4BarcodeScanView impl_createView(Context context) {
		// No reference to the view is kept; each call builds a new one bound to this content.
		// Scans come back through impl_scanResult.
		return new N4BarcodeScanView(context, this);
	}

	/**
	 * Internal method used to notify delegates of a scanned barcode result.
	 *
	 * @param result
	 * 		The result which was captured.
	 */
	public void impl_scanResult(N4BarcodeResult result) {
		// Listeners receive this content as the sender, followed by the scan result.
		this.onScanResult.onEvent(this, result);
	}
}
