/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.core.ui.control;

import android.content.Context;
import android.view.View;

/**
 * Button that switches the torch of the camera shown in a DataCaptureView.
 */
public class TorchSwitchControl extends View {

    public TorchSwitchControl(Context context) {
        super(context);
    }
}
