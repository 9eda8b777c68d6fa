/*
 * Typed reference to a CashRegisterAbstractTab. It can be built empty, from a target tab with two
 * display infos and a URI, or as a copy of another reference with an op. _createClone uses the
 * copy constructor so that clones keep this reference type and the requested op.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class CashRegisterAbstractTabDORef
        extends IDORef<PersistableDataObject, CashRegisterAbstractTab> {

    private static final long serialVersionUID = 20170303132531143L;

    public CashRegisterAbstractTabDORef() {
    }

    public CashRegisterAbstractTabDORef(CashRegisterAbstractTab targetDO, DisplayInfo targetDisplayInfo, DisplayInfo holderDisplayInfo, N4URI n4URI) {
        super(targetDO, targetDisplayInfo, holderDisplayInfo, n4URI);
    }

    protected CashRegisterAbstractTabDORef(CashRegisterAbstractTabDORef srcRef, int op) {
        super(srcRef, op);
    }

    @Override
    protected DORef<CashRegisterAbstractTab> _createClone(final int op) {
        return new CashRegisterAbstractTabDORef(this, op);
    }
}
