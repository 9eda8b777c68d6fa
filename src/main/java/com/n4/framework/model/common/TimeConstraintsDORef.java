package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a TimeConstraints object, with PersistableDataObject as the other IDORef type
 * argument. Every constructor passes straight to the superclass.
 */
public class TimeConstraintsDORef extends IDORef<PersistableDataObject, TimeConstraints> {
    private static final long serialVersionUID = 20170719110427414L;

    public TimeConstraintsDORef() {
        super();
    }

    public TimeConstraintsDORef(TimeConstraints value, DisplayInfo displayInfo, DisplayInfo alternativeDisplayInfo, N4URI uri) {
        super(value, displayInfo, alternativeDisplayInfo, uri);
    }

    protected TimeConstraintsDORef(TimeConstraintsDORef original, int cloneDepth) {
        super(original, cloneDepth);
    }

    /**
     * Returning this subclass keeps a clone typed as TimeConstraintsDORef, and cloneDepth is
     * handed on through the copy constructor.
     */
    @Override
    protected DORef<TimeConstraints> _createClone(int cloneDepth) {
        return new TimeConstraintsDORef(this, cloneDepth);
    }

}
