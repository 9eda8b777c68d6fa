/*
 * Holds display-ready coupon data (promotion and target type, condition and value descriptions,
 * issue and expiration dates) on top of a DisplayObject. The map-based constructor lets the base
 * class read its properties first. It then removes this class's six keys from the same map and
 * casts each non-null value into its field. Getters and setters are plain field access with no
 * validation. Serialization writes the type tag, then this class's non-null fields, then the base
 * class's fields.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

public class CouponDisplayObject
extends DisplayObject {

    private static final long serialVersionUID = 20180202204621030L;

    @NFON_READ
    private CouponPromotionType m_couponPromotionType;
    @NFON_READ
    private CouponTargetType m_couponTargetType;
    @NFON_READ
    private String m_conditionDescription;
    @NFON_READ
    private String m_valueDescription;
    @NFON_READ
    private DateTime m_issueDate;
    @NFON_READ
    private DateTime m_expirationDate;

    public CouponDisplayObject() {
    }

    /**
     * Consumes entries from the caller's map: each key read here is removed, so afterwards the map
     * holds only keys this constructor did not take. A missing or null value leaves its field
     * null. A value of the wrong type throws ClassCastException.
     */
    public CouponDisplayObject(Map<String, Object> properties) {
        super(properties);
        // This check runs after the base constructor. If the map is empty at this point, all six
        // lookups are skipped and every field stays null.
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

        Object issueDateObj = properties.remove("issueDate");
        if (null != issueDateObj)
            m_issueDate = (DateTime) issueDateObj;

        Object expirationDateObj = properties.remove("expirationDate");
        if (null != expirationDateObj)
            m_expirationDate = (DateTime) expirationDateObj;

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

    public void setIssueDate(DateTime issueDate) {
        m_issueDate = issueDate;
    }

    public DateTime getIssueDate() {
        return m_issueDate;
    }

    public void setExpirationDate(DateTime expirationDate) {
        m_expirationDate = expirationDate;
    }

    public DateTime getExpirationDate() {
        return m_expirationDate;
    }

    /**
     * A field is written only when it is non-null, so an unset field is absent from the output
     * rather than written as null. This class's fields are written before the base class's fields.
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
        if (null != m_issueDate)
            api.serializeValue("issueDate", m_issueDate);
        if (null != m_expirationDate)
            api.serializeValue("expirationDate", m_expirationDate);
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api)
    throws IOException {
        // The type tag is written before any field; serializeToNFON then adds this class's fields
        // and the base fields.
        api.serializeValue("@type", "n4.metacompany.promotion.CouponDisplayObject");
        serializeToNFON(api);
    }
}
