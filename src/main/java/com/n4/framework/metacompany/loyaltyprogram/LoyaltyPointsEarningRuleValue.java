/*
 * Holds how many loyalty points a rule grants and on what basis: a point count, a value type, and
 * optional per-amount money, tax flag and per-quantity figures, with NFON serialization, strict
 * and loose equality and cloning. It has no platform defaults, so any field not supplied to a
 * constructor or setter stays null. Every setter calls checkImmutable and then
 * checkAndSetChangedValue with the property name, the old value, the new value and a lambda that
 * stores it. Equality and serialization visit the five fields in the same order: perAmount,
 * perAmountIncludesTax, perQuantityAmount, points, type.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class LoyaltyPointsEarningRuleValue extends SimpleDataObject
        implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175523757L;

    /**
     * For LoyaltyPointsEarningRuleValueType.POINTS_PER_AMOUNT
     * Defines amount which will give defined amount of Points.
     */
    @NFON_READ
    private Money m_perAmount;
    /**
     * Defines whether taxes should be included in the amount for perAmount calculation.
     */
    @NFON_READ
    private Boolean m_perAmountIncludesTax;
    /**
     * For LoyaltyPointsEarningRuleValueType.POINTS_PER_QUANTITY
     * Defines quantity which will give defined amount of Points.
     */
    @NFON_READ
    private Quantity<?> m_perQuantityAmount;
    /**
     * Number of points to be received.
     */
    @NFON_READ
    private Long m_points;
    /**
     * How to interpret this points earning rule value
     */
    @NFON_READ
    private LoyaltyPointsEarningRuleValueType m_type;

    protected static final String PROPERTY_PERAMOUNT = "perAmount";

    protected static final String PROPERTY_PERAMOUNTINCLUDESTAX = "perAmountIncludesTax";

    protected static final String PROPERTY_PERQUANTITYAMOUNT = "perQuantityAmount";

    protected static final String PROPERTY_POINTS = "points";

    protected static final String PROPERTY_TYPE = "type";

    /**
     * Leaves all five fields null; nothing is defaulted.
     */
    public LoyaltyPointsEarningRuleValue()
    {
    }

    /**
     * Null arguments are skipped; this.m_points and this.m_type are still null at that point, so
     * checkProperty receives null as the previous value. For example new
     * LoyaltyPointsEarningRuleValue(10L, POINTS) sets points and type and leaves perAmount,
     * perAmountIncludesTax and perQuantityAmount null.
     */
    public LoyaltyPointsEarningRuleValue(Long points, LoyaltyPointsEarningRuleValueType type)
    {
        if (points != null)
        {
            this.m_points = checkProperty(PROPERTY_POINTS, this.m_points, points);
        }
        if (type != null)
        {
            this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, type);
        }
    }

    /**
     * All five fields are copied by reference, with no cloneCopy and no checkProperty call, so the
     * Money and Quantity instances are shared between source and clone.
     */
    protected LoyaltyPointsEarningRuleValue(LoyaltyPointsEarningRuleValue source, int cloneKind)
    {
        super(source, cloneKind);
        this.m_perAmount = source.m_perAmount;
        this.m_perAmountIncludesTax = source.m_perAmountIncludesTax;
        this.m_perQuantityAmount = source.m_perQuantityAmount;
        this.m_points = source.m_points;
        this.m_type = source.m_type;
    }

    protected N4Object _createClone(int cloneKind)
    {
        return new LoyaltyPointsEarningRuleValue(this, cloneKind);
    }

    /**
     * Reads each known key with remove, so the caller's map loses those entries; the superclass
     * constructor sees the full map first.
     */
    public LoyaltyPointsEarningRuleValue(Map<String, Object> definedProps)
    {
        super(definedProps);
        // An empty map returns early, giving the same all-null state as the no-arg constructor.
        if (definedProps.isEmpty())
        {
            return;
        }
        Object value;

        // Each key is optional and none has a fallback: a map holding only points 5 and type
        // POINTS leaves the per-amount and per-quantity fields null.
        value = definedProps.remove(PROPERTY_PERAMOUNT);
        if (value != null)
        {
            this.m_perAmount = checkProperty(PROPERTY_PERAMOUNT, null, (Money)value);
        }

        value = definedProps.remove(PROPERTY_PERAMOUNTINCLUDESTAX);
        if (value != null)
        {
            this.m_perAmountIncludesTax = checkProperty(PROPERTY_PERAMOUNTINCLUDESTAX, null, (Boolean)value);
        }

        value = definedProps.remove(PROPERTY_PERQUANTITYAMOUNT);
        if (value != null)
        {
            // The cast on the checkProperty result restores the wildcard type Quantity<?> for the
            // field.
            this.m_perQuantityAmount = ((Quantity<?>)checkProperty(PROPERTY_PERQUANTITYAMOUNT, null, (Quantity<?>)value));
        }

        value = definedProps.remove(PROPERTY_POINTS);
        if (value != null)
        {
            this.m_points = checkProperty(PROPERTY_POINTS, null, (Long)value);
        }

        value = definedProps.remove(PROPERTY_TYPE);
        if (value != null)
        {
            this.m_type = (checkProperty(PROPERTY_TYPE, null,
                    (LoyaltyPointsEarningRuleValueType)value));
        }
    }

    public boolean strictEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other == null) || !(other instanceof LoyaltyPointsEarningRuleValue))
        {
            return false;
        }
        return attributesEquals((LoyaltyPointsEarningRuleValue)other, true);
    }

    public boolean looseEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other == null) || !(other instanceof LoyaltyPointsEarningRuleValue))
        {
            return false;
        }
        return attributesEquals((LoyaltyPointsEarningRuleValue)other, false);
    }

    /**
     * Short-circuits on the first differing field, checked in declaration order, before the
     * superclass comparison; strictEquals passes true and looseEquals false, which is the only
     * difference between them.
     */
    protected boolean attributesEquals(LoyaltyPointsEarningRuleValue other, boolean strictCompare)
    {
        if (!CompareHelper.strictOrLooseEquals(this.m_perAmount, other.m_perAmount, strictCompare))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_perAmountIncludesTax, other.m_perAmountIncludesTax, strictCompare))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_perQuantityAmount, other.m_perQuantityAmount, strictCompare))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_points, other.m_points, strictCompare))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, strictCompare))
        {
            return false;
        }
        if (!super.attributesEquals(other, strictCompare))
        {
            return false;
        }

        return true;
    }

    /**
     * For LoyaltyPointsEarningRuleValueType.POINTS_PER_AMOUNT
     * Defines amount which will give defined amount of Points.
     */
    public void setPerAmount(Money value)
    {
        // Runs ahead of the write, the same order every setter in this class keeps.
        checkImmutable();

        // Takes the property name with the current and new value; the lambda is where m_perAmount
        // is actually stored.
        checkAndSetChangedValue(PROPERTY_PERAMOUNT, this.m_perAmount, value, newValue -> this.m_perAmount = newValue);
    }

    /**
     * For LoyaltyPointsEarningRuleValueType.POINTS_PER_AMOUNT
     * Defines amount which will give defined amount of Points.
     */
    public Money getPerAmount()
    {
        return this.m_perAmount;
    }

    /**
     * Defines whether taxes should be included in the amount for perAmount calculation.
     */
    public void setPerAmountIncludesTax(Boolean value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_PERAMOUNTINCLUDESTAX, this.m_perAmountIncludesTax, value,
                newValue -> this.m_perAmountIncludesTax = newValue);
    }

    /**
     * Defines whether taxes should be included in the amount for perAmount calculation.
     */
    public Boolean getPerAmountIncludesTax()
    {
        return this.m_perAmountIncludesTax;
    }

    /**
     * For LoyaltyPointsEarningRuleValueType.POINTS_PER_QUANTITY
     * Defines quantity which will give defined amount of Points.
     */
    public void setPerQuantityAmount(Quantity<?> value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_PERQUANTITYAMOUNT, this.m_perQuantityAmount, value,
                newValue -> this.m_perQuantityAmount = newValue);
    }

    /**
     * For LoyaltyPointsEarningRuleValueType.POINTS_PER_QUANTITY
     * Defines quantity which will give defined amount of Points.
     */
    public Quantity<?> getPerQuantityAmount()
    {
        return this.m_perQuantityAmount;
    }

    /**
     * Number of points to be received.
     */
    public void setPoints(Long value)
    {
        checkImmutable();

        // Points is a boxed Long, so a null can be passed here; a null m_points is later omitted
        // by serializeToNFON.
        checkAndSetChangedValue(PROPERTY_POINTS, this.m_points, value, newValue -> this.m_points = newValue);
    }

    /**
     * Number of points to be received.
     */
    public Long getPoints()
    {
        return this.m_points;
    }

    /**
     * How to interpret this points earning rule value
     */
    public void setType(LoyaltyPointsEarningRuleValueType value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, value, newValue -> this.m_type = newValue);
    }

    /**
     * How to interpret this points earning rule value
     */
    public LoyaltyPointsEarningRuleValueType getType()
    {
        return this.m_type;
    }

    /**
     * Writes only non-null fields, in declaration order, then the superclass properties; the
     * instance built with points 10 and type POINTS writes points and type, followed by whatever
     * the superclass writes.
     */
    protected void serializeToNFON(NFONSerializerAPI serializerApi)
            throws IOException
    {
        if (this.m_perAmount != null)
        {
            serializerApi.serializeValue(PROPERTY_PERAMOUNT, this.m_perAmount);
        }
        if (this.m_perAmountIncludesTax != null)
        {
            serializerApi.serializeValue(PROPERTY_PERAMOUNTINCLUDESTAX, this.m_perAmountIncludesTax);
        }
        if (this.m_perQuantityAmount != null)
        {
            serializerApi.serializeValue(PROPERTY_PERQUANTITYAMOUNT, this.m_perQuantityAmount);
        }
        if (this.m_points != null)
        {
            serializerApi.serializeValue(PROPERTY_POINTS, this.m_points);
        }
        if (this.m_type != null)
        {
            serializerApi.serializeValue(PROPERTY_TYPE, this.m_type);
        }
        super.serializeToNFON(serializerApi);
    }

    public void toNFON(NFONSerializerAPI apiAdaptor)
            throws IOException
    {
        // The @type entry is emitted first, ahead of the property keys written by serializeToNFON.
        apiAdaptor.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleValue");

        serializeToNFON(apiAdaptor);
    }
}
