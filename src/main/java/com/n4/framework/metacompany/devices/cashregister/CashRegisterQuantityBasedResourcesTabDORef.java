/*
 * Typed reference to a CashRegisterQuantityBasedResourcesTab, built from the tab, two DisplayInfo
 * values and an N4URI. All its state and behaviour come from IDORef; this class fixes the generic
 * types and clones itself.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

@SuppressWarnings("serial")
public class CashRegisterQuantityBasedResourcesTabDORef 
    extends IDORef<PersistableDataObject, CashRegisterQuantityBasedResourcesTab>
{

    /** The version UID for this class */
    private final static long serialVersionUID = 20170303132531153L;

    public CashRegisterQuantityBasedResourcesTabDORef() {}

    public CashRegisterQuantityBasedResourcesTabDORef(CashRegisterQuantityBasedResourcesTab src, DisplayInfo displayInfo,
        DisplayInfo standardDisplayInfo, N4URI uri) 
    {
        super(src, displayInfo, standardDisplayInfo, uri);
    }

    protected CashRegisterQuantityBasedResourcesTabDORef(CashRegisterQuantityBasedResourcesTabDORef source, int level) 
    {
        super(source, level);
    }

    @Override
    protected DORef<CashRegisterQuantityBasedResourcesTab> _createClone(int cloneLevel) {
        return (new CashRegisterQuantityBasedResourcesTabDORef(this, cloneLevel));
    }
}
