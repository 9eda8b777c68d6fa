/*
 * Typed reference to a CashLedgerPeriod, returned by that class's reference getters. It narrows
 * its display info to CashLedgerPeriodDisplayInfo and clones into its own type.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class CashLedgerPeriodDORef extends PDORef<CashLedgerPeriod> {
    private static final long serialVersionUID = 20180420180723279L;

    public CashLedgerPeriodDORef() {}

    public CashLedgerPeriodDORef(final CashLedgerPeriod referencedDO, final DisplayInfo displayInfo, 
                                 final N4URI targetURI) {
        super(referencedDO, displayInfo, targetURI);
    }

    protected CashLedgerPeriodDORef(final CashLedgerPeriodDORef source, final int cloneMode) {
        super(source, cloneMode);
    }

    /**
     * This is only a cast, so a display info of any other type throws ClassCastException here.
     */
    @Override
    public CashLedgerPeriodDisplayInfo getDisplayInfo() {
        return (CashLedgerPeriodDisplayInfo)super.getDisplayInfo();
    }

    /**
     * Returns the concrete reference type, so clones keep the narrowed getters.
     */
    @Override
    protected DORef<CashLedgerPeriod> _createClone(final int cloneMode) {
        return new CashLedgerPeriodDORef(this, cloneMode);
    }
}
