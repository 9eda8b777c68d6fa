/*
 * Full display view of a coupon promotion: the same fields as CouponPromotionDisplayInfo plus a
 * description, a short description and a promotion status. The map constructor lets DisplayObject
 * read first. It then removes and casts nine keys into fields, leaving any other entries in the
 * caller's map. Accessors read and write fields directly with no checks. Serialization writes a
 * type tag, then each non-null field in declaration order, then the base class's fields.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.pricerules.PriceRuleExpressionType;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class CouponPromotionDisplayObject
extends DisplayObject {

    private static final long serialVersionUID = 201801301552319953L;

    @NFON_READ
    private String m_description;
    @NFON_READ
    private String m_shortDescription;
    @NFON_READ
    private Status<PromotionStatusType> m_status;
    @NFON_READ
    private CouponPromotionType m_couponPromotionType;
    @NFON_READ
    private CouponTargetType m_couponTargetType;
    @NFON_READ
    private String m_conditionDescription;
    @NFON_READ
    private String m_valueDescription;
    @NFON_READ
    private DataList<PriceRuleExpressionType> m_limitations;
    @NFON_READ
    private Boolean m_hasTimeConstraints;

    public CouponPromotionDisplayObject() {
    }

    /**
     * Each key is removed once read, so keys left in the map after construction were not taken
     * here. A null value leaves its field null. A value of the wrong type throws
     * ClassCastException.
     */
    public CouponPromotionDisplayObject(Map<String, Object> properties) {
        super(properties);
        // This check runs after the base constructor. A map that is empty at this point skips all
        // nine lookups.
        if (properties.isEmpty()) {
            return;
        }
        Object descriptionObj = properties.remove("description");
        if (null != descriptionObj)
            m_description = (String) descriptionObj;

        Object shortDescriptionObj = properties.remove("shortDescription");
        if (null != shortDescriptionObj)
            m_shortDescription = (String) shortDescriptionObj;

        // Unchecked generic cast. Only the Status class is verified at runtime, not its
        // PromotionStatusType type argument.
        Object statusObj = properties.remove("status");
        if (null != statusObj)
            m_status = (Status<PromotionStatusType>) statusObj;

        Object couponPromotionTypeObj = properties.remove("couponPromotionType");
        if (null != couponPromotionTypeObj)
            m_couponPromotionType = (CouponPromotionType) couponPromotionTypeObj;

        Object couponTargetTypeObj = properties.remove("couponTargetType");
        if (null != couponTargetTypeObj)
            m_couponTargetType = (CouponTargetType) couponTargetTypeObj;

        Object conditionDescriptionObj = properties.remove("conditionDescription");
        if (null != conditionDescriptionObj)
            m_conditionDescription = (String) conditionDescriptionObj;

        Object valueDescriptionObj = properties.remove("valueDescription");
        if (null != valueDescriptionObj)
            m_valueDescription = (String) valueDescriptionObj;

        // Likewise only DataList is checked here; the elements are not checked against
        // PriceRuleExpressionType.
        Object limitationsObj = properties.remove("limitations");
        if (null != limitationsObj)
            m_limitations = (DataList<PriceRuleExpressionType>) limitationsObj;

        // Stored as a Boolean so that an absent value stays null rather than becoming false.
        Object hasTimeConstraintsObj = properties.remove("hasTimeConstraints");
        if (null != hasTimeConstraintsObj)
            m_hasTimeConstraints = (Boolean) hasTimeConstraintsObj;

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

    public void setCouponPromotionType(CouponPromotionType couponPromotionType) {
        m_couponPromotionType = couponPromotionType;
    }

    public CouponPromotionType getCouponPromotionType() {
        return m_couponPromotionType;
    }

    public void setCouponTargetType(CouponTargetType couponTargetType) {
        m_couponTargetType = couponTargetType;
    }

    public CouponTargetType getCouponTargetType() {
        return m_couponTargetType;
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

    public void setLimitations(DataList<PriceRuleExpressionType> limitations) {
        m_limitations = limitations;
    }

    public DataList<PriceRuleExpressionType> getLimitations() {
        return m_limitations;
    }

    public void setHasTimeConstraints(Boolean hasTimeConstraints) {
        m_hasTimeConstraints = hasTimeConstraints;
    }

    public Boolean getHasTimeConstraints() {
        return m_hasTimeConstraints;
    }

    /**
     * Only null is tested, so empty strings and empty lists are still written. Fields go out in
     * declaration order, ahead of the base class's fields.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api)
    throws IOException {
        if (null != m_description)
            api.serializeValue("description", m_description);
        if (null != m_shortDescription)
            api.serializeValue("shortDescription", m_shortDescription);
        if (null != m_status)
            api.serializeValue("status", m_status);
        if (null != m_couponPromotionType)
            api.serializeValue("couponPromotionType", m_couponPromotionType);
        if (null != m_couponTargetType)
            api.serializeValue("couponTargetType", m_couponTargetType);
        if (null != m_conditionDescription)
            api.serializeValue("conditionDescription", m_conditionDescription);
        if (null != m_valueDescription)
            api.serializeValue("valueDescription", m_valueDescription);
        if (null != m_limitations)
            api.serializeValue("limitations", m_limitations);
        if (null != m_hasTimeConstraints)
            api.serializeValue("hasTimeConstraints", m_hasTimeConstraints);

        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api)
    throws IOException {
        // The tag is written first so it precedes every property written by serializeToNFON for
        // this class and the base.
        api.serializeValue("@type", "n4.metacompany.promotion.CouponPromotionDisplayObject");
        serializeToNFON(api);
    }
}
