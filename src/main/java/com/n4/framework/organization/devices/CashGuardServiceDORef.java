/*
 * Typed reference to a CashGuardService, with Device2 as the first IDORef type argument. Its
 * constructors only forward to IDORef, and its clone hook makes sure copies keep this concrete
 * class.
 */
package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a {@link CashGuardService}
 * 
 */
public class CashGuardServiceDORef extends IDORef<Device2, CashGuardService>
{
    /**
     * Java serialization version. Changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 20190123155234202L;

    /**
     * Default constructor for deserialization
     */
    public CashGuardServiceDORef()
    {
    }

    /**
     * Constructor.
     */
    public CashGuardServiceDORef(CashGuardService dataObject, DisplayInfo displayInfo, DisplayInfo alternateDisplayInfo, N4URI serviceAccessPoint)
    {
        super(dataObject, displayInfo, alternateDisplayInfo, serviceAccessPoint);
    }

    /**
     * Constructor.
     */
    protected CashGuardServiceDORef(CashGuardServiceDORef doRef, int cloningFlags)
    {
        super(doRef, cloningFlags);
    }

    @Override
    protected DORef<CashGuardService> _createClone(int cloningFlags)
    {
        // Cloning goes through the protected copy constructor, so the copy is again a
        // CashGuardServiceDORef and not the generic parent type.
        return new CashGuardServiceDORef(this, cloningFlags);
    }
}
