/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.barcode.capture;

import com.scandit.datacapture.barcode.data.Barcode;

import java.util.List;

/**
 * The codes recognized in the frame that was just processed.
 */
public class BarcodeCaptureSession {

    private final List<Barcode> m_newlyRecognizedBarcodes;

    public BarcodeCaptureSession(List<Barcode> newlyRecognizedBarcodes) {
        m_newlyRecognizedBarcodes = newlyRecognizedBarcodes;
    }

    public List<Barcode> getNewlyRecognizedBarcodes() {
        return m_newlyRecognizedBarcodes;
    }
}
