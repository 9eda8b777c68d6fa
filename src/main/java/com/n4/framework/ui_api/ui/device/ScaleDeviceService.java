/*
 * Scale service whose event delegate delivers each reading as a mass Quantity paired with a
 * Boolean.
 */
package com.n4.framework.ui_api.ui.device;

import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.ui_api.ui.events.EventDelegate2;

public interface ScaleDeviceService extends DeviceService {
    EventDelegate2<ScaleDeviceService, Quantity<UnitOfMass>, Boolean> getEventDelegate();

    void setEventDelegate(EventDelegate2<ScaleDeviceService, Quantity<UnitOfMass>, Boolean> eventDelegate);
}
