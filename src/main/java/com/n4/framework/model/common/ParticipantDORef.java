/*
 * Typed reference to a Participant, which Participant requests by passing this class to
 * _getDOReference in getDOReference and getParticipantDOReference. Every constructor defers to
 * IDORef, and cloning copies this reference at the requested depth.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Class representing a ParticipantDORef.
 * 
 */
public class ParticipantDORef extends IDORef<PersistableDataObject, Participant>{

    private static final long serialVersionUID = 20170214175702243L;


    public ParticipantDORef() {
    }

    public ParticipantDORef(Participant DO, DisplayInfo displayInfo, DisplayInfo matchDisplayInfo, N4URI matchURI) {
        super(DO, displayInfo, matchDisplayInfo, matchURI);
    }

    protected ParticipantDORef(ParticipantDORef template, int depth) {
        super(template, depth);
    }

    /**
     * Overridden so that a clone is again a ParticipantDORef rather than the parent type.
     */
    @Override
    protected DORef<Participant> _createClone(int depth) {
        return new ParticipantDORef(this, depth);
    }
}
