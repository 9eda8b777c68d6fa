/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.core.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.scandit.datacapture.core.capture.DataCaptureContext;
import com.scandit.datacapture.core.ui.control.TorchSwitchControl;

/**
 * The view that shows the camera preview of a capture context. Without a camera it shows
 * nothing but the controls added to it.
 */
public class DataCaptureView extends FrameLayout {

    private final DataCaptureContext m_dataCaptureContext;

    private DataCaptureView(Context context, DataCaptureContext dataCaptureContext) {
        super(context);
        m_dataCaptureContext = dataCaptureContext;
    }

    public static DataCaptureView newInstance(Context context, DataCaptureContext dataCaptureContext) {
        return new DataCaptureView(context, dataCaptureContext);
    }

    public void addControl(TorchSwitchControl control) {
        addView(control);
    }
}
