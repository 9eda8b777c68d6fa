/*
 * Device service whose event delegate delivers each reading as an untyped Object array.
 */
package com.n4.framework.ui_api.ui.device;

import com.n4.framework.ui_api.ui.events.EventDelegate1;

public interface IdentitySenseDeviceService extends DeviceService {
    EventDelegate1<IdentitySenseDeviceService, Object[]> getEventDelegate();

    void setEventDelegate(EventDelegate1<IdentitySenseDeviceService, Object[]> eventDelegate);
}
