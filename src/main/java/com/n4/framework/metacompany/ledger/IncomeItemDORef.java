/*
 * Holds a typed reference to an IncomeItem. It is built from the item, two display infos and an
 * N4URI identifier, and it is cloned through a copy constructor that keeps the clone mode.
 */
package com.n4.framework.metacompany.ledger;

@SuppressWarnings("all")
public class IncomeItemDORef extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, IncomeItem> {
    private static final long serialVersionUID = 20170214175657880L;

    public IncomeItemDORef() {
    }

    public IncomeItemDORef( IncomeItem referencedDO, com.n4.framework.model.DisplayInfo baseDisplayInfo, com.n4.framework.model.DisplayInfo subEntryDisplayInfo, com.n4.framework.model.common.uri.N4URI identifier) {
        super( referencedDO, baseDisplayInfo, subEntryDisplayInfo, identifier);
    }

    protected IncomeItemDORef( IncomeItemDORef source, int cloneMode) {
        super( source, cloneMode);
    }

    /**
     * Narrows the inherited display info by a cast. A display info of any other type throws
     * ClassCastException here.
     */
    @Override
    public IncomeItemDisplayInfo getDisplayInfo() {
        return (IncomeItemDisplayInfo)super.getDisplayInfo();
    }

    @Override
    protected com.n4.framework.model.DORef<IncomeItem> _createClone( int cloneMode) {
        return new IncomeItemDORef( this, cloneMode);
    }
}
