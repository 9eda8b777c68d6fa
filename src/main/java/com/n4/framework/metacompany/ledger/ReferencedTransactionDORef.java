/*
 * Typed reference to a ReferencedTransaction built on IDORef, whose constructors pass the
 * instance, both display infos and the URI straight to the superclass. The two overrides only
 * narrow types: getDisplayInfo casts to ReferencedTransactionDisplayInfo and cloning yields
 * another ReferencedTransactionDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to {@link ReferencedTransaction}
 */
public class ReferencedTransactionDORef extends IDORef<PersistableDataObject, ReferencedTransaction> {

    /** serialVersionUID for the class */
    private static final long serialVersionUID = 20170214175658387L;

    /**
     * No-arg constructor, normally for internal usage (deserialization)
     */
    public ReferencedTransactionDORef() {
        super();
    }

    public ReferencedTransactionDORef(ReferencedTransaction doInstance, DisplayInfo displayInfo, DisplayInfo pdoInstanceDisplayInfo, N4URI uri) {
        super(doInstance, displayInfo, pdoInstanceDisplayInfo, uri);
    }

    /** clone constructor */
    protected ReferencedTransactionDORef(final ReferencedTransactionDORef p_orig, int p_cloneMode) {
        super(p_orig, p_cloneMode);
    }

    @Override
    public ReferencedTransactionDisplayInfo getDisplayInfo() {
      // A stored display info of another class throws ClassCastException here; a null one passes
      // the cast.
      return (ReferencedTransactionDisplayInfo) super.getDisplayInfo();
    }

    @Override
    protected DORef<ReferencedTransaction> _createClone(final int p_cloneMode) {
        // Cloning keeps the concrete reference class and passes the mode along.
        return new ReferencedTransactionDORef(this, p_cloneMode);
    }
}
