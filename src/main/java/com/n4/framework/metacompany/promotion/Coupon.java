package com.n4.framework.metacompany.promotion;

import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.SupportsNFON;

/**
 * A Coupon represents an issued, redeemable coupon. It is linked to the
 * PriceRule it grants and may be linked to the CouponPromotion it was issued from.
 */
public class Coupon extends IdentifiableDataObject implements com.n4.framework.model.SupportsNFON
{
    /** View property name of couponCertificate */
    protected static final String PROPERTY_COUPONCERTIFICATE = "couponCertificate";

    /** View property name of couponID */
    protected static final String PROPERTY_COUPONID = "couponID";

    /** View property name of discountRule */
    protected static final String PROPERTY_DISCOUNTRULE = "discountRule";

    /** View property name of expirationDate */
    protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";

    /** View property name of issueDate */
    protected static final String PROPERTY_ISSUEDATE = "issueDate";

    /** View property name of netValue */
    protected static final String PROPERTY_NETVALUE = "netValue";

    /** View property name of passID */
    protected static final String PROPERTY_PASSID = "passID";

    /** View property name of promotion */
    protected static final String PROPERTY_PROMOTION = "promotion";

    /** View property name of redemptionDate */
    protected static final String PROPERTY_REDEMPTIONDATE = "redemptionDate";

    /** Serial version UID for backward compatibility. */
    private static final long serialVersionUID = 201810251108496333L;

    /** The certificate document of this Coupon. */
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> m_couponCertificate;

    /**
     * Additional identification of this coupon. This does not replace the
     * ObjectID!
     */
    @com.n4.framework.NFON_READ
    private java.lang.String m_couponID;

    /** Link to the PriceRule of this Coupon. */
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.PDORef<com.n4.framework.metacompany.pricerules.PriceRule> m_discountRule;

    /** Expiration date of this coupon. */
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.common.DateTime m_expirationDate;

    /** Issue date of this coupon. */
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.common.DateTime m_issueDate;

    /** The monetary value of this coupon. */
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.common.Money m_netValue;

    /** Identifies the Pass document of this coupon. */
    @com.n4.framework.NFON_READ
    private java.lang.String m_passID;

    /**
     * Relation from Coupon to the Promotion.
     * <p>
     * readable outside: yes<br>
     * writable outside: no
     */
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.PDORef<com.n4.framework.metacompany.promotion.CouponPromotion> m_promotion;

    /** Date of redemption of this coupon. */
    @com.n4.framework.NFON_READ
    private com.n4.framework.model.common.DateTime m_redemptionDate;

    /** Empty Constructor. */
    public Coupon()
    {
        // empty block
    }

    /**
     * Convenience constructor setting the discount rule of this coupon.
     *
     * @param discountRule
     *   Link to the PriceRule of this Coupon.
     */
    public Coupon(com.n4.framework.model.PDORef<com.n4.framework.metacompany.pricerules.PriceRule> discountRule)
    {
        // A null discountRule leaves the field unset and skips checkProperty.
        if (discountRule != null)
        {
            this.m_discountRule = this.<com.n4.framework.model.PDORef<com.n4.framework.metacompany.pricerules.PriceRule>> checkProperty(PROPERTY_DISCOUNTRULE, this.m_discountRule, discountRule);
        }
    }

    /**
     * Copy Constructor used by the clone method.
     *
     * @param original
     *        Object to copy
     * @param maxDepth
     *        Copy depth as defined by the caller of the clone method
     */
    protected Coupon(Coupon original, int maxDepth)
    {
        super(original, maxDepth);

        /* push values directly to primary data */
        this.m_couponCertificate = original.m_couponCertificate;
        this.m_couponID = original.m_couponID;
        this.m_discountRule = original.m_discountRule;
        // Only the three DateTime fields are deep-copied and passed through checkProperty, which
        // are the same three that observingChanged tracks. References, strings and Money are
        // shared with the original.
        this.m_expirationDate = this.<com.n4.framework.model.common.DateTime> checkProperty(PROPERTY_EXPIRATIONDATE, null, com.n4.framework.model.N4Object.cloneCopy(original.m_expirationDate, maxDepth));
        this.m_issueDate = this.<com.n4.framework.model.common.DateTime> checkProperty(PROPERTY_ISSUEDATE, null, com.n4.framework.model.N4Object.cloneCopy(original.m_issueDate, maxDepth));
        this.m_netValue = original.m_netValue;
        this.m_passID = original.m_passID;
        this.m_promotion = original.m_promotion;
        this.m_redemptionDate = this.<com.n4.framework.model.common.DateTime> checkProperty(PROPERTY_REDEMPTIONDATE, null, com.n4.framework.model.N4Object.cloneCopy(original.m_redemptionDate, maxDepth));
    }

