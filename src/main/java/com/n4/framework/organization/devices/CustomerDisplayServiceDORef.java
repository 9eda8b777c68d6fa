/*
 * Typed reference to a CustomerDisplayService. CustomerDisplayService.getDOReference and
 * getCustomerDisplayServiceDOReference both pass this class to _getDOReference, so the references
 * that service produces are of this type. It adds no members beyond its constructors and clone
 * hook.
 */
package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a {@link CustomerDisplayService}
 * 
 */
public class CustomerDisplayServiceDORef extends IDORef<Device2, CustomerDisplayService>
{
    private static final long serialVersionUID = 20200218184626421L;

    /**
     * Default constructor for deserialization
     */
    public CustomerDisplayServiceDORef()
    {
    }

    /**
     * Constructor.
     */
    public CustomerDisplayServiceDORef(CustomerDisplayService dataObject, DisplayInfo displayInfo, DisplayInfo alternateDisplayInfo, N4URI serviceAccessPoint)
    {
        // The referenced object, its two display infos and the service access point are forwarded
        // unchanged to IDORef.
        super(dataObject, displayInfo, alternateDisplayInfo, serviceAccessPoint);
    }

    /**
     * Constructor.
     */
    protected CustomerDisplayServiceDORef(CustomerDisplayServiceDORef doRef, int cloningFlags)
    {
        super(doRef, cloningFlags);
    }

    @Override
    protected DORef<CustomerDisplayService> _createClone(int cloningFlags)
    {
        // Keeps clones of this reference at this concrete type.
        return new CustomerDisplayServiceDORef(this, cloningFlags);
    }
}
