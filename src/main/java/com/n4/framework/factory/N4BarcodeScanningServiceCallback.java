/*
 * Turns a scan result into a single barcode callback on the view's UI thread, and forwards errors
 * the same way.
 */
package com.n4.framework.factory;

import android.view.View;

import com.n4.framework.servicemessage.barcodescanning.Barcode;
import com.n4.framework.servicemessage.barcodescanning.BarcodeType;
import com.n4.framework.servicemessage.barcodescanning.Frame;
import com.n4.framework.servicemessage.barcodescanning.Result;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.nio.ByteBuffer;
import java.util.List;

abstract public class N4BarcodeScanningServiceCallback {
	
	public Object scanningService;
	private View m_view;

	public N4BarcodeScanningServiceCallback(View view) {
		m_view = view;
	}
	
	public void handleShowException(Exception e) {
		
		N4UISyncWithUIThread.syncWithUIThread(m_view, () -> showException(e));
	}
	
	/**
	 * Only the first barcode of the first frame is reported. A result with no frames, or whose
	 * first frame has no barcodes, produces no callback at all.
	 */
	public void handleSetBarcode(Result result) {
		
		List<Frame>frames = result.getFrames();
		
		if( frames == null || frames.isEmpty()){
			return ;
		}
		
		List<Barcode> barcodes = frames.get( 0 ).getBarcodes();
		
		if(barcodes == null || barcodes.isEmpty()){
			return ;
		}
		
		Barcode barcode = barcodes.get( 0 );
		// Type, code and raw data are read from the barcode inside the lambda, when it runs on the
		// UI thread.
		N4UISyncWithUIThread.syncWithUIThread(m_view, () -> setBarcode(barcode.getType(),barcode.getCode(),barcode.getRawData()));
	}
	
	abstract public void showException(final Exception e);
	
	abstract public void setBarcode( BarcodeType type, String code, ByteBuffer data);
}
