/*
 * Holds coupon display data on top of the base DisplayInfo fields: promotion type, target type,
 * two free-text descriptions, and the issue and expiration dates. Values arrive through the map
 * constructor, which consumes entries by key, or through the plain setters. They leave through
 * serializeToNFON, which writes each non-null field under the same key the map constructor reads.
 * toNFON writes the "@type" marker and then the fields.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.model.SupportsNFON;

/**
 * This DisplayInfo adds coupon specific data of a {@link Coupon}, such as its
 * promotion type and target type.
 */
public class CouponDisplayInfo extends com.n4.framework.model.DisplayInfo
{
    /** Serial version UID for backward compatibility. */
    private static final long serialVersionUID = 201802022046210303L;

    /** Coupon promotion type of {@link Coupon} */
    @com.n4.framework.NFON_READ
    private com.n4.framework.metacompany.promotion.CouponPromotionType m_couponPromotionType;

    /** Coupon target type of {@link Coupon} */
    @com.n4.framework.NFON_READ
    private com.n4.framework.metacompany.promotion.CouponTargetType m_couponTargetType;

    /** Description of the coupon conditions. */
    @com.n4.framework.NFON_READ
    private java.lang.String m_conditionDescription;
    
    /** Description of the represented coupon values. */
    @com.n4.framework.NFON_READ
    private java.lang.String m_valueDescription;
    
    /** The coupon issue date. */
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.common.DateTime m_issueDate;
    
    /** The coupon expiration date. */
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.common.DateTime m_expirationDate;

    /**
     * Empty Constructor.
     */
    public CouponDisplayInfo()
    {
        // empty block
    }

    /**
     * Create a new instance of this type from a map of property values.
     * 
     * @param map
     *            Map containing a set of property names as keys and the associated values to create the instance of this type with.
     */
    public CouponDisplayInfo(java.util.Map<java.lang.String, java.lang.Object> map)
    {
        // The base class receives the map before any coupon key is looked up here.
        super(map);

        /* check for empty map: might serialize no values at all */
        if (map.isEmpty())
        {
            // With no entries there is nothing to read, so all six coupon fields stay null.
            return;
        }

        // One variable is reused for each key in turn.
        java.lang.Object attribute;
        // Each key is removed rather than just read, so afterwards the map no longer holds any of
        // these six keys. A value of the wrong type throws ClassCastException at its cast. A
        // missing key or a null value leaves the field null.
        attribute = map.remove("couponPromotionType");
        if (attribute != null)
        {
            this.m_couponPromotionType = (com.n4.framework.metacompany.promotion.CouponPromotionType)attribute;
        }
        attribute = map.remove("couponTargetType");
        if (attribute != null)
        {
            this.m_couponTargetType = (com.n4.framework.metacompany.promotion.CouponTargetType)attribute;
        }
        attribute = map.remove("conditionDescription");
        if (attribute != null)
        {
            this.m_conditionDescription = (java.lang.String)attribute;
        }
        attribute = map.remove("valueDescription");
        if (attribute != null)
        {
            this.m_valueDescription = (java.lang.String)attribute;
        }
        attribute = map.remove("issueDate");
        if (attribute != null)
        {
            this.m_issueDate = (com.n4.framework.model.common.DateTime)attribute;
        }
        attribute = map.remove("expirationDate");
        if (attribute != null)
        {
            this.m_expirationDate = (com.n4.framework.model.common.DateTime)attribute;
        }
    }

    /**
     * Each setter stores the value as given, with no checks. Passing null clears the field, which
     * serializeToNFON then leaves out of its output.
     */
    public void setCouponPromotionType(com.n4.framework.metacompany.promotion.CouponPromotionType couponPromotionType)
    {
        this.m_couponPromotionType = couponPromotionType;
    }

    public com.n4.framework.metacompany.promotion.CouponPromotionType getCouponPromotionType()
    {
        return this.m_couponPromotionType;
    }

    public void setCouponTargetType(com.n4.framework.metacompany.promotion.CouponTargetType couponTargetType)
    {
        this.m_couponTargetType = couponTargetType;
    }
    
    public com.n4.framework.metacompany.promotion.CouponTargetType getCouponTargetType()
    {
        return this.m_couponTargetType;
    }

    public void setConditionDescription(java.lang.String conditionDescription)
    {
        this.m_conditionDescription = conditionDescription;
    }
    
    public java.lang.String getConditionDescription()
    {
        return this.m_conditionDescription;
    }

    public void setValueDescription(java.lang.String valueDescription)
    {
        this.m_valueDescription = valueDescription;
    }
    
    public java.lang.String getValueDescription()
    {
        return this.m_valueDescription;
    }

    public void setIssueDate(com.n4.framework.model.common.DateTime issueDate)
    {
        this.m_issueDate = issueDate;
    }
    
    public com.n4.framework.model.common.DateTime getIssueDate()
    {
        return this.m_issueDate;
    }

    public void setExpirationDate(com.n4.framework.model.common.DateTime expirationDate)
    {
        this.m_expirationDate = expirationDate;
    }
    
    public com.n4.framework.model.common.DateTime getExpirationDate()
    {
        return this.m_expirationDate;
    }

    /** {@inheritDoc} */
    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI writer) throws java.io.IOException
    {
        // Fields are written in a fixed order under the same keys the map constructor removes.
        // Renaming a key in only one of the two places would lose that value when output is read
        // back through the map constructor. A null field is skipped, so reading the output back
        // leaves it null again.
        com.n4.framework.metacompany.promotion.CouponPromotionType couponPromotionType = this.m_couponPromotionType;
        if (couponPromotionType != null)
        {
            writer.serializeValue("couponPromotionType", couponPromotionType);
        }

        com.n4.framework.metacompany.promotion.CouponTargetType couponTargetType = this.m_couponTargetType;
        if (couponTargetType != null)
        {
            writer.serializeValue("couponTargetType", couponTargetType);
        }

        java.lang.String conditionDescription = this.m_conditionDescription;
        if (conditionDescription != null)
        {
            writer.serializeValue("conditionDescription", conditionDescription);
        }

        java.lang.String valueDescription = this.m_valueDescription;
        if (valueDescription != null)
        {
            writer.serializeValue("valueDescription", valueDescription);
        }

        com.n4.framework.model.common.DateTime issueDate = this.m_issueDate;
        if (issueDate != null)
        {
            writer.serializeValue("issueDate", issueDate);
        }

        com.n4.framework.model.common.DateTime expirationDate = this.m_expirationDate;
        if (expirationDate != null)
        {
            writer.serializeValue("expirationDate", expirationDate);
        }

        // The base class fields are written after all coupon fields.
        super.serializeToNFON(writer);
    }

    /** {@inheritDoc} */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI writer) throws java.io.IOException
    {
        // Writes the type name under "@type" before any field value, then delegates the fields to
        // serializeToNFON.
        writer.serializeValue("@type", "n4.metacompany.promotion.CouponDisplayInfo");
        this.serializeToNFON(writer);
    }

}
