/*
 * Holds six reward attributes on top of DisplayInfo: a promotion type, a target type, a target
 * reference, a reward type, and condition and value descriptions. Instances are filled either
 * through setters or from a key-value map, and written out through the NFON serializer API. The
 * map constructor and serializeToNFON use the same six key names, so a rename must be made in both
 * places.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;

public class PromotionRewardDisplayInfo extends DisplayInfo {
    private static final long serialVersionUID = 201802271731430533L;

    @NFON_READ
    private RewardPromotionType m_rewardPromotionType;
    @NFON_READ
    private RewardTargetType m_rewardTargetType;
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_rewardTargetRef;
    @NFON_READ
    private RewardType m_rewardType;
    @NFON_READ
    private String m_conditionDescription;
    @NFON_READ
    private String m_valueDescription;

    public PromotionRewardDisplayInfo() {
    }

    /**
     * Runs the superclass constructor first on the same map, then takes each of the six keys out
     * of it with remove, so the caller's map no longer holds them afterwards. If the map is
     * already empty once the superclass has run, nothing is read. A missing key or null value
     * leaves the field null, and a value of the wrong type fails with ClassCastException at its
     * cast.
     */
    public PromotionRewardDisplayInfo(java.util.Map<java.lang.String, java.lang.Object> values) {
        super(values);
        if (values.isEmpty())
            return;
        Object value;

        value = values.remove("rewardPromotionType");
        if (value != null)
            m_rewardPromotionType = (RewardPromotionType) value;
        value = values.remove("rewardTargetType");
        if (value != null)
            m_rewardTargetType = (RewardTargetType) value;
        value = values.remove("rewardTargetRef");
        if (value != null)
            m_rewardTargetRef = (PDORef<? extends PersistableDataObject>) value;
        value = values.remove("rewardType");
        if (value != null)
            m_rewardType = (RewardType) value;
        value = values.remove("conditionDescription");
        if (value != null)
            m_conditionDescription = (java.lang.String) value;
        value = values.remove("valueDescription");
        if (value != null)
            m_valueDescription = (java.lang.String) value;
    }

    public void setRewardPromotionType(RewardPromotionType value) {
        this.m_rewardPromotionType = value;
    }

    public RewardPromotionType getRewardPromotionType() {
        return m_rewardPromotionType;
    }

    public void setRewardTargetType(RewardTargetType value) {
        this.m_rewardTargetType = value;
    }

    public RewardTargetType getRewardTargetType() {
        return m_rewardTargetType;
    }

    public void setRewardTargetRef(PDORef<? extends PersistableDataObject> value) {
        this.m_rewardTargetRef = value;
    }

    public PDORef<? extends PersistableDataObject> getRewardTargetRef() {
        return m_rewardTargetRef;
    }

    public void setRewardType(RewardType value) {
        this.m_rewardType = value;
    }

    public RewardType getRewardType() {
        return m_rewardType;
    }

    public void setConditionDescription(String value) {
        this.m_conditionDescription = value;
    }

    public String getConditionDescription() {
        return m_conditionDescription;
    }

    public void setValueDescription(String value) {
        this.m_valueDescription = value;
    }

    public String getValueDescription() {
        return m_valueDescription;
    }


    /**
     * Writes only non-null fields, so an unset attribute is left out rather than written as null.
     * This class's six fields go out in declaration order, ahead of the superclass's fields.
     */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        if (m_rewardPromotionType != null)
            api.serializeValue("rewardPromotionType", m_rewardPromotionType);
        if (m_rewardTargetType != null)
            api.serializeValue("rewardTargetType", m_rewardTargetType);
        if (m_rewardTargetRef != null)
            api.serializeValue("rewardTargetRef", m_rewardTargetRef);
        if (m_rewardType != null)
            api.serializeValue("rewardType", m_rewardType);
        if (m_conditionDescription != null)
            api.serializeValue("conditionDescription", m_conditionDescription);
        if (m_valueDescription != null)
            api.serializeValue("valueDescription", m_valueDescription);
        super.serializeToNFON(api);
    }

    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.promotion.PromotionRewardDisplayInfo");
        serializeToNFON(api);
    }

}
