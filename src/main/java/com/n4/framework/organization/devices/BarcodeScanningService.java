package com.n4.framework.organization.devices;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Concrete device service for barcode scanners. Beyond DeviceService it only adds the get-barcode
 * command.
 */
public class BarcodeScanningService extends DeviceService implements SupportsNFON {

    private static final long serialVersionUID = 20181204122713254L;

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
    public BarcodeScanningService() {}

    /**
     * Creates a new instance of the given device service type.
     *
     * @param deviceServiceType the device service type
     */
    public BarcodeScanningService(final DeviceServiceType deviceServiceType) {
    		super(deviceServiceType);
    }

    /**
     * Creates a clone of the provided object.
     *
     * @param object the object to clone
     * @param cloneAction the action requesting the new clone
     */
    protected BarcodeScanningService(final BarcodeScanningService object, final int cloneAction) {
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
        // Builds this exact type so a clone is still a BarcodeScanningService.
        return new BarcodeScanningService(this, cloneAction);
    }

    /**
     * Creates a new object, intended for server-side use only.
     *
     * If any of the parameters in the values are a DataObject the value will be expected to be of PersistedDataObject type.
     */
    public BarcodeScanningService(final Map<String, Object> values) {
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
        if ((o == null) || (!(o instanceof BarcodeScanningService))) {
            return false;
        } else {
        	return attributesEquals((BarcodeScanningService) o, true);
        }
    }

    /**
     * @param other {@linkplain N4Object} to check for equality
     * @param strict perform a strict attribute comparison
     *
     * @return true if the other instance is equal to <code>this</code> instance
     */
    protected boolean attributesEquals(final BarcodeScanningService other, final boolean strict) {
    	// No own attributes, so equality is entirely the inherited comparison.
    	return super.attributesEquals(other, strict);
    }

    // client side command API ----

    /**
     * Create a command that allows the user to get a barcode from this device.
     *
     * @param acceptedTypes the barcodes that the user will accept from the device.
     * @return the command that gets the barcode
     */
    public BatchableQueueableCommand<Void, Void> getGetBarcodeCommand(final DataEnumSet<BarcodeType> acceptedTypes) {
        // The key is the singular acceptedType though a set is passed; renaming it changes what
        // the command receives.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("acceptedType", acceptedTypes);
        // Targets this service instance and requires the N4 token scope permission group.
        final BatchableQueueableCommand<Void, Void> command =
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.devices.BarcodeScanningService.GetBarcodeCommand", PersistenceOperation.OTHER, "getBarcode", false, params,
                new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
        //store the accepted type
        command.setApplyCommandParameters(
            new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, acceptedTypes)}
        );
        return command;
    }
    
    // IDataObjectRef related methods ------------------

    @Override
    public IDORef<Device2, BarcodeScanningService> getDOReference(boolean reduced) {
        // Passes this class's own reference type so refs are BarcodeScanningServiceDORef.
        return _getDOReference(BarcodeScanningServiceDORef.class, reduced);
    }
    
    /**
     * A concrete implementation of IDataObjectRef<PersistableDataObject> that can be used for refs to all instances of this DO type.
     * 
     * SubclassesMUST override as part of getting a DOReference.  Overrides only need to define how to create the concrete reference.
     *
     * @param reduced true to create the reference without display infos
     */
    public BarcodeScanningServiceDORef getBarcodeScanningServiceDOReference(boolean reduced) {
        // The cast holds only while _getDOReference builds an instance of the class it is given.
        return (BarcodeScanningServiceDORef) _getDOReference(BarcodeScanningServiceDORef.class, reduced);
    }
    
    // NFON serialization ------------------

    @Override
    protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Written before the attributes so @type comes first in the output.
        serializer.serializeValue("@type", "n4.organization.devices.BarcodeScanningService");
        serializeToNFON(serializer);
    }

    @Override
    protected String getTypeShortName() {
    	// Type short name follows the package_class lower-case pattern.
    	return "devices_barcodescanningservice";
    }
    
}
