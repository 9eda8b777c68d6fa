/*
 * Two static methods that take a device service, one also an array of controllers; neither body
 * has statements.
 */
package com.n4.framework.ui_api.ui.device;

import com.n4.framework.ui_api.app.controllers.UIController;

public class UIDeviceServiceHelper {
    public static void bindDeviceServiceToUIControllers(DeviceService deviceService, UIController[] controllers) {
    }

    public static void releaseDeviceService(DeviceService deviceService) {
    }
}
