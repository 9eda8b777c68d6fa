/*
 * Typed reference to a Pass, returned by Pass.getPassDOReference. It adds no state and only
 * narrows getDisplayInfo to PassDisplayInfo and makes clones stay PassDORef.
 */
package com.n4.framework.metacompany.passbook;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class PassDORef
extends PDORef<Pass> {
    private static final long serialVersionUID = 20180201135222997L;

    public PassDORef() {
    }

    public PassDORef(Pass object, DisplayInfo displayInfo, N4URI backRef) {
        super(object, displayInfo, backRef);
    }

    protected PassDORef(PassDORef dataObject, int cloneDepth) {
        super(dataObject, cloneDepth);
    }

    @Override
    public PassDisplayInfo getDisplayInfo() {
        // The cast throws ClassCastException if the stored display info is not a PassDisplayInfo.
        return (PassDisplayInfo)super.getDisplayInfo();
    }

    @Override
    protected DORef<Pass> _createClone(int cloneDepth) {
        return new PassDORef(this, cloneDepth);
    }
}
