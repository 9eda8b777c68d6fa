/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.core.source;

import java.util.function.Consumer;

public final class Camera {

    private TorchState m_desiredTorchState = TorchState.OFF;
    private FrameSourceState m_currentState = FrameSourceState.OFF;
    private CameraSettings m_settings;

    private Camera() {
    }

    /**
     * The default camera of the device, or null when the device has none. This stand-in has no
     * camera, so it always returns null.
     */
    public static Camera getDefaultCamera() {
        return null;
    }

    public void setDesiredTorchState(TorchState torchState) {
        m_desiredTorchState = torchState;
    }

    public TorchState getDesiredTorchState() {
        return m_desiredTorchState;
    }

    public void applySettings(CameraSettings settings) {
        m_settings = settings;
    }

    /**
     * Switches the camera on or off; whenDone, if given, receives whether the switch succeeded.
     */
    public void switchToDesiredState(FrameSourceState state, Consumer<Boolean> whenDone) {
        m_currentState = state;
        if (whenDone != null) {
            whenDone.accept(Boolean.TRUE);
        }
    }
}
