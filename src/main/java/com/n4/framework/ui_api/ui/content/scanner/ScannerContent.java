/*
 * Scanner screen content. impl_createView creates an N4ScannerContentView and hands it this object
 * via setAPI. impl_scanResult raises onScanResult for each barcode result, with this content
 * passed as the sender. The public infoBox field holds the scanner's info box.
 */
package com.n4.framework.ui_api.ui.content.scanner;

import android.content.Context;

import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.view.widget.scanner.N4ScannerContentView;

public class ScannerContent  implements ContentViewContent {
    public ScannerContentInfoBox<?>  infoBox;

    /**
     * Final, so subscribers attach to one delegate instance for the lifetime of the content.
     */
    public final EventDelegate1<ScannerContent, N4BarcodeResult> onScanResult = new EventDelegate1<>();

    public N4ScannerContentView impl_createView(final Context context) {
        final N4ScannerContentView view = new N4ScannerContentView(context);
        view.setAPI(this);
        return view;
    }

    public void impl_scanResult(final N4BarcodeResult result) {
        onScanResult.onEvent(this, result);
    }

}
