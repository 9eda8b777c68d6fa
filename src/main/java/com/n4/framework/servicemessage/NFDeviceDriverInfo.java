package com.n4.framework.servicemessage;

import java.io.Serializable;

/**
 * Describes a device driver installed through the installing service. The program only passes it
 * on (DriverPackage, DeviceInstallingServiceClient.install).
 */
public class NFDeviceDriverInfo implements Serializable {
}
