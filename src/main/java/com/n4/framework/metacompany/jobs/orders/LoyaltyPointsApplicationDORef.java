/*
 * Typed persistent reference to a LoyaltyPointsApplication. It adds no state of its own: it passes
 * the referenced object, the two DisplayInfo values and the generating address to IDORef, and
 * clones through its copy constructor.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Data reference to point to the persistent instance of LoyaltyPointsApplication
 */
public class LoyaltyPointsApplicationDORef
    extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, LoyaltyPointsApplication>
{
    public LoyaltyPointsApplicationDORef()
    {
    }

    public LoyaltyPointsApplicationDORef(LoyaltyPointsApplication doLoyaltyPointsApplication, DisplayInfo displayInfo, DisplayInfo supplementaryDisplayInfo, N4URI generatingAddress)
    {
        super(doLoyaltyPointsApplication, displayInfo, supplementaryDisplayInfo, generatingAddress);
    }

    protected LoyaltyPointsApplicationDORef(LoyaltyPointsApplicationDORef source, int nCloneLevel)
    {
        super(source, nCloneLevel);
    }

    @Override
    protected DORef<LoyaltyPointsApplication> _createClone(int nCloneLevel)
    {
        // Returning the concrete subclass means clones of this reference keep the
        // LoyaltyPointsApplicationDORef type.
        return new LoyaltyPointsApplicationDORef(this, nCloneLevel);
    }

    private static final long serialVersionUID = 20170214175656816L;
}//LoyaltyPointsApplicationDORef
