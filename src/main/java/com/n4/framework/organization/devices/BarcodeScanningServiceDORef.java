package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a BarcodeScanningService, created through getDOReference with this class.
 */
public class BarcodeScanningServiceDORef extends IDORef<Device2, BarcodeScanningService> {

    private static final long serialVersionUID = 20170214175703231L;

	/**
     * Constructor required for de-serialization to work properly.
     */
    public BarcodeScanningServiceDORef() {}

    /**
     * Creates a ref to a data object.
     *
     * @param refData the data object that is being referred to
     */
    public BarcodeScanningServiceDORef(final BarcodeScanningService refData,
                                    final DisplayInfo conciseDisplayInfo, final DisplayInfo verboseDisplayInfo, final N4URI targetUri) {
        // Display infos and target URI are handed to IDORef unchanged.
        super(refData, conciseDisplayInfo, verboseDisplayInfo, targetUri);
    }

    /**
     * Creates a clone of the provided object.
     *
     * @param object the object to clone
     * @param cloneAction the action requesting the new clone
     */
    protected BarcodeScanningServiceDORef(final BarcodeScanningServiceDORef object, final int cloneAction) {
        super(object, cloneAction);
    }

    @Override
    protected DORef<BarcodeScanningService> _createClone(final int cloneAction) {
        // Returns this concrete type so a cloned reference keeps its class.
        return new BarcodeScanningServiceDORef(this, cloneAction);
    }

	
}
