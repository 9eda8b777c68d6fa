/*
 * Defines a Reward subtype that adds no fields of its own. Its constructors forward to Reward, and
 * cloning and equality keep the PromotionReward type. Display info and display objects are built
 * by JSONTransformator from named transforms. References are typed as PromotionRewardDORef, and
 * NFON output is tagged with this type's own @type before the inherited fields.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;

public class PromotionReward extends Reward implements SupportsNFON {
    private static final long serialVersionUID = 201802022046210703L;

    public PromotionReward() {
    }

    public PromotionReward(final PDORef<PriceRule> rewardTargetRef, final RewardSelectionType rewardSelectionType) {
        super(rewardTargetRef, rewardSelectionType);
    }

    protected PromotionReward(final PromotionReward src, final int copyMode) {
        super(src, copyMode);
    }

    /**
     * Goes through the copy constructor so the clone is a PromotionReward and not a plain Reward;
     * copyMode is passed on unchanged.
     */
    protected N4Object _createClone(final int copyMode) {
        return new PromotionReward(this, copyMode);
    }

    public PromotionReward(java.util.Map<java.lang.String, java.lang.Object> values) {
        super(values);
    }

    /**
     * An identical reference is equal at once. Null and any object that is not a PromotionReward
     * give false, and other instances are compared attribute by attribute in strict mode.
     */
    public boolean strictEquals(Object o) {
        if (this == o)
            return true;
        if (o != null && (o instanceof PromotionReward))
            return attributesEquals((PromotionReward) o, true);

        return false;
    }

    /**
     * Narrows the parameter type to PromotionReward; the comparison itself is entirely the
     * superclass's.
     */
    protected boolean attributesEquals(PromotionReward other, boolean strictly) {
        return super.attributesEquals(other, strictly);
    }

    protected DisplayInfo _createDisplayInfo() {
        // The transform is looked up by the class name plus a "##DisplayInfo" suffix, and the
        // result is cast, so any other result type fails with ClassCastException.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.PromotionReward##DisplayInfo", this, true, null);
    }

    public DisplayObject _createDisplayObject() {
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.PromotionReward##DisplayObject", this, true, null);
    }

    @Override
    public IDORef<? extends PersistableDataObject, PromotionReward> getDOReference(boolean reduced) {
        // Both reference getters request PromotionRewardDORef.class; this one returns it under the
        // wider IDORef type through an unchecked cast.
        return (IDORef<? extends PersistableDataObject, PromotionReward>) _getDOReference(com.n4.framework.metacompany.promotion.PromotionRewardDORef.class, reduced);
    }

    public PromotionRewardDORef getPromotionRewardDOReference(boolean reduced) {
        return (PromotionRewardDORef) _getDOReference(com.n4.framework.metacompany.promotion.PromotionRewardDORef.class, reduced);
    }


    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        super.serializeToNFON(api);
    }

    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.promotion.PromotionReward");
        serializeToNFON(api);
    }

    @Override
    protected String getTypeShortName() {
        return "promotion_reward";
    }

}
