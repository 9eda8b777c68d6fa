/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.barcode.capture;

import com.scandit.datacapture.core.capture.DataCaptureContext;
import com.scandit.datacapture.core.source.CameraSettings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Capture mode that looks for codes in the frames of its context and tells its listeners. With
 * no camera there are no frames, so no listener is ever told of a code.
 */
public final class BarcodeCapture {

    private final DataCaptureContext m_context;
    private final BarcodeCaptureSettings m_settings;
    private final List<BarcodeCaptureListener> m_listeners = new CopyOnWriteArrayList<>();
    private boolean m_enabled = true;

    private BarcodeCapture(DataCaptureContext context, BarcodeCaptureSettings settings) {
        m_context = context;
        m_settings = settings;
    }

    public static BarcodeCapture forDataCaptureContext(DataCaptureContext context, BarcodeCaptureSettings settings) {
        return new BarcodeCapture(context, settings);
    }

    public static CameraSettings createRecommendedCameraSettings() {
        return new CameraSettings();
    }

    public void addListener(BarcodeCaptureListener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }
}