    /** {@inheritDoc} */
    @Override
    protected com.n4.framework.model.N4Object _createClone(int maxDepth)
    {
        return new Coupon(this, maxDepth);
    }

    /**
     * Create a new instance of this type from a map of property values.
     *
     * @param map
     *        Map containing a set of property names as keys and the asociated
     *        values to create the instance of this type with.
     */
    public Coupon(java.util.Map<java.lang.String, java.lang.Object> map)
    {
        // The superclass reads the map first. Each key taken below is removed, so afterwards the
        // caller's map holds only the entries no class in the chain consumed.
        super(map);

        /* check for empty map: might serialize no values at all */
        if (map.isEmpty())
        {
            // An empty map leaves every field of this class null.
            return;
        }

        // Assign attribute properties if they were set
        java.lang.Object attribute;
        // A missing key and a null value are treated alike: the field stays null. A value of the
        // wrong type fails with ClassCastException.
        attribute = map.remove(PROPERTY_COUPONCERTIFICATE);
        if (attribute != null)
        {
            // The generic cast is unchecked, so the element type of a PDORef is not verified here.
            this.m_couponCertificate = this.checkProperty(PROPERTY_COUPONCERTIFICATE, null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>)attribute);
        }

        attribute = map.remove(PROPERTY_COUPONID);
        if (attribute != null)
        {
            this.m_couponID = this.checkProperty(PROPERTY_COUPONID, null, (java.lang.String)attribute);
        }

