/*
 * Device service that reports each scan through its event delegate as the scanned text and its
 * BarcodeType.
 */
package com.n4.framework.ui_api.ui.device;

import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.ui_api.ui.events.EventDelegate2;

public interface BarcodeDeviceService extends DeviceService {
    EventDelegate2<BarcodeDeviceService, String, BarcodeType> getEventDelegate();

    void setEventDelegate(EventDelegate2<BarcodeDeviceService, String, BarcodeType> eventDelegate);
}
