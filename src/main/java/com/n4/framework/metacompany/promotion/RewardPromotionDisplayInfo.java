/*
 * Carries the display-level attributes of a reward promotion and writes them to NFON. Values
 * arrive either through the map constructor, which runs after the superclass has seen the map and
 * removes each key it reads, or through the setters; the no-argument constructor leaves every
 * field null. serializeToNFON writes the non-null fields and then hands the same serializer to
 * DisplayInfo, while toNFON writes the type tag first. Reading and writing use the same literal
 * key strings, so a renamed key must change in both the constructor and serializeToNFON.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class RewardPromotionDisplayInfo extends DisplayInfo {

    private static final long serialVersionUID = 20190524194621973L;

    @NFON_READ
    private RewardPromotionType m_rewardPromotionType;

    @NFON_READ
    private RewardTargetType m_rewardTargetType;

    /**
     * Wildcard reference to the reward target; the constructor's cast to it is unchecked, so the
     * referenced type is not verified at runtime.
     */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_rewardTargetRef;

    @NFON_READ
    private RewardType m_rewardType;

    @NFON_READ
    private String m_conditionDescription;

    @NFON_READ
    private String m_valueDescription;

    @NFON_READ
    private String m_description;

    @NFON_READ
    private String m_shortDescription;

    /**
     * Null and an empty list differ here: only null is left out of the serialized output.
     */
    @NFON_READ
    private DataList<RewardInvitationRuleExpressionType> m_limitations;

    /**
     * Boxed so that null can mean not set; null is not serialized, while false is written just as
     * true is.
     */
    @NFON_READ
    private Boolean m_hasTimeConstraints;


    /**
     * Passes the map to DisplayInfo first, so the superclass sees every entry before this class
     * removes its own keys. Afterwards the map holds only entries neither class consumed. A
     * missing key or a null value leaves the field null, and a value of the wrong type throws
     * ClassCastException, leaving the later keys still in the map.
     */
    public RewardPromotionDisplayInfo(Map<String,Object> displayInfoParameters) {
        super(displayInfoParameters);
        // The check comes after the super call, so a map the superclass has already emptied also
        // ends reading here.
        if (displayInfoParameters.isEmpty()) return;

        // For example, a map holding only rewardType and description sets those two fields, leaves
        // the other eight null, and comes back with both keys removed.
        Object rewardPromotionType = displayInfoParameters.remove("rewardPromotionType");
        if (rewardPromotionType != null) m_rewardPromotionType = (RewardPromotionType) rewardPromotionType;

        Object rewardTargetType = displayInfoParameters.remove("rewardTargetType");
        if (rewardTargetType != null) m_rewardTargetType = (RewardTargetType) rewardTargetType;

        Object rewardTargetRef = displayInfoParameters.remove("rewardTargetRef");
        if (rewardTargetRef != null) m_rewardTargetRef = (PDORef<? extends PersistableDataObject>) rewardTargetRef;

        Object rewardType = displayInfoParameters.remove("rewardType");
        if (rewardType != null) m_rewardType = (RewardType) rewardType;

        Object conditionDescription = displayInfoParameters.remove("conditionDescription");
        if (conditionDescription != null) m_conditionDescription = (String) conditionDescription;

        Object valueDescription = displayInfoParameters.remove("valueDescription");
        if (valueDescription != null) m_valueDescription = (String) valueDescription;

        Object description = displayInfoParameters.remove("description");
        if (description != null) m_description = (String) description;

        Object shortDescription = displayInfoParameters.remove("shortDescription");
        if (shortDescription != null) m_shortDescription = (String) shortDescription;

        Object limitations = displayInfoParameters.remove("limitations");
        if (limitations != null) m_limitations = (DataList<RewardInvitationRuleExpressionType>) limitations;

        Object hasTimeConstraints = displayInfoParameters.remove("hasTimeConstraints");
        if (hasTimeConstraints != null) m_hasTimeConstraints = (Boolean) hasTimeConstraints;

    }

    /**
     * Leaves every field null, so serializing such an instance writes none of this class's keys.
     */
    public RewardPromotionDisplayInfo() {
    }


    public void setRewardPromotionType(RewardPromotionType rewardPromotionType) {
        m_rewardPromotionType = rewardPromotionType;
    }

    public RewardPromotionType getRewardPromotionType() {
        return m_rewardPromotionType;
    }

    public void setRewardTargetType(RewardTargetType rewardTargetType) {
        m_rewardTargetType = rewardTargetType;
    }

    public RewardTargetType getRewardTargetType() {
        return m_rewardTargetType;
    }

    public void setRewardTargetRef(PDORef<? extends PersistableDataObject> rewardTargetRef) {
        m_rewardTargetRef = rewardTargetRef;
    }

    public PDORef<? extends PersistableDataObject> getRewardTargetRef() {
        return m_rewardTargetRef;
    }

    public void setRewardType(RewardType rewardType) {
        m_rewardType = rewardType;
    }

    public RewardType getRewardType() {
        return m_rewardType;
    }

    public void setConditionDescription(String conditionDescription) {
        m_conditionDescription = conditionDescription;
    }

    public String getConditionDescription() {
        return m_conditionDescription;
    }

    public void setValueDescription(String valueDescription) {
        m_valueDescription = valueDescription;
    }

    public String getValueDescription() {
        return m_valueDescription;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public String getDescription() {
        return m_description;
    }

    public void setShortDescription(String shortDescription) {
        m_shortDescription = shortDescription;
    }

    public String getShortDescription() {
        return m_shortDescription;
    }

    public void setLimitations(DataList<RewardInvitationRuleExpressionType> limitations) {
        this.m_limitations = limitations;
    }

    public DataList<RewardInvitationRuleExpressionType> getLimitations() {
        return m_limitations;
    }

    public void setHasTimeConstraints(Boolean hasTimeConstraints) {
        m_hasTimeConstraints = hasTimeConstraints;
    }

    public Boolean getHasTimeConstraints() {
        return m_hasTimeConstraints;
    }


    /**
     * Writes only non-null fields under the keys the map constructor reads, in declaration order,
     * then delegates to DisplayInfo so the inherited attributes follow this class's own.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        if (m_rewardPromotionType != null) api.serializeValue("rewardPromotionType", m_rewardPromotionType);
        if (m_rewardTargetType != null) api.serializeValue("rewardTargetType", m_rewardTargetType);
        if (m_rewardTargetRef != null) api.serializeValue("rewardTargetRef", m_rewardTargetRef);
        if (m_rewardType != null) api.serializeValue("rewardType", m_rewardType);
        if (m_conditionDescription != null) api.serializeValue("conditionDescription", m_conditionDescription);
        if (m_valueDescription != null) api.serializeValue("valueDescription", m_valueDescription);
        if (m_description != null) api.serializeValue("description", m_description);
        if (m_shortDescription != null) api.serializeValue("shortDescription", m_shortDescription);
        if (m_limitations != null) api.serializeValue("limitations", m_limitations);
        if (m_hasTimeConstraints != null) api.serializeValue("hasTimeConstraints", m_hasTimeConstraints);

        super.serializeToNFON(api);
    }

    /**
     * The type tag is written before any field; serializeToNFON on its own writes no tag, so
     * output that needs one must come through this method.
     */
    public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.promotion.RewardPromotionDisplayInfo");
        serializeToNFON(api);
    }

}
