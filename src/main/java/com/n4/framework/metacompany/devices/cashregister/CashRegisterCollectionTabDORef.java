/*
 * Typed reference to a CashRegisterCollectionTab. It can be created empty, from a target tab with
 * target and holder display infos and a URI, or by copying another reference with an op.
 * _createClone goes through the copy constructor so cloned references keep this concrete type.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class CashRegisterCollectionTabDORef
        extends IDORef<PersistableDataObject, CashRegisterCollectionTab> {

    private static final long serialVersionUID = 20170303132531145L;

    public CashRegisterCollectionTabDORef() {
    }

    public CashRegisterCollectionTabDORef(CashRegisterCollectionTab targetDO, DisplayInfo targetDisplayInfo, DisplayInfo holderDisplayInfo, N4URI n4URI) {
        super(targetDO, targetDisplayInfo, holderDisplayInfo, n4URI);
    }

    protected CashRegisterCollectionTabDORef(CashRegisterCollectionTabDORef srcRef, int op) {
        super(srcRef, op);
    }

    @Override
    protected DORef<CashRegisterCollectionTab> _createClone(final int op) {
        return new CashRegisterCollectionTabDORef(this, op);
    }
}
