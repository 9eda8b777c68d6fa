/*
 * A typed persistent reference to a ReceiptAction, handed out by ReceiptAction.getDOReference. It
 * narrows the display info to ReceiptActionDisplayInfo, and its clone hook keeps the subclass when
 * the reference is cloned.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.receipt;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class ReceiptActionDORef extends PDORef<ReceiptAction> {
    private static final long serialVersionUID = 20200717112825376L;

    public ReceiptActionDORef() {
    }

    public ReceiptActionDORef(ReceiptAction doInstance, DisplayInfo displayInfo, N4URI targetURI) {
        super(doInstance, displayInfo, targetURI);
    }

    protected ReceiptActionDORef(ReceiptActionDORef other, int cloneDepth) {
        super(other, cloneDepth);
    }

    @Override
    public ReceiptActionDisplayInfo getDisplayInfo() {
        // This cast fails with ClassCastException unless the stored display info was produced as a
        // ReceiptActionDisplayInfo.
        return (ReceiptActionDisplayInfo)super.getDisplayInfo();
    }

    @Override
    protected DORef<ReceiptAction> _createClone(int depth) {
        return (new ReceiptActionDORef(this, depth));
    }

}
