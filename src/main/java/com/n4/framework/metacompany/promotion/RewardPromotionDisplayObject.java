/*
 * Holds the attributes of a reward promotion as a display object and writes them to NFON, with the
 * same fields as RewardPromotionDisplayInfo plus a promotion status. The map constructor lets
 * DisplayObject see the parameters first, then removes and casts each key it knows; setters assign
 * directly with no checks. serializeToNFON emits non-null fields and then the DisplayObject
 * attributes, and toNFON precedes everything with the type tag. Key strings appear twice, in the
 * constructor and in serializeToNFON, and both must stay identical for a value to survive a round
 * trip.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class RewardPromotionDisplayObject extends DisplayObject  {
    private static final long serialVersionUID = 20180212181404065L;

    @NFON_READ
    private RewardPromotionType m_rewardPromotionType;

    @NFON_READ
    private RewardTargetType m_rewardTargetType;

    /**
     * The generic target type is not checked at runtime, because the constructor's cast to it is
     * unchecked.
     */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_rewardTargetRef;

    @NFON_READ
    private RewardType m_rewardType;

    @NFON_READ
    private String m_description;

    @NFON_READ
    private String m_shortDescription;

    /**
     * Status is parameterised by PromotionStatusType, but the map constructor's cast cannot verify
     * that parameter, so a Status of another type is accepted.
     */
    @NFON_READ
    private Status<PromotionStatusType> m_status;

    @NFON_READ
    private String m_conditionDescription;

    @NFON_READ
    private String m_valueDescription;

    @NFON_READ
    private DataList<RewardInvitationRuleExpressionType> m_limitations;

    /**
     * Tri-state flag: null is skipped when serializing, while an explicit false is written.
     */
    @NFON_READ
    private Boolean m_hasTimeConstraints;


    /**
     * DisplayObject receives the full map before this class removes its keys, so any unrecognised
     * entries remain in the caller's map afterwards. Absent keys and null values leave the field
     * null rather than failing.
     */
    public RewardPromotionDisplayObject(Map<String,Object> displayObjectParameters) {
        super(displayObjectParameters);
        // Tested after super, so reading also stops if the superclass consumed every entry.
        if (displayObjectParameters.isEmpty()) return;

        Object rewardPromotionType = displayObjectParameters.remove("rewardPromotionType");
        if (rewardPromotionType != null) m_rewardPromotionType = (RewardPromotionType) rewardPromotionType;

        Object rewardTargetType = displayObjectParameters.remove("rewardTargetType");
        if (rewardTargetType != null) m_rewardTargetType = (RewardTargetType) rewardTargetType;

        Object rewardTargetRef = displayObjectParameters.remove("rewardTargetRef");
        if (rewardTargetRef != null) m_rewardTargetRef = (PDORef<? extends PersistableDataObject>) rewardTargetRef;

        Object rewardType = displayObjectParameters.remove("rewardType");
        if (rewardType != null) m_rewardType = (RewardType) rewardType;

        Object description = displayObjectParameters.remove("description");
        if (description != null) m_description = (String) description;

        Object shortDescription = displayObjectParameters.remove("shortDescription");
        if (shortDescription != null) m_shortDescription = (String) shortDescription;

        // For example, a map with status and hasTimeConstraints set to Boolean.TRUE fills those
        // two fields; passing the String "true" instead would throw ClassCastException at the
        // Boolean cast and leave limitations and hasTimeConstraints unread.
        Object status = displayObjectParameters.remove("status");
        if (status != null) m_status = (Status<PromotionStatusType>) status;

        Object conditionDescription = displayObjectParameters.remove("conditionDescription");
        if (conditionDescription != null) m_conditionDescription = (String) conditionDescription;

        Object valueDescription = displayObjectParameters.remove("valueDescription");
        if (valueDescription != null) m_valueDescription = (String) valueDescription;

        Object limitations = displayObjectParameters.remove("limitations");
        if (limitations != null) m_limitations = (DataList<RewardInvitationRuleExpressionType>) limitations;

        Object hasTimeConstraints = displayObjectParameters.remove("hasTimeConstraints");
        if (hasTimeConstraints != null) m_hasTimeConstraints = (Boolean) hasTimeConstraints;

    }

    /**
     * Every field starts null; a later toNFON then writes only the type tag and whatever
     * DisplayObject serializes.
     */
    public RewardPromotionDisplayObject() {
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

    public void setStatus(Status<PromotionStatusType> status) {
        m_status = status;
    }

    public Status<PromotionStatusType> getStatus() {
        return m_status;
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
     * Null fields are skipped and the rest are written in declaration order, status between
     * shortDescription and conditionDescription; the superclass attributes always come last.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        if (m_rewardPromotionType != null) api.serializeValue("rewardPromotionType", m_rewardPromotionType);
        if (m_rewardTargetType != null) api.serializeValue("rewardTargetType", m_rewardTargetType);
        if (m_rewardTargetRef != null) api.serializeValue("rewardTargetRef", m_rewardTargetRef);
        if (m_rewardType != null) api.serializeValue("rewardType", m_rewardType);
        if (m_description != null) api.serializeValue("description", m_description);
        if (m_shortDescription != null) api.serializeValue("shortDescription", m_shortDescription);
        if (m_status != null) api.serializeValue("status", m_status);
        if (m_conditionDescription != null) api.serializeValue("conditionDescription", m_conditionDescription);
        if (m_valueDescription != null) api.serializeValue("valueDescription", m_valueDescription);
        if (m_limitations != null) api.serializeValue("limitations", m_limitations);
        if (m_hasTimeConstraints != null) api.serializeValue("hasTimeConstraints", m_hasTimeConstraints);

        super.serializeToNFON(api);
    }

    /**
     * Writes the type tag first so it precedes every field, then delegates to serializeToNFON,
     * which writes no tag itself.
     */
    public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.promotion.RewardPromotionDisplayObject");
        serializeToNFON(api);
    }

}
