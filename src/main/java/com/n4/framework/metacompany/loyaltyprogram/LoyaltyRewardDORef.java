/*
 * Typed reference to a LoyaltyReward, and the class that LoyaltyReward passes to _getDOReference.
 * Its constructors and clone path only hand their arguments to IDORef. Its one addition is a
 * getDisplayInfo that narrows the inherited display info to LoyaltyRewardDisplayInfo.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class LoyaltyRewardDORef extends IDORef<PersistableDataObject, LoyaltyReward> {
    private static final long serialVersionUID = 20180202204620914L;

    /**
     * Empty constructor
     */
    public LoyaltyRewardDORef() {
        super();
    }
    
    public LoyaltyRewardDORef(LoyaltyReward referencedDataObject, DisplayInfo globalDisplayInfo, DisplayInfo sessionDisplayInfo, N4URI globalId) {
        super(referencedDataObject, globalDisplayInfo, sessionDisplayInfo, globalId);
    }
    
    /**
     * Clone constructor. Creates a new DORef, cloned from source DORef.
     * 
     * @param source DORef to clone
     * @param cloneDepth maximum number of clone levels
     */
    protected LoyaltyRewardDORef(LoyaltyRewardDORef source, int cloneDepth) {
        super(source, cloneDepth);
    }

    @Override
    protected DORef<LoyaltyReward> _createClone(int cloneDepth) {
        // Going through the clone constructor keeps the copy's runtime type as LoyaltyRewardDORef.
        return new LoyaltyRewardDORef(this, cloneDepth);
    }
    
	@Override
	public LoyaltyRewardDisplayInfo getDisplayInfo() {
		// The cast lets a null display info through, but throws ClassCastException if the stored
		// display info is not a LoyaltyRewardDisplayInfo.
		return (LoyaltyRewardDisplayInfo)super.getDisplayInfo();
	}
}
