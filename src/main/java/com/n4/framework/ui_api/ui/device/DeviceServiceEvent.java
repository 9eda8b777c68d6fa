/*
 * Callbacks for a service that detects a configurable device or changes state.
 */
package com.n4.framework.ui_api.ui.device;

public interface DeviceServiceEvent {
    void deviceServiceDetectedConfigurableDevice(DeviceService service, Object device);

    void deviceServiceChangedState(DeviceService s, DeviceServiceState state);
}
