package com.n4.framework.servicemessage;

/**
 * Base class for a SMF Client, that connects to a service exposed by a device.
 *
 */
public class DeviceServiceClient
{

    /**
     * application that is served by the device service, used in sent requests
     */
    public final String applicationId;

    /**
     * device that exposes the service
     */
    public final NFDeviceInstance targetDevice;

    /**
     * High priority can for example cause callback events that were delivered earlier to wait until this event
     * has been processed in the target remote app.
     */
    public static final byte DEFAULT_PRIORITY = 0;

    /**
     * 10_000 ms is 10 seconds.
     */
    public static final int DEFAULT_TIMEOUT_MS = 10_000;

    /**
     * Both fields are final and set only here.
     */
    public DeviceServiceClient(final String applicationId, final NFDeviceInstance targetDevice)
    {
        this.applicationId = applicationId;
        this.targetDevice = targetDevice;
    }

}
