/*
 * Typed reference to a PromotionReward whose constructors forward everything to IDORef. Cloning
 * keeps the PromotionRewardDORef type.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class PromotionRewardDORef extends IDORef<PersistableDataObject, PromotionReward> {

    private static final long serialVersionUID = 20180202204621070L;

    public PromotionRewardDORef() {
    }

    public PromotionRewardDORef(final PromotionReward pdo, final DisplayInfo displayInfo, final DisplayInfo displayInfoWithProperties, final N4URI n4URI) {
        super(pdo, displayInfo, displayInfoWithProperties, n4URI);
    }

    protected PromotionRewardDORef(final PromotionRewardDORef src, final int copyMode) {
        super(src, copyMode);
    }

    /**
     * Narrows the stored display info; one that is not a PromotionRewardDisplayInfo fails here
     * with ClassCastException.
     */
    public PromotionRewardDisplayInfo getDisplayInfo() {
        return (PromotionRewardDisplayInfo) super.getDisplayInfo();
    }

    protected DORef<PromotionReward> _createClone(final int copyMode) {
        return new PromotionRewardDORef(this, copyMode);
    }
}
