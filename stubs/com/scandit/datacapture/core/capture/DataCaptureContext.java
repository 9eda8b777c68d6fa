/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.core.capture;

import com.scandit.datacapture.core.source.Camera;

/**
 * Ties a frame source to the capture modes that look at its frames.
 */
public final class DataCaptureContext {

    private final String m_licenseKey;
    private Camera m_frameSource;

    private DataCaptureContext(String licenseKey) {
        m_licenseKey = licenseKey;
    }

    public static DataCaptureContext forLicenseKey(String licenseKey) {
        return new DataCaptureContext(licenseKey);
    }

    public void setFrameSource(Camera frameSource) {
        m_frameSource = frameSource;
    }
}
