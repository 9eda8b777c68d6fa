/*
 * Holds six loyalty reward display fields on top of DisplayInfo and moves them between a key-value
 * map and the NFON serializer. The map constructor pulls each field out of the map by key, and
 * serializeToNFON writes the same keys back. The key strings in both places must therefore stay
 * spelled identically, including "rewardcollectionTargetType" with its lowercase c. toNFON writes
 * the "@type" tag and then calls serializeToNFON, which emits this class's non-null fields
 * followed by the superclass's. The setters and getters only store and return the fields, with no
 * checks.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType;
import com.n4.framework.metacompany.promotion.RewardCollectionTargetType;
import com.n4.framework.metacompany.promotion.RewardType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class LoyaltyRewardDisplayInfo extends DisplayInfo {
    /**
     * Java serialization compares this value when reading a stored instance, so changing it makes
     * previously serialized instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 201802271731428723L;

    @NFON_READ
    private LoyaltyProgramPromotionType m_loyaltyProgramPromotionType;
    @NFON_READ
    private RewardCollectionTargetType m_rewardcollectionTargetType;
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_rewardCollectionTargetRef;
    @NFON_READ
    private RewardType m_rewardType;
    @NFON_READ
    private String m_conditionDescription;
    @NFON_READ
    private String m_valueDescription;

    public LoyaltyRewardDisplayInfo() {
    }

    /**
     * The caller's map is mutated: each recognised key is removed as it is read, leaving only
     * entries not read here. A missing key or a null value leaves the field null, and a value of
     * the wrong type throws ClassCastException at its cast.
     */
    public LoyaltyRewardDisplayInfo( Map<String,Object> map ) {
        super(map);
        // Checked only after super(map) has run, so an empty map skips all six lookups and every
        // field stays null.
        if (map.isEmpty()) {
            return;
        }

        Object loyaltyProgramPromotionTypeValue = map.remove("loyaltyProgramPromotionType");
        if (loyaltyProgramPromotionTypeValue != null) {
            m_loyaltyProgramPromotionType = (LoyaltyProgramPromotionType)loyaltyProgramPromotionTypeValue;
        }
        Object rewardcollectionTargetTypeValue = map.remove("rewardcollectionTargetType");
        if (rewardcollectionTargetTypeValue != null) {
            m_rewardcollectionTargetType = (RewardCollectionTargetType)rewardcollectionTargetTypeValue;
        }
        Object rewardCollectionTargetRefValue = map.remove("rewardCollectionTargetRef");
        if (rewardCollectionTargetRefValue != null) {
            // The cast to the generic PDORef is unchecked, so only the raw PDORef type is verified
            // here. A reference to an unexpected data-object type is not caught at this point.
            m_rewardCollectionTargetRef = (PDORef<? extends PersistableDataObject>)rewardCollectionTargetRefValue;
        }
        Object rewardTypeValue = map.remove("rewardType");
        if (rewardTypeValue != null) {
            m_rewardType = (RewardType)rewardTypeValue;
        }
        Object conditionDescriptionValue = map.remove("conditionDescription");
        if (conditionDescriptionValue != null) {
            m_conditionDescription = (String)conditionDescriptionValue;
        }
        Object valueDescriptionValue = map.remove("valueDescription");
        if (valueDescriptionValue != null) {
            m_valueDescription = (String)valueDescriptionValue;
        }

    }

    public void setLoyaltyProgramPromotionType(LoyaltyProgramPromotionType m_loyaltyProgramPromotionType) {
        this.m_loyaltyProgramPromotionType = m_loyaltyProgramPromotionType;
    }

    public LoyaltyProgramPromotionType getLoyaltyProgramPromotionType() {
        return m_loyaltyProgramPromotionType;
    }

    public void setRewardcollectionTargetType(RewardCollectionTargetType m_rewardcollectionTargetType) {
        this.m_rewardcollectionTargetType = m_rewardcollectionTargetType;
    }

    public RewardCollectionTargetType getRewardcollectionTargetType() {
        return m_rewardcollectionTargetType;
    }

    public void setRewardCollectionTargetRef(PDORef<? extends PersistableDataObject> m_rewardCollectionTargetRef) {
        this.m_rewardCollectionTargetRef = m_rewardCollectionTargetRef;
    }

    public PDORef<? extends PersistableDataObject> getRewardCollectionTargetRef() {
        return m_rewardCollectionTargetRef;
    }

    public void setRewardType(RewardType m_rewardType) {
        this.m_rewardType = m_rewardType;
    }

    public RewardType getRewardType() {
        return m_rewardType;
    }

    public void setConditionDescription(String m_conditionDescription) {
        this.m_conditionDescription = m_conditionDescription;
    }

    public String getConditionDescription() {
        return m_conditionDescription;
    }

    public void setValueDescription(String m_valueDescription) {
        this.m_valueDescription = m_valueDescription;
    }

    public String getValueDescription() {
        return m_valueDescription;
    }

    /**
     * Null fields are skipped rather than written, so to the map constructor a null field and an
     * absent key look the same. This class's fields are written first, then super.serializeToNFON
     * appends the DisplayInfo fields to the same output. Any IOException from the serializer
     * propagates to the caller.
     */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        if (m_loyaltyProgramPromotionType != null) {
            api.serializeValue("loyaltyProgramPromotionType", m_loyaltyProgramPromotionType);
        }
        if (m_rewardcollectionTargetType != null) {
            api.serializeValue("rewardcollectionTargetType", m_rewardcollectionTargetType);
        }
        if (m_rewardCollectionTargetRef != null) {
            api.serializeValue("rewardCollectionTargetRef", m_rewardCollectionTargetRef);
        }
        if (m_rewardType != null) {
            api.serializeValue("rewardType", m_rewardType);
        }
        if (m_conditionDescription != null) {
            api.serializeValue("conditionDescription", m_conditionDescription);
        }
        if (m_valueDescription != null) {
            api.serializeValue("valueDescription", m_valueDescription);
        }
        super.serializeToNFON(api);
    }

    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // The type tag is written before any field and names this class; serializeToNFON then
        // appends the field values after it.
        api.serializeValue("@type","n4.metacompany.loyaltyprogram.LoyaltyRewardDisplayInfo");
        serializeToNFON(api);
    }

}
