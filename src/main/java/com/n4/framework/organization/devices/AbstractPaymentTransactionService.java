package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Abstract base for payment transaction device services. It adds no attributes, so equality and
 * serialization defer to DeviceService. Only the reference class and type short name are its own.
 */
public abstract class AbstractPaymentTransactionService extends DeviceService implements SupportsNFON {

    private static final long serialVersionUID = 201809071128262083L;

	/**
     * Constructor required for de-serialization to work properly.
     */
    public AbstractPaymentTransactionService() {}

    /**
     * Creates a new instance of the given device service type.
     *
     * @param deviceServiceType the device service type
     */
    public AbstractPaymentTransactionService(final DeviceServiceType deviceServiceType) {
    		super(deviceServiceType);
    }

    /**
     * Creates a clone of the provided object.
     *
     * @param object the object to clone
     * @param cloneAction the action requesting the new clone
     */
    protected AbstractPaymentTransactionService(final AbstractPaymentTransactionService object, final int cloneAction) {
        super(object, cloneAction);
    }
    
    /**
     * Creates a new object, intended for server-side use only.
     */
    public AbstractPaymentTransactionService(final Map<String, Object> values) {
        super(values);
    }

    /**
     * Implementation of strict equals that checks all attributes in a strictly equals way to determine if the other
     * instance is the exact same instance or would have the same values if sent to and from a server.
     *
     * @param object the object to check for equality
     *
     * @return true if the objects are strictly equals (this excludes null objects)
     */
    @Override
    public boolean strictEquals(final Object object) {
        if (this == object) {
            return true;
        }
        // A subclass instance passes this check, and only the inherited attributes are compared.
        if ((object == null) || (!(object instanceof AbstractPaymentTransactionService))) {
            return false;
        } else {
        	return attributesEquals((AbstractPaymentTransactionService) object, true);
        }
    }

    protected boolean attributesEquals(final AbstractPaymentTransactionService other, final boolean strictEquals) {
		return super.attributesEquals(other, strictEquals);
	}

	@Override
    public IDORef<Device2, ? extends AbstractPaymentTransactionService> getDOReference(boolean reduced) {
        // Subclasses with their own reference class override this to pass that class instead.
        return _getDOReference(AbstractPaymentTransactionServiceDORef.class, reduced);
    }
    
    /**
     * A concrete implementation of IDataObjectRef<PersistableDataObject> that can be used for refs to all instances of this DO type.
     * 
     * SubclassesMUST override as part of getting a DOReference.  Overrides only need to define how to create the concrete reference.
     *
     * @param reduced true to create the reference without display infos
     */
    public AbstractPaymentTransactionServiceDORef getAbstractPaymentTransactionServiceDOReference(boolean reduced) {
        // The cast holds only while _getDOReference builds an instance of the class it is given.
        return (AbstractPaymentTransactionServiceDORef)_getDOReference(AbstractPaymentTransactionServiceDORef.class, reduced);
    }
    
    // NFON serialization ------------------

    @Override
    protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // No own fields, so only inherited attributes are written. No toNFON override here, so no
        // @type is added at this level.
        super.serializeToNFON(serializer);
    }

    @Override
    protected String getTypeShortName() {
    	// Type short name follows the package_class lower-case pattern used by the other device
    	// services.
    	return "devices_abstractpaymenttransactionservice";
    }
    
}
