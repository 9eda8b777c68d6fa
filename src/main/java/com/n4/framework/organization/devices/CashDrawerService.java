package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Concrete cash drawer service. Beyond CashDeviceService it only adds the open-drawer command.
 */
public class CashDrawerService extends CashDeviceService implements SupportsNFON {

    private static final long serialVersionUID = 20181204122713256L;

	/**
	 * Platform default for deviceServiceType is UNDEFINED.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    static {
        s_platformDefaultValues.put("deviceServiceType", DeviceServiceType.UNDEFINED);
    }

    /**
     * Constructor required for de-serialization to work properly.
     */
    public CashDrawerService() {}

    /**
     * Creates a new instance of the given device service type.
     *
     * @param deviceServiceType the device service type
     */
    public CashDrawerService(final DeviceServiceType deviceServiceType) {
    		super(deviceServiceType);
    }

    /**
     * Creates a clone of the provided object.
     *
     * @param object the object to clone
     * @param cloneAction the action requesting the new clone
     */
    protected CashDrawerService(final CashDrawerService object, final int cloneAction) {
        super(object, cloneAction);
    }
    
    /**
     * The actual clone implementation.
     * This method can be overridden to provide custom cloning (based on clone action) that extends to sub-component.
     *
     * @param cloneAction the actions that is being executed
     * @return a new instance of same exact this instance type, populated with this instance state
     */
    @Override
    protected N4Object _createClone(final int cloneAction) {
        // Builds this exact type so a clone is still a CashDrawerService.
        return new CashDrawerService(this, cloneAction);
    }

    /**
     * Creates a new object, intended for server-side use only.
     *
     * If any of the parameters in the values are a DataObject the value will be expected to be of PersistedDataObject type.
     */
    public CashDrawerService(final Map<String, Object> values) {
        super(values);
    }

    /**
     * Implementation of strict equals that checks all attributes in a strictly equals way to determine if the other
     * instance is the exact same instance or would have the same values if sent to and from a server.
     *
     * @param o the object to check for equality
     *
     * @return true if the objects are strictly equals (this excludes null objects)
     */
    @Override
    public boolean strictEquals(final Object o) {
        if (this == o) {
            return true;
        }
        // Subclass instances pass this check too.
        if ((o == null) || (!(o instanceof CashDrawerService))) {
            return false;
        } else {
        	return attributesEquals((CashDrawerService) o, true);
        }
    }

    /**
     * @param other {@linkplain N4Object} to check for equality
     * @param strict perform a strict attribute comparison
     *
     * @return true if the other instance is equal to <code>this</code> instance
     */
    protected boolean attributesEquals(final CashDrawerService other, final boolean strict) {
    	// No own attributes, so equality is entirely the inherited comparison.
    	return super.attributesEquals(other, strict);
    }

    // client side command API ----

    public BatchableQueueableCommand<Void, Void> getOpenDrawerCommand() {
        // Opening takes no arguments, so an empty map is sent rather than null.
        final Map<String, Object> params = new HashMap<String, Object>();
        // Targets this drawer instance and requires the N4 token scope permission group.
        final BatchableQueueableCommand<Void, Void> command =
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.devices.CashDrawerService.OpenDrawerCommand", PersistenceOperation.OTHER, "openDrawer", false, params,
                new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
        return command;
    }

    // IDataObjectRef related methods ------------------

    @Override
    public IDORef<Device2, CashDrawerService> getDOReference(boolean reduced) {
        // Passes this class's own reference type so refs are CashDrawerServiceDORef, not the
        // parent's.
        return _getDOReference(CashDrawerServiceDORef.class, reduced);
    }
    
    /**
     * A concrete implementation of IDataObjectRef<PersistableDataObject> that can be used for refs to all instances of this DO type.
     * 
     * SubclassesMUST override as part of getting a DOReference.  Overrides only need to define how to create the concrete reference.
     *
     * @param reduced true to create the reference without display infos
     */
    public CashDrawerServiceDORef getCashDrawerServiceDOReference(boolean reduced) {
        // The cast holds only while _getDOReference builds an instance of the class it is given.
        return (CashDrawerServiceDORef) _getDOReference(CashDrawerServiceDORef.class, reduced);
    }
    
    // NFON serialization ------------------

    @Override
    protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Written before the attributes so @type comes first in the output.
        serializer.serializeValue("@type", "n4.organization.devices.CashDrawerService");
        serializeToNFON(serializer);
    }

    @Override
    protected String getTypeShortName() {
    	// Type short name follows the package_class lower-case pattern.
    	return "devices_cashdrawerservice";
    }
    
}
