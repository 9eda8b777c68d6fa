/*
 * Typed reference to a SalesVoucherCharging built on IDORef, whose constructors forward everything
 * to the superclass. The overrides only narrow types, casting the display info to
 * SalesVoucherChargingDisplayInfo and cloning into another SalesVoucherChargingDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to {@link SalesVoucherCharging}
 */
public class SalesVoucherChargingDORef extends IDORef<PersistableDataObject, SalesVoucherCharging> {

    /** serialVersionUID for the class */
    private static final long serialVersionUID = 20200512181328966L;

    /**
     * No-arg constructor, normally for internal usage (deserialization)
     */
    public SalesVoucherChargingDORef() {
        super();
    }

    public SalesVoucherChargingDORef(SalesVoucherCharging doInstance, DisplayInfo displayInfo, DisplayInfo pdoInstanceDisplayInfo, N4URI uri) {
        super(doInstance, displayInfo, pdoInstanceDisplayInfo, uri);
    }

    /** clone constructor */
    protected SalesVoucherChargingDORef(final SalesVoucherChargingDORef p_orig, int p_cloneMode) {
        super(p_orig, p_cloneMode);
    }

    @Override
    public SalesVoucherChargingDisplayInfo getDisplayInfo() {
      // A stored display info of another class throws ClassCastException here; a null one passes
      // the cast.
      return (SalesVoucherChargingDisplayInfo) super.getDisplayInfo();
    }

    @Override
    protected DORef<SalesVoucherCharging> _createClone(final int p_cloneMode) {
        // Cloning keeps the concrete reference class and passes the mode along.
        return new SalesVoucherChargingDORef(this, p_cloneMode);
    }
}
