/*
 * Reference type for ExpenseEntry based on IDORef, which carries a secondary display info next to
 * the main one and the space URI, and returns display info typed as ExpenseEntryDisplayInfo.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ExpenseEntryDORef extends IDORef<PersistableDataObject, ExpenseEntry> {
    private static final long serialVersionUID = 20170214175657728L;
    
    public ExpenseEntryDORef() {}
    
    public ExpenseEntryDORef(final ExpenseEntry orig, final DisplayInfo displayInfo, final DisplayInfo secondaryDisplayInfo, final N4URI spaceURI) {
        super(orig, displayInfo, secondaryDisplayInfo, spaceURI);
    }
    
    @Override
    protected DORef<ExpenseEntry> _createClone(int flags) {
        return new ExpenseEntryDORef(this, flags);
    }
    
    protected ExpenseEntryDORef(ExpenseEntryDORef orig, int flags) {
        super(orig, flags);
    }
    
    /**
     * Throws ClassCastException if the stored display info is not an ExpenseEntryDisplayInfo.
     */
    public ExpenseEntryDisplayInfo getDisplayInfo() {
        return (ExpenseEntryDisplayInfo)super.getDisplayInfo();
    }
    
}
