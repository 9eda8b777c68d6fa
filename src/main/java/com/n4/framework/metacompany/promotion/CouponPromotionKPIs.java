/*
 * Holds two coupon counters, issued and redeemed, as a SimpleDataObject that can be cloned,
 * compared and serialized. Setters check immutability first, then pass the new value to the base
 * change-tracking helper, which writes the field through a callback. Equality comes in strict and
 * loose forms: both compare the two counters with CompareHelper and then defer to the base. The
 * PROPERTY_ constants supply the map keys, the change-tracking names and the serialization keys.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CouponPromotionKPIs
extends
SimpleDataObject
implements
SupportsNFON {

    /**
     * Used as the constructor map key, the change-tracking name in the setter and the
     * serialization key, so changing a constant changes all three uses together.
     */
    protected static final String PROPERTY_NUMBEROFISSUEDCOUPONS = "numberOfIssuedCoupons";
    protected static final String PROPERTY_NUMBEROFREDEEMEDCOUPONS = "numberOfRedeemedCoupons";

    private static final long serialVersionUID = 20170720153124622L;

    @NFON_READ
    private Long m_numberOfIssuedCoupons;
    @NFON_READ
    private Long m_numberOfRedeemedCoupons;

    public CouponPromotionKPIs() {
    }

    /**
     * Copies the counters by reference after the base copy. Long is immutable, so the copy and the
     * source cannot affect each other through these values.
     */
    protected CouponPromotionKPIs(CouponPromotionKPIs source, int copyMode) {
        super(source, copyMode);
        m_numberOfIssuedCoupons = source.m_numberOfIssuedCoupons;
        m_numberOfRedeemedCoupons = source.m_numberOfRedeemedCoupons;
    }

    @Override
    protected N4Object _createClone(int copyMode) {
        return new CouponPromotionKPIs(this, copyMode);
    }

    public CouponPromotionKPIs(Map<String, Object> properties) {
        super(properties);
        if (properties.isEmpty()) {
            return;
        }
        // A null value leaves the counter null. A non-Long value throws ClassCastException before
        // checkProperty is reached.
        Object idObj =  properties.remove(PROPERTY_NUMBEROFISSUEDCOUPONS);
        if (null != idObj)
            m_numberOfIssuedCoupons = checkProperty(PROPERTY_NUMBEROFISSUEDCOUPONS, null, (Long) idObj);
        Object numberOfRedeemedCouponsObj =  properties.remove(PROPERTY_NUMBEROFREDEEMEDCOUPONS);
        if (null != numberOfRedeemedCouponsObj)
            m_numberOfRedeemedCoupons = checkProperty(PROPERTY_NUMBEROFREDEEMEDCOUPONS, null, (Long) numberOfRedeemedCouponsObj);
    }

    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj)
            return true;
        // instanceof also accepts subclasses, so a subclass instance can compare equal on its
        // counters plus the base attributes.
        if (null == obj || !(obj instanceof CouponPromotionKPIs))
            return false;

        return attributesEquals((CouponPromotionKPIs)obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || !(obj instanceof CouponPromotionKPIs))
            return false;

        return attributesEquals((CouponPromotionKPIs)obj, false);
    }

    /**
     * The counters are compared first, and the base attributes only when both counters match. The
     * strictEquals flag selects strict or loose comparison for every step.
     */
    protected boolean attributesEquals(CouponPromotionKPIs other, boolean strictEquals) {
        if (!CompareHelper.strictOrLooseEquals(m_numberOfIssuedCoupons, other.m_numberOfIssuedCoupons, strictEquals))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_numberOfRedeemedCoupons, other.m_numberOfRedeemedCoupons, strictEquals))
            return false;
        return super.attributesEquals(other, strictEquals);
    }

    public void setNumberOfIssuedCoupons(Long n) {
        // Runs before any change, so an immutable instance rejects the call without touching the
        // field.
        checkImmutable();
        // The lambda's parameter shadows the field name, so "this." is needed to assign the field.
        // This setter writes the field only through the callback.
        checkAndSetChangedValue(PROPERTY_NUMBEROFISSUEDCOUPONS, m_numberOfIssuedCoupons, n,
                m_numberOfIssuedCoupons -> {
                this.m_numberOfIssuedCoupons = m_numberOfIssuedCoupons;
        });
    }

    public Long getNumberOfIssuedCoupons() {
        return m_numberOfIssuedCoupons;
    }

    public void setNumberOfRedeemedCoupons(Long number) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NUMBEROFREDEEMEDCOUPONS, m_numberOfRedeemedCoupons, number,
                m_numberOfRedeemedCoupons -> {
                this.m_numberOfRedeemedCoupons = m_numberOfRedeemedCoupons;
        });
    }

    public Long getNumberOfRedeemedCoupons() {
        return m_numberOfRedeemedCoupons;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api)
    throws IOException {
        // Unset counters are left out of the output; zero is still written, because only null is
        // skipped.
        if (null != m_numberOfIssuedCoupons)
            api.serializeValue(PROPERTY_NUMBEROFISSUEDCOUPONS, m_numberOfIssuedCoupons);
        if (null != m_numberOfRedeemedCoupons)
            api.serializeValue(PROPERTY_NUMBEROFREDEEMEDCOUPONS, m_numberOfRedeemedCoupons);
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api)
    throws IOException {
        api.serializeValue("@type", "n4.metacompany.promotion.CouponPromotionKPIs");
        serializeToNFON(api);
    }
}
