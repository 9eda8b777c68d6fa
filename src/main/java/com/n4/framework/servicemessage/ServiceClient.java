/*
 * Base holder for the device identifier a client targets, plus shared defaults: priority 0 and a
 * 30000 ms timeout.
 */
package com.n4.framework.servicemessage;

public class ServiceClient
{
    public static final byte DEFAULT_PRIORITY = 0;
    public static final int DEFAULT_TIMEOUT_MS = 30000;

    public final NFDeviceIdentifier targetDeviceIdentifier;

    public ServiceClient(final NFDeviceIdentifier targetDeviceIdentifier)
    {
        this.targetDeviceIdentifier = targetDeviceIdentifier;
    }
}
