/*
 * Groups loyalty-program data. It holds a program reference, a reward-rule reference, a
 * LoyaltyPayment, EarnedLoyaltyPoints, LoyaltyRewards and the points available from subscriptions.
 * Earned points and rewards start as new default instances on every path except cloning, while the
 * payment stays null unless it is supplied. Nested objects are cloned per clone level and
 * registered for observing. Equality checks six fields and then the superclass, and serialization
 * writes a type tag followed by the non-null fields.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class LoyaltyProgramAdjustment
    extends com.n4.framework.model.SimpleDataObject implements SupportsNFON
{
    public LoyaltyProgramAdjustment()
    {
        _setupPropertyDefaults();
    }

    /**
     * The pointsAvailable argument is stored as m_pointsAvailableFromSubscription. A null argument
     * keeps the field's default.
     */
    public LoyaltyProgramAdjustment(Long pointsAvailable, PDORef<LoyaltyProgram> program)
    {
        _setupPropertyDefaults();
        if (pointsAvailable != null) m_pointsAvailableFromSubscription = checkProperty(PROPERTY_POINTSAVAILABLEFROMSUBSCRIPTION, m_pointsAvailableFromSubscription, pointsAvailable);
        if (program != null) m_program = checkProperty(PROPERTY_PROGRAM, m_program, program);
    }

    /**
     * The three nested objects go through cloneCopy and checkProperty. The two references and the
     * Long are assigned directly, so the clone shares them with the source.
     */
    protected LoyaltyProgramAdjustment(LoyaltyProgramAdjustment source, int nCloneLevel)
    {
        super(source, nCloneLevel);
        m_intendedFor = source.m_intendedFor;
        m_loyaltyPayment = checkProperty(PROPERTY_LOYALTYPAYMENT, null, N4Object.cloneCopy(source.m_loyaltyPayment, nCloneLevel));
        m_loyaltyPoints = checkProperty(PROPERTY_LOYALTYPOINTS, null, N4Object.cloneCopy(source.m_loyaltyPoints, nCloneLevel));
        m_loyaltyRewards = checkProperty(PROPERTY_LOYALTYREWARDS, null, N4Object.cloneCopy(source.m_loyaltyRewards, nCloneLevel));
        m_pointsAvailableFromSubscription = source.m_pointsAvailableFromSubscription;
        m_program = source.m_program;
    }

    @Override
    protected N4Object _createClone(int nCloneLevel)
    {
        return new LoyaltyProgramAdjustment(this, nCloneLevel);
    }

    public LoyaltyProgramAdjustment(Map<String,Object> mapArgs)
    {
        super(mapArgs);
        // An empty map gets only the defaults. Otherwise each key is removed from the caller's map
        // as it is read, and a wrong-typed value throws ClassCastException. The PDORef casts are
        // unchecked.
        if(mapArgs.isEmpty()){_setupPropertyDefaults();return;}
        Object local = mapArgs.remove(PROPERTY_INTENDEDFOR);
        if (local != null) m_intendedFor = checkProperty(PROPERTY_INTENDEDFOR, null, (PDORef<LoyaltyRewardRule>)local);
        local = mapArgs.remove(PROPERTY_LOYALTYPAYMENT);
        if (local != null) m_loyaltyPayment = checkProperty(PROPERTY_LOYALTYPAYMENT, null, (LoyaltyPayment)local);
        local = mapArgs.remove(PROPERTY_LOYALTYPOINTS);
        if (local != null) m_loyaltyPoints = checkProperty(PROPERTY_LOYALTYPOINTS, null, (EarnedLoyaltyPoints)local);
        else m_loyaltyPoints = new EarnedLoyaltyPoints();
        local = mapArgs.remove(PROPERTY_LOYALTYREWARDS);
        if (local != null) m_loyaltyRewards = checkProperty(PROPERTY_LOYALTYREWARDS, null, (LoyaltyRewards)local);
        else m_loyaltyRewards = new LoyaltyRewards();
        local = mapArgs.remove(PROPERTY_POINTSAVAILABLEFROMSUBSCRIPTION);
        if (local != null) m_pointsAvailableFromSubscription = checkProperty(PROPERTY_POINTSAVAILABLEFROMSUBSCRIPTION, null, (Long)local);
        local = mapArgs.remove(PROPERTY_PROGRAM);
        if (local != null) m_program = checkProperty(PROPERTY_PROGRAM, null, (PDORef<LoyaltyProgram>)local);
    }//Map<String,Object>

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj) return true;
        if ((obj == null) || !(obj instanceof LoyaltyProgramAdjustment)) return false;
        return attributesEquals((LoyaltyProgramAdjustment)obj, true);
    }//strictEquals

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj) return true;
        if ((obj == null) || !(obj instanceof LoyaltyProgramAdjustment)) return false;
        return attributesEquals((LoyaltyProgramAdjustment)obj, false);
    }//looseEquals

    /**
     * Compares the six fields in order with CompareHelper, strictly or loosely per bStrict, and
     * stops at the first mismatch. The superclass compares its own attributes last.
     */
    protected boolean attributesEquals(LoyaltyProgramAdjustment obj, boolean bStrict)
    {
        if(!CompareHelper.strictOrLooseEquals(m_intendedFor,obj.m_intendedFor ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_loyaltyPayment,obj.m_loyaltyPayment ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_loyaltyPoints,obj.m_loyaltyPoints ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_loyaltyRewards,obj.m_loyaltyRewards ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_pointsAvailableFromSubscription,obj.m_pointsAvailableFromSubscription ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_program,obj.m_program ,bStrict)) {
            return false;
        }
        return super.attributesEquals(obj,bStrict);
    }//attributesEquals

    public PDORef<LoyaltyRewardRule> getIntendedFor()
    {
        return m_intendedFor;
    }//getIntendedFor

    public LoyaltyPayment getLoyaltyPayment()
    {
        return m_loyaltyPayment;
    }//getLoyaltyPayment

    public EarnedLoyaltyPoints getLoyaltyPoints()
    {
        return m_loyaltyPoints;
    }//getLoyaltyPoints

    public LoyaltyRewards getLoyaltyRewards()
    {
        return m_loyaltyRewards;
    }//getLoyaltyRewards

    /** @return Long - the amount of points available by the beginning of the job accrued from loyalty subscription(s) */
    public Long getPointsAvailableFromSubscription()
    {
        return m_pointsAvailableFromSubscription;
    }//getPointsAvailableFromSubscription

    public PDORef<LoyaltyProgram> getProgram()
    {
        return m_program;
    }//getProgram

    @Override
    protected void observingChanged(boolean observing)
    {
        // Only the three nested objects are passed to checkForObserving; the two references and
        // the Long are not. The superclass runs afterwards.
        checkForObserving(observing, PROPERTY_LOYALTYPAYMENT, m_loyaltyPayment);
        checkForObserving(observing, PROPERTY_LOYALTYPOINTS, m_loyaltyPoints);
        checkForObserving(observing, PROPERTY_LOYALTYREWARDS, m_loyaltyRewards);
        super.observingChanged(observing);
    }//observingChanged

    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI s)
            throws IOException
    {
        // Null fields are omitted, so a missing payment or program leaves no entry in the output.
        if (m_intendedFor != null) s.serializeValue(PROPERTY_INTENDEDFOR, m_intendedFor);
        if (m_loyaltyPayment != null) s.serializeValue(PROPERTY_LOYALTYPAYMENT, m_loyaltyPayment);
        if (m_loyaltyPoints != null) s.serializeValue(PROPERTY_LOYALTYPOINTS, m_loyaltyPoints);
        if (m_loyaltyRewards != null) s.serializeValue(PROPERTY_LOYALTYREWARDS, m_loyaltyRewards);
        if (m_pointsAvailableFromSubscription != null) s.serializeValue(PROPERTY_POINTSAVAILABLEFROMSUBSCRIPTION, m_pointsAvailableFromSubscription);
        if (m_program != null) s.serializeValue(PROPERTY_PROGRAM, m_program);
        super.serializeToNFON(s);
    }//serializeToNFON

    @Override
    public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI s)
            throws IOException
    {
        // The type tag is written first, so it comes before every property that serializeToNFON
        // writes.
        s.serializeValue("@type", "n4.metacompany.jobs.orders.LoyaltyProgramAdjustment");
        serializeToNFON(s);
    }//toNFON


    private final void _setupPropertyDefaults()
    {
        // Each call creates fresh objects, so no two adjustments share the same default earned
        // points or rewards.
        m_loyaltyPoints = new EarnedLoyaltyPoints();
        m_loyaltyRewards = new LoyaltyRewards();
    }

    private static final long serialVersionUID = 20170803172239378L;
    protected static final String PROPERTY_INTENDEDFOR = "intendedFor";
    protected static final String PROPERTY_LOYALTYPAYMENT = "loyaltyPayment";
    protected static final String PROPERTY_LOYALTYPOINTS = "loyaltyPoints";
    protected static final String PROPERTY_LOYALTYREWARDS = "loyaltyRewards";
    protected static final String PROPERTY_POINTSAVAILABLEFROMSUBSCRIPTION = "pointsAvailableFromSubscription";
    protected static final String PROPERTY_PROGRAM = "program";
    @NFON_READ
    private PDORef<LoyaltyRewardRule> m_intendedFor;
    @NFON_READ
    private LoyaltyPayment m_loyaltyPayment;
    @NFON_READ
    private EarnedLoyaltyPoints m_loyaltyPoints;
    @NFON_READ
    private LoyaltyRewards m_loyaltyRewards;
    @NFON_READ
    private Long m_pointsAvailableFromSubscription;
    @NFON_READ
    private PDORef<LoyaltyProgram> m_program;
}//LoyaltyProgramAdjustment
