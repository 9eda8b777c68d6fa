/*
 * Typed reference to a LoyaltyProgramSubscription, and the class that subscription passes to
 * _getDOReference when asked for its reference. It adds no state of its own: each constructor
 * hands its arguments straight to IDORef, and _createClone sends cloning through the clone
 * constructor so that copies keep this subtype.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class LoyaltyProgramSubscriptionDORef extends IDORef<PersistableDataObject, LoyaltyProgramSubscription> {
    private static final long serialVersionUID = 20170214175658702L;

    /**
     * Empty constructor
     */
    public LoyaltyProgramSubscriptionDORef() {
        super();
    }
    
    /**
     * Binds the reference to a subscription object together with its global and session display
     * infos and its global id, all passed unchanged to IDORef.
     */
    public LoyaltyProgramSubscriptionDORef(LoyaltyProgramSubscription referencedDataObject, DisplayInfo globalDisplayInfo, DisplayInfo sessionDisplayInfo, N4URI globalId) {
        super(referencedDataObject, globalDisplayInfo, sessionDisplayInfo, globalId);
    }
    
    /**
     * Clone constructor. Creates a new DORef, cloned from source DORef.
     * 
     * @param source DORef to clone
     * @param cloneDepth maximum number of clone levels
     */
    protected LoyaltyProgramSubscriptionDORef(LoyaltyProgramSubscriptionDORef source, int cloneDepth) {
        super(source, cloneDepth);
    }

    @Override
    protected DORef<LoyaltyProgramSubscription> _createClone(int cloneDepth) {
        // Building the copy here, rather than in the base class, makes a clone come back as a
        // LoyaltyProgramSubscriptionDORef instead of a plain DORef.
        return new LoyaltyProgramSubscriptionDORef(this, cloneDepth);
    }
    
}
