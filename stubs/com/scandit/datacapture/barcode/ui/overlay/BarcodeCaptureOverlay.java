/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.barcode.ui.overlay;

import com.scandit.datacapture.barcode.capture.BarcodeCapture;
import com.scandit.datacapture.core.ui.DataCaptureView;
import com.scandit.datacapture.core.ui.viewfinder.RectangularViewfinder;

/**
 * Draws the codes a BarcodeCapture recognizes, and a viewfinder, over a DataCaptureView.
 */
public final class BarcodeCaptureOverlay {

    private final BarcodeCapture m_barcodeCapture;
    private final DataCaptureView m_view;
    private RectangularViewfinder m_viewfinder;

    private BarcodeCaptureOverlay(BarcodeCapture barcodeCapture, DataCaptureView view) {
        m_barcodeCapture = barcodeCapture;
        m_view = view;
    }

    public static BarcodeCaptureOverlay newInstance(BarcodeCapture barcodeCapture, DataCaptureView view) {
        return new BarcodeCaptureOverlay(barcodeCapture, view);
    }

    public void setViewfinder(RectangularViewfinder viewfinder) {
        m_viewfinder = viewfinder;
    }
}
