/*
 * Records how one loyalty points earning rule, referenced by m_rule, applies. It holds whether the
 * rule was applied and when, whether it compounds with other discounts, the points amount, a
 * selected flag and a list of payment term references. Every construction path except cloning
 * starts selected as true and gives m_paymentTerms a DataList; a clone takes both from its source.
 * The class declares getters only. The applied date and term list are registered for observing,
 * and getDOReference hands out a typed LoyaltyPointsApplicationDORef. Serialization writes a type
 * tag and then the non-null properties.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule;
import com.n4.framework.metacompany.terms.PaymentTerm;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Property object to represent a connection between an item and the portion of the loyalty points rule to be applied
 */
public class LoyaltyPointsApplication
    extends com.n4.framework.model.IdentifiableDataObject implements SupportsNFON
{
    public LoyaltyPointsApplication()
    {
        _setupPropertyDefaults();
        // m_paymentTerms is final, so each constructor must assign it exactly once. Every path
        // except cloning creates a new DataList when no list is supplied.
        m_paymentTerms = new DataList();
    }

    /**
     * Null arguments keep the defaults: selected is true and the rest are null. Each non-null
     * argument goes through checkProperty against the current value.
     */
    public LoyaltyPointsApplication(Boolean applied, Boolean compoundable, FixedPoint6 points)
    {
        _setupPropertyDefaults();
        m_paymentTerms = new DataList();
        if (applied != null) m_applied = checkProperty(PROPERTY_APPLIED, m_applied, applied);
        if (compoundable != null) m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, m_compoundable, compoundable);
        if (points != null) m_points = checkProperty(PROPERTY_POINTS, m_points, points);
    }

    protected LoyaltyPointsApplication(LoyaltyPointsApplication source, int nCloneLevel)
    {
        super(source, nCloneLevel);
        m_applied = source.m_applied;
        // The date and the term list go through N4Object.cloneCopy at the given clone level and
        // then checkProperty. The Booleans, the points and the rule reference are assigned
        // directly, so the clone holds the same objects as the source.
        m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE, null, N4Object.cloneCopy(source.m_appliedDate, nCloneLevel));
        m_compoundable = source.m_compoundable;
        m_paymentTerms = checkProperty(PROPERTY_PAYMENTTERMS, null, N4Object.cloneCopy(source.m_paymentTerms, nCloneLevel));
        m_points = source.m_points;
        m_rule = source.m_rule;
        m_selected = source.m_selected;
    }

    @Override
    protected N4Object _createClone(int nCloneLevel)
    {
        return new LoyaltyPointsApplication(this, nCloneLevel);
    }

    public LoyaltyPointsApplication(Map<String,Object> mapArgs)
    {
        super(mapArgs);
        // An empty map gets the defaults and a new list, then returns; the list assignment is
        // needed because m_paymentTerms is final. Otherwise each key is removed from the caller's
        // map as it is read, and a wrong-typed value throws ClassCastException. The generic casts
        // on the term list and the rule reference are unchecked, so their element and target types
        // are not verified here.
        if(mapArgs.isEmpty()){_setupPropertyDefaults();m_paymentTerms = new DataList();return;}
        Object local = mapArgs.remove(PROPERTY_APPLIED);
        if (local != null) m_applied = checkProperty(PROPERTY_APPLIED, null, (Boolean)local);
        local = mapArgs.remove(PROPERTY_APPLIEDDATE);
        if (local != null) m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE, null, (DateTime)local);
        local = mapArgs.remove(PROPERTY_COMPOUNDABLE);
        if (local != null) m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, null, (Boolean)local);
        local = mapArgs.remove(PROPERTY_PAYMENTTERMS);
        m_paymentTerms = (local != null) ? checkProperty(PROPERTY_PAYMENTTERMS, null, (DataList<PDORef<PaymentTerm>>)local) : new DataList();
        local = mapArgs.remove(PROPERTY_POINTS);
        if (local != null) m_points = checkProperty(PROPERTY_POINTS, null, (FixedPoint6)local);
        local = mapArgs.remove(PROPERTY_RULE);
        if (local != null) m_rule = checkProperty(PROPERTY_RULE, null, (PDORef<LoyaltyPointsEarningRule>)local);
        local = mapArgs.remove(PROPERTY_SELECTED);
        if (local != null) m_selected = checkProperty(PROPERTY_SELECTED, null, (Boolean)local);
        else m_selected = true;
    }//Map<String,Object>

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj) return true;
        if ((obj == null) || !(obj instanceof LoyaltyPointsApplication)) return false;
        return attributesEquals((LoyaltyPointsApplication)obj, true);
    }//strictEquals

    /**
     * Compares seven fields in order with CompareHelper, strictly or loosely per bStrict, and
     * returns at the first mismatch. The superclass is consulted only when every field matches.
     */
    protected boolean attributesEquals(LoyaltyPointsApplication obj, boolean bStrict)
    {
        if(!CompareHelper.strictOrLooseEquals(m_applied,obj.m_applied ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_appliedDate,obj.m_appliedDate ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_compoundable,obj.m_compoundable ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_paymentTerms,obj.m_paymentTerms ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_points,obj.m_points ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_rule,obj.m_rule ,bStrict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_selected,obj.m_selected ,bStrict)) {
            return false;
        }
        return super.attributesEquals(obj,bStrict);
    }//attributesEquals

    public Boolean getApplied()
    {
        return m_applied;
    }//getApplied

    /** @return DateTime - the time when rule was applied the first time */
    public DateTime getAppliedDate()
    {
        return m_appliedDate;
    }//getAppliedDate

    /** @return Boolean - indicator that loyalty points discount can be applied / rewarded for the same items as other discount(s)  */
    public Boolean getCompoundable()
    {
        return m_compoundable;
    }//getCompoundable

    /** @return DataList<PDORef<PaymentTerm>> - list of payment terms selected for this application */
    public DataList<PDORef<PaymentTerm>> getPaymentTerms()
    {
        return m_paymentTerms;
    }//getPaymentTerms

    /** @return FixedPoint6 - the amount of loyalty points that were selected to be consumed from the application */
    public FixedPoint6 getPoints()
    {
        return m_points;
    }//getPoints

    public PDORef<LoyaltyPointsEarningRule> getRule()
    {
        return m_rule;
    }//getRule

    public Boolean getSelected()
    {
        return m_selected;
    }//getSelected

    @Override
    protected void observingChanged(boolean observing)
    {
        // Only the applied date and the term list are passed to checkForObserving; the Boolean,
        // points and rule properties are not. The superclass then handles its own properties.
        checkForObserving(observing, PROPERTY_APPLIEDDATE, m_appliedDate);
        checkForObserving(observing, PROPERTY_PAYMENTTERMS, m_paymentTerms);
        super.observingChanged(observing);
    }//observingChanged

    @Override
    public IDORef<? extends com.n4.framework.model.PersistableDataObject,LoyaltyPointsApplication> getDOReference(boolean reduced)
    {
        // Both reference getters call _getDOReference with LoyaltyPointsApplicationDORef.class and
        // the reduced flag. This one returns the result through the generic IDORef type.
        return _getDOReference(LoyaltyPointsApplicationDORef.class, reduced);
    }//getDOReference

    public LoyaltyPointsApplicationDORef getLoyaltyPointsApplicationDOReference(boolean reduced)
    {
        // Runs the same lookup as getDOReference but casts to the concrete reference class, for
        // callers that need that type.
        return ((LoyaltyPointsApplicationDORef)_getDOReference(LoyaltyPointsApplicationDORef.class, reduced));
    }//getLoyaltyPointsApplicationDOReference

    @Override
    protected String getTypeShortName()
    {
        return "loyaltypoints_application";
    }//getTypeShortName

    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI s)
            throws IOException
    {
        if (m_applied != null) s.serializeValue(PROPERTY_APPLIED, m_applied);
        if (m_appliedDate != null) s.serializeValue(PROPERTY_APPLIEDDATE, m_appliedDate);
        if (m_compoundable != null) s.serializeValue(PROPERTY_COMPOUNDABLE, m_compoundable);
        // The term list is written without a null check, unlike the other properties, so an empty
        // list still appears in the output.
        s.serializeValue(PROPERTY_PAYMENTTERMS, m_paymentTerms);
        if (m_points != null) s.serializeValue(PROPERTY_POINTS, m_points);
        if (m_rule != null) s.serializeValue(PROPERTY_RULE, m_rule);
        if (m_selected != null) s.serializeValue(PROPERTY_SELECTED, m_selected);
        super.serializeToNFON(s);
    }//serializeToNFON

    @Override
    public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI s)
            throws IOException
    {
        // The type tag is written first, so it comes before every property that serializeToNFON
        // writes.
        s.serializeValue("@type", "n4.metacompany.jobs.orders.LoyaltyPointsApplication");
        serializeToNFON(s);
    }//toNFON


    private final void _setupPropertyDefaults()
    {
        // This is the only property default set here. The term list is assigned in each
        // constructor instead, because a final field cannot be assigned inside a method.
        m_selected = true;
    }

    private static final long serialVersionUID = 201810251108490783L;
    protected static final String PROPERTY_APPLIED = "applied";
    protected static final String PROPERTY_APPLIEDDATE = "appliedDate";
    protected static final String PROPERTY_COMPOUNDABLE = "compoundable";
    protected static final String PROPERTY_PAYMENTTERMS = "paymentTerms";
    protected static final String PROPERTY_POINTS = "points";
    protected static final String PROPERTY_RULE = "rule";
    protected static final String PROPERTY_SELECTED = "selected";
    @NFON_READ
    private Boolean m_applied;
    @NFON_READ
    private DateTime m_appliedDate;
    @NFON_READ
    private Boolean m_compoundable;
    @NFON_READ
    private final DataList<PDORef<PaymentTerm>> m_paymentTerms;
    @NFON_READ
    private FixedPoint6 m_points;
    @NFON_READ
    private PDORef<LoyaltyPointsEarningRule> m_rule;
    @NFON_READ
    private Boolean m_selected;
}//LoyaltyPointsApplication