        attribute = map.remove(PROPERTY_DISCOUNTRULE);
        if (attribute != null)
        {
            this.m_discountRule = this.checkProperty(PROPERTY_DISCOUNTRULE, null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.pricerules.PriceRule>)attribute);
        }

        attribute = map.remove(PROPERTY_EXPIRATIONDATE);
        if (attribute != null)
        {
            this.m_expirationDate = this.checkProperty(PROPERTY_EXPIRATIONDATE, null, (com.n4.framework.model.common.DateTime)attribute);
        }

        attribute = map.remove(PROPERTY_ISSUEDATE);
        if (attribute != null)
        {
            this.m_issueDate = this.checkProperty(PROPERTY_ISSUEDATE, null, (com.n4.framework.model.common.DateTime)attribute);
        }

        attribute = map.remove(PROPERTY_NETVALUE);
        if (attribute != null)
        {
            this.m_netValue = this.checkProperty(PROPERTY_NETVALUE, null, (com.n4.framework.model.common.Money)attribute);
        }

        attribute = map.remove(PROPERTY_PASSID);
        if (attribute != null)
        {
            this.m_passID = this.checkProperty(PROPERTY_PASSID, null, (java.lang.String)attribute);
        }

        attribute = map.remove(PROPERTY_PROMOTION);
        if (attribute != null)
        {
            this.m_promotion = this.checkProperty(PROPERTY_PROMOTION, null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.promotion.CouponPromotion>)attribute);
        }

        attribute = map.remove(PROPERTY_REDEMPTIONDATE);
        if (attribute != null)
        {
            this.m_redemptionDate = this.checkProperty(PROPERTY_REDEMPTIONDATE, null, (com.n4.framework.model.common.DateTime)attribute);
        }
    }

    /**
     * Determines if the specified Object is strictly equal to this Object.
     *
     * @param object
     *        The obect with which to compare.
     * @return {@code true} if this object is the same as the obj argument;
     *         {@code false} otherwise.
     */
    @Override
    public boolean strictEquals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        // The instanceof test also admits subclasses of Coupon. Equality is then decided only by
        // attributes, using strict semantics.
        if ((object == null) || !(object instanceof Coupon))
        {
            return false;
        }

        return this.attributesEquals((Coupon) object, true);
    }

    /**
     * Compare data model attributes and compare contained values with either
     * 'strict' or 'loose' semantics as defined by
     * {@link com.n4.framework.util.CompareHelper#strictOrLooseEquals(Object,Object,boolean)}.
     *
     * @param other
     *        The obect with which to compare.
     * @param strict
     *        {@code true} to use 'strict' semantics, {@code false} to
     *        use 'loose' semantics.
     * @return {@code true} if this data model attributes are considered
     *         equal to the other object;
     *         {@code false} otherwise.
     */
    protected boolean attributesEquals(Coupon other, boolean strict)
    {
        // Fields are compared in declaration order and the method stops at the first mismatch.
        // Inherited attributes are compared last.
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_couponCertificate, other.m_couponCertificate, strict))
        {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_couponID, other.m_couponID, strict))
        {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_discountRule, other.m_discountRule, strict))
        {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_expirationDate, other.m_expirationDate, strict))
        {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_issueDate, other.m_issueDate, strict))
        {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_netValue, other.m_netValue, strict))
        {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_passID, other.m_passID, strict))
        {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_promotion, other.m_promotion, strict))
        {
            return false;
        }
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_redemptionDate, other.m_redemptionDate, strict))
        {
            return false;
        }

        // The result is true only when every field above matched and the superclass comparison
        // also succeeds.
        return super.attributesEquals(other, strict);
    }

    /**
     * Access method {@code couponCertificate}.
     * <p>
     * The certificate document of this Coupon.
     *
     * @return The current value of the property {@code couponCertificate}
     */
    public com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> getCouponCertificate()
    {
        return this.m_couponCertificate;
    }

    /**
     * Access method {@code couponID}.
     * <p>
     * Additional identification of this coupon. This does not replace the
     * ObjectID!
     *
     * @return The current value of the property {@code couponID}
     */
    public java.lang.String getCouponID()
    {
        return this.m_couponID;
    }

    /**
     * Access method {@code discountRule}.
     * <p>
     * Link to the PriceRule of this Coupon.
     *
     * @return The current value of the property {@code discountRule}
     */
    public com.n4.framework.model.PDORef<com.n4.framework.metacompany.pricerules.PriceRule> getDiscountRule()
    {
        return this.m_discountRule;
    }

    /**
     * Access method {@code expirationDate}.
     * <p>
     * Expiration date of this coupon.
     *
     * @return The current value of the property {@code expirationDate}
     */
    public com.n4.framework.model.common.DateTime getExpirationDate()
    {
        return this.m_expirationDate;
    }

    /**
     * Access method {@code issueDate}.
     * <p>
     * Issue date of this coupon.
     *
     * @return The current value of the property {@code issueDate}
     */
    public com.n4.framework.model.common.DateTime getIssueDate()
    {
        return this.m_issueDate;
    }

    /**
     * Access method {@code netValue}.
     * <p>
     * The monetary value of this coupon.
     *
     * @return The current value of the property {@code netValue}
     */
    public com.n4.framework.model.common.Money getNetValue()
    {
        return this.m_netValue;
    }

    /**
     * Access method {@code passID}.
     * <p>
     * Identifies the Pass document of this coupon.
     *
     * @return The current value of the property {@code passID}
     */
    public java.lang.String getPassID()
    {
        return this.m_passID;
    }

    /**
     * Access method {@code promotion}.
     * <p>
     * Relation from Coupon to the Promotion.
     * <p>
     * readable outside: yes<br>
     * writable outside: no
     *
     * @return The current value of the property {@code promotion}
     */
    public com.n4.framework.model.PDORef<com.n4.framework.metacompany.promotion.CouponPromotion> getPromotion()
    {
        return this.m_promotion;
    }

    /**
     * Access method {@code redemptionDate}.
     * <p>
     * Date of redemption of this coupon.
     *
     * @return The current value of the property {@code redemptionDate}
     */
    public com.n4.framework.model.common.DateTime getRedemptionDate()
    {
        return this.m_redemptionDate;
    }

    /**
     * Observing property of this entity has changed.
     *
     * @param currentlyObserved
     *        {@code true} if the properties are currently being observed.
     */
    @Override
    protected void observingChanged(boolean currentlyObserved)
    {
        // Only the DateTime fields are registered for observation. The reference, string and Money
        // fields are not.
        this.checkForObserving(currentlyObserved, PROPERTY_EXPIRATIONDATE, this.m_expirationDate);
        this.checkForObserving(currentlyObserved, PROPERTY_ISSUEDATE, this.m_issueDate);
        this.checkForObserving(currentlyObserved, PROPERTY_REDEMPTIONDATE, this.m_redemptionDate);

        // The superclass observing is updated after this class's own properties.
        super.observingChanged(currentlyObserved);
    }

    /**
     * Creates and returns the default DisplayInfo for this object.
     *
     * @return The created DisplayInfo.
     */
    @Override
    protected com.n4.framework.model.DisplayInfo _createDisplayInfo()
    {
        // The display info is built by the transformation registered under this name, which must
        // match this class's qualified name plus "##DisplayInfo".
        return (com.n4.framework.model.DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.Coupon##DisplayInfo", this, true, null);
    }

    /**
     * Creates and returns a new DisplayObject for this object.
     *
     * @return The created DisplayObject.
     */
    @Override
    public com.n4.framework.model.DisplayObject _createDisplayObject()
    {
        return (com.n4.framework.model.DisplayObject)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.Coupon##DisplayObject", this, true, null);
    }

    /**
     * Creates and returns the DORef for this object.
     *
     * @param reduced true to create the reference without display infos
     * @return The created DORef.
     */
    @Override
    public com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, com.n4.framework.metacompany.promotion.Coupon> getDOReference(boolean reduced)
    {
        // This returns the same CouponDORef as getCouponDOReference; only the declared return type
        // differs.
        return (com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, com.n4.framework.metacompany.promotion.Coupon>)super._getDOReference(CouponDORef.class, reduced);
    }

    /**
     * Creates and returns the {@link CouponDORef} for this object.
     *
     * @param reduced true to create the reference without display infos
     * @return The created CouponDORef.
     */
    public CouponDORef getCouponDOReference(boolean reduced)
    {
        return (CouponDORef)super._getDOReference(CouponDORef.class, reduced);
    }

    /** {@inheritDoc} */
    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI writer) throws java.io.IOException
    {
        // Each field is read once into a local. Null fields are left out of the output, which the
        // map constructor turns back into null, so a round trip keeps them unset.
        com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> couponCertificate = this.m_couponCertificate;
        if (couponCertificate != null)
        {
            writer.serializeValue(PROPERTY_COUPONCERTIFICATE, couponCertificate);
        }

        java.lang.String couponID = this.m_couponID;
        if (couponID != null)
        {
            writer.serializeValue(PROPERTY_COUPONID, couponID);
        }

        com.n4.framework.model.PDORef<com.n4.framework.metacompany.pricerules.PriceRule> discountRule = this.m_discountRule;
        if (discountRule != null)
        {
            writer.serializeValue(PROPERTY_DISCOUNTRULE, discountRule);
        }

        com.n4.framework.model.common.DateTime expirationDate = this.m_expirationDate;
        if (expirationDate != null)
        {
            writer.serializeValue(PROPERTY_EXPIRATIONDATE, expirationDate);
        }

        com.n4.framework.model.common.DateTime issueDate = this.m_issueDate;
        if (issueDate != null)
        {
            writer.serializeValue(PROPERTY_ISSUEDATE, issueDate);
        }

        com.n4.framework.model.common.Money netValue = this.m_netValue;
        if (netValue != null)
        {
            writer.serializeValue(PROPERTY_NETVALUE, netValue);
        }

        java.lang.String passID = this.m_passID;
        if (passID != null)
        {
            writer.serializeValue(PROPERTY_PASSID, passID);
        }

        com.n4.framework.model.PDORef<com.n4.framework.metacompany.promotion.CouponPromotion> promotion = this.m_promotion;
        if (promotion != null)
        {
            writer.serializeValue(PROPERTY_PROMOTION, promotion);
        }

        com.n4.framework.model.common.DateTime redemptionDate = this.m_redemptionDate;
        if (redemptionDate != null)
        {
            writer.serializeValue(PROPERTY_REDEMPTIONDATE, redemptionDate);
        }

        // Superclass properties are written after this class's.
        super.serializeToNFON(writer);
    }

    /** {@inheritDoc} */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI writer) throws java.io.IOException
    {
        // "@type" is written before any property so that a reader can pick the type first.
        writer.serializeValue("@type", "n4.metacompany.promotion.Coupon");
        this.serializeToNFON(writer);
    }

    /** {@inheritDoc} */
    @Override
    protected String getTypeShortName()
    {
        // This short name is separate from the "@type" string written by toNFON.
        return "promotion_coupon";
    }
}
