/*
 * Typed reference to a PollOption that only narrows IDORef's types. Constructors pass straight to
 * the superclass, cloning creates another PollOptionDORef, and getDisplayInfo casts the inherited
 * display info.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class PollOptionDORef extends IDORef<PersistableDataObject, PollOption> {

    private static final long serialVersionUID = 20170214175654614L;

    /** Empty constructor */
    public PollOptionDORef() {
        super();
    }


    /** Constructor storing the referenced object with its display infos and URI */
    public PollOptionDORef(PollOption dataObject,
                       DisplayInfo defaultDisplayInfo,
                       DisplayInfo aggregationDisplayInfo,
                       N4URI uri) {
        super(dataObject, defaultDisplayInfo, aggregationDisplayInfo, uri);
    }


    /* Clone constructor */
    protected PollOptionDORef(PollOptionDORef obj, int copyMode) {
        super(obj, copyMode);
    }

    @Override
    public PollOptionDisplayInfo getDisplayInfo() {
        // Whatever the superclass returns must be a PollOptionDisplayInfo; any other DisplayInfo
        // here makes the cast throw ClassCastException.
        return (PollOptionDisplayInfo)super.getDisplayInfo();
    }

    @Override
    protected DORef<PollOption> _createClone(int copyMode) {
        return new PollOptionDORef(this, copyMode);
    }

}
