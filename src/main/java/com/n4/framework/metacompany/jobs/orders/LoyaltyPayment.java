/*
 * Holds the loyalty-points figures for one item: gross amount, points available, points to use and
 * points used. Instances are built empty, from a point balance, from a name-to-value map, or by
 * cloning. Points available starts at zero on every path except cloning, which takes the source's
 * value. Only points-to-use has a setter, and it goes through checkImmutable and
 * checkAndSetChangedValue. Equality compares the four fields and then the superclass, and NFON
 * output writes a type tag followed by the non-null fields.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Property object to represent information about loyalty payment for an item
 */
public class LoyaltyPayment
    extends SimpleDataObject implements SupportsNFON
{
    public LoyaltyPayment()
    {
        _setupPropertyDefaults();
    }

    /**
     * A null argument keeps the zero default. Otherwise the value goes through checkProperty with
     * the current default as the old value, so new LoyaltyPayment(500L) ends with 500 and new
     * LoyaltyPayment(null) ends with 0.
     */
    public LoyaltyPayment(Long pointsAvailable)
    {
        _setupPropertyDefaults();
        if (pointsAvailable != null)
            m_pointsAvailable = checkProperty(PROPERTY_POINTSAVAILABLE, m_pointsAvailable, pointsAvailable);
    }

    /**
     * All four fields are assigned by reference, with no cloneCopy, so the clone and its source
     * point to the same Money object.
     */
    protected LoyaltyPayment(LoyaltyPayment source, int nCloneLevel)
    {
        super(source, nCloneLevel);
        m_grossAmount = source.m_grossAmount;
        m_pointsAvailable = source.m_pointsAvailable;
        m_pointsToUse = source.m_pointsToUse;
        m_pointsUsed = source.m_pointsUsed;
    }

    @Override
    protected N4Object _createClone(int nCloneLevel)
    {
        return new LoyaltyPayment(this, nCloneLevel);
    }

    public LoyaltyPayment(Map<String,Object> mapArgs)
    {
        super(mapArgs);
        // An empty map gets only the defaults. Otherwise each key is removed from the caller's map
        // as it is read, so the caller sees its map shrink, and a value of the wrong type throws
        // ClassCastException.
        if(mapArgs.isEmpty()){_setupPropertyDefaults();return;}
        Object local = mapArgs.remove(PROPERTY_GROSSAMOUNT);
        if (local != null) m_grossAmount = checkProperty(PROPERTY_GROSSAMOUNT, null, (Money)local);
        local = mapArgs.remove(PROPERTY_POINTSAVAILABLE);
        if (local != null) m_pointsAvailable = checkProperty(PROPERTY_POINTSAVAILABLE, null, (Long)local);
        else m_pointsAvailable = 0l;
        local = mapArgs.remove(PROPERTY_POINTSTOUSE);
        if (local != null) m_pointsToUse = checkProperty(PROPERTY_POINTSTOUSE, null, (Long)local);
        local = mapArgs.remove(PROPERTY_POINTSUSED);
        if (local != null) m_pointsUsed = checkProperty(PROPERTY_POINTSUSED, null, (Long)local);
    }//Map<String,Object>

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj) return true;
        if ((obj == null) || !(obj instanceof LoyaltyPayment)) return false;
        return attributesEquals((LoyaltyPayment)obj, true);
    }//strictEquals

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj) return true;
        if ((obj == null) || !(obj instanceof LoyaltyPayment)) return false;
        return attributesEquals((LoyaltyPayment)obj, false);
    }//looseEquals

    /**
     * Compares the fields in declaration order with CompareHelper, strictly or loosely per
     * bStrict, and returns at the first mismatch. The superclass compares its own attributes only
     * when all four fields match.
     */
    protected boolean attributesEquals(LoyaltyPayment obj, boolean bStrict)
    {
        if(!CompareHelper.strictOrLooseEquals(m_grossAmount,obj.m_grossAmount ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_pointsAvailable,obj.m_pointsAvailable ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_pointsToUse,obj.m_pointsToUse ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_pointsUsed,obj.m_pointsUsed ,bStrict)) {
            return false;
        }
        return super.attributesEquals(obj,bStrict);
    }//attributesEquals

    public Money getGrossAmount()
    {
        return m_grossAmount;
    }//getGrossAmount

    /** @return Long - the amount of loyalty points available to apply towards the job  */
    public Long getPointsAvailable()
    {
        return m_pointsAvailable;
    }//getPointsAvailable

    public void setPointsToUse(Long pointsToUse)
    {
        // checkImmutable runs before any state change. The lambda handed to
        // checkAndSetChangedValue is the only place outside the constructors that assigns
        // m_pointsToUse.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_POINTSTOUSE, m_pointsToUse, pointsToUse, (newvalue)->{m_pointsToUse = newvalue;});
    }//setPointsToUse

    public Long getPointsToUse()
    {
        return m_pointsToUse;
    }//getPointsToUse

    public Long getPointsUsed()
    {
        return m_pointsUsed;
    }//getPointsUsed

    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI s)
            throws IOException
    {
        // Null fields are left out of the output entirely. This class's fields are written before
        // the superclass's.
        if (m_grossAmount != null) s.serializeValue(PROPERTY_GROSSAMOUNT, m_grossAmount);
        if (m_pointsAvailable != null) s.serializeValue(PROPERTY_POINTSAVAILABLE, m_pointsAvailable);
        if (m_pointsToUse != null) s.serializeValue(PROPERTY_POINTSTOUSE, m_pointsToUse);
        if (m_pointsUsed != null) s.serializeValue(PROPERTY_POINTSUSED, m_pointsUsed);
        super.serializeToNFON(s);
    }//serializeToNFON

    @Override
    public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI s)
            throws IOException
    {
        s.serializeValue("@type", "n4.metacompany.jobs.orders.LoyaltyPayment");
        serializeToNFON(s);
    }//toNFON


    private final void _setupPropertyDefaults()
    {
        m_pointsAvailable = 0l;
    }

    private static final long serialVersionUID = 20170622175523491L;
    protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
    protected static final String PROPERTY_POINTSAVAILABLE = "pointsAvailable";
    protected static final String PROPERTY_POINTSTOUSE = "pointsToUse";
    protected static final String PROPERTY_POINTSUSED = "pointsUsed";
    @NFON_READ
    private Money m_grossAmount;
    @NFON_READ
    private Long m_pointsAvailable;
    @NFON_READ
    private Long m_pointsToUse;
    @NFON_READ
    private Long m_pointsUsed;
}//LoyaltyPayment
