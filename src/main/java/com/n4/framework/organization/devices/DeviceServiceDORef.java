/*
 * Typed reference to a plain DeviceService. DeviceService.getDOReference and
 * getDeviceServiceDOReference request this class from _getDOReference. The subclass services shown
 * override getDOReference with their own reference classes.
 */
package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a {@link DeviceService}
 * 
 */
public class DeviceServiceDORef extends IDORef<Device2, DeviceService>
{
    /**
     * Java serialization version. Changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20170214175703301L;

    /**
     * Default constructor for deserialization
     */
    public DeviceServiceDORef()
    {
    }

    /**
     * Constructor.
     */
    public DeviceServiceDORef(DeviceService dataObject, DisplayInfo displayInfo, DisplayInfo alternateDisplayInfo, N4URI serviceAccessPoint)
    {
        super(dataObject, displayInfo, alternateDisplayInfo, serviceAccessPoint);
    }

    /**
     * Constructor.
     */
    protected DeviceServiceDORef(DeviceServiceDORef doRef, int cloningFlags)
    {
        // The cloning flags are passed on unchanged to IDORef.
        super(doRef, cloningFlags);
    }

    @Override
    protected DORef<DeviceService> _createClone(int cloningFlags)
    {
        return new DeviceServiceDORef(this, cloningFlags);
    }

}
