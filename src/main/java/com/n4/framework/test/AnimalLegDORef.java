/*
 * Typed reference to an AnimalLeg; its class is the one AnimalLeg passes to _getDOReference.
 * Beyond the superclass it only narrows the display-info getter and clones itself through its own
 * copy constructor.
 */
package com.n4.framework.test;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class AnimalLegDORef extends IDORef<PersistableDataObject, AnimalLeg>{

    private static final long serialVersionUID = 20170214175703772L;

    public AnimalLegDORef(){
        super();
    }

    public AnimalLegDORef(AnimalLeg pdo, DisplayInfo displayInfo, DisplayInfo objectDisplayInfo,N4URI refersTo){
        super(pdo,displayInfo,objectDisplayInfo,refersTo);
    }

    protected AnimalLegDORef(AnimalLegDORef other, int depth) {
        super(other, depth);
    }

    /**
     * Casts the stored display info, so it throws ClassCastException if that info is not an
     * AnimalLegDisplayInfo.
     */
    @Override
    public AnimalLegDisplayInfo getDisplayInfo() {
        return (AnimalLegDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Clones through the copy constructor so the depth is handed on to the superclass copy.
     */
    @Override
    protected DORef<AnimalLeg> _createClone(int depth) {
        return new AnimalLegDORef(this, depth);
    }
}
