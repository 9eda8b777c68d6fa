/*
 * Contract shared by hardware services: event delegates for detected configurable devices and for
 * state changes, the current DeviceServiceState, and the resume, suspend and dispose calls.
 */
package com.n4.framework.ui_api.ui.device;

import com.n4.framework.ui_api.ui.events.EventDelegate1;

public interface DeviceService {
    EventDelegate1<DeviceService, Object> getDetectedConfigurableDeviceEventDelegate();

    void setDetectedConfigurableDeviceEventDelegate(EventDelegate1<DeviceService, Object> eventDelegate);

    EventDelegate1<DeviceService, DeviceServiceState> getChangedStateEventDelegate();

    void setChangedStateEventDelegate(EventDelegate1<DeviceService, DeviceServiceState> eventDelegate);

    DeviceServiceState getCurrentState();

    void resume();

    void suspend();

    void dispose();
}
