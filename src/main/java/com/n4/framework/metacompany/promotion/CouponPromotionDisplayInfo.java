/*
 * Carries the coupon-promotion summary that CouponPromotionDORef returns as its display info. That
 * summary is the promotion and target type, condition and value descriptions, price-rule
 * limitations and a time-constraint flag. The map constructor lets DisplayInfo read first, then
 * removes and casts this class's six keys. The accessors are plain, and serialization writes the
 * type tag, then the non-null fields, then the base fields. Unlike the coupon display object it
 * holds no dates, only a Boolean for whether time constraints exist.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.pricerules.PriceRuleExpressionType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class CouponPromotionDisplayInfo
extends DisplayInfo {

    private static final long serialVersionUID = 20180130155231995L;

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
    /**
     * Boxed Boolean with three states. Null means unset and is left out of serialization, which is
     * distinct from false.
     */
    @NFON_READ
    private Boolean m_hasTimeConstraints;

    public CouponPromotionDisplayInfo() {
    }

    /**
     * Removes each key it reads, so unknown keys stay in the caller's map. A null or absent value
     * leaves its field null. A value of the wrong type throws ClassCastException.
     */
    public CouponPromotionDisplayInfo(Map<String, Object> properties) {
        super(properties);
        if (properties.isEmpty()) {
            return;
        }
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

        // This cast is unchecked: at runtime it verifies only that the value is a DataList. Wrong
        // element types show up later, when elements are used as PriceRuleExpressionType.
        Object limitationsObj = properties.remove("limitations");
        if (null != limitationsObj)
            m_limitations = (DataList<PriceRuleExpressionType>) limitationsObj;

        Object hasTimeConstraintsObj = properties.remove("hasTimeConstraints");
        if (null != hasTimeConstraintsObj)
            m_hasTimeConstraints = (Boolean) hasTimeConstraintsObj;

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
     * Only non-null fields are written, this class's before the base's. An empty limitations list
     * is still written, because only null is skipped.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api)
    throws IOException {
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
        // The type tag precedes all fields; serializeToNFON adds this class's fields and then the
        // base fields.
        api.serializeValue("@type", "n4.metacompany.promotion.CouponPromotionDisplayInfo");
        serializeToNFON(api);
    }
}
