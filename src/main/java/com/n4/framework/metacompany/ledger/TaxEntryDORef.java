package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a TaxEntry. Its owner type parameter is the general PersistableDataObject.
 */
public class TaxEntryDORef extends IDORef<PersistableDataObject, TaxEntry> {
    private static final long serialVersionUID = 20170214175658391L;

    /**
     * Constructor.
     */
    public TaxEntryDORef() {

    }

    /**
     * Constructor.
     * 
     * @param taxEntry_p the referenced tax entry
     * @param displayInfo_p display info of the reference
     * @param displayObjectInfo_p display info of the referenced object
     * @param reference_p the URI of the reference
     */
    public TaxEntryDORef(TaxEntry taxEntry_p, DisplayInfo displayInfo_p, DisplayInfo displayObjectInfo_p, N4URI reference_p) {
        // All arguments are passed to the superclass unchanged.
        super(taxEntry_p, displayInfo_p, displayObjectInfo_p, reference_p);
    }

    /**
     * Copy constructor.
     * 
     * @param copy_p the reference to copy
     * @param cloneMode_p int parameter passed on from {@link #_createClone(int)}
     */
    protected TaxEntryDORef(TaxEntryDORef copy_p, int cloneMode_p) {
        super(copy_p, cloneMode_p);
    }

    /**
     * Overridden so that clones stay TaxEntryDORef, which getTaxEntryDOReference casts to.
     */
    @Override
    protected DORef<TaxEntry> _createClone(int cloneMode_p) {
        return new TaxEntryDORef(this, cloneMode_p);
    }

}
