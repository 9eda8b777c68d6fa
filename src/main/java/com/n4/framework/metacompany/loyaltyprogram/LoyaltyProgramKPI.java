package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Counters and money totals for a loyalty program, linked to a LoyaltyRewardRule through
 * intendedFor. The six counters start at 0. The two Money fields and intendedFor start null.
 */
public class LoyaltyProgramKPI extends IdentifiableDataObject implements SupportsNFON
{

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 201708031722397323L;
    /**
     * These values match the NFON keys in serializeToNFON and in the map constructor, which repeat
     * them as literals. Change both together.
     */
    protected static final String PROPERTY_ESTIMATEDVALUEOFUNREDEEMEDPOINTS = "estimatedValueOfUnredeemedPoints";
    protected static final String PROPERTY_INTENDEDFOR = "intendedFor";
    protected static final String PROPERTY_POINTSAVAILABLE = "pointsAvailable";
    protected static final String PROPERTY_POINTSEARNED = "pointsEarned";
    protected static final String PROPERTY_POINTSEXPIRED = "pointsExpired";
    protected static final String PROPERTY_POINTSREDEEMED = "pointsRedeemed";
    protected static final String PROPERTY_POINTSREDEEMEDFORPAYMENTS = "pointsRedeemedForPayments";
    protected static final String PROPERTY_POINTSREWARDED = "pointsRewarded";
    protected static final String PROPERTY_TOTALVALUEOFREDEEMEDPOINTS = "totalValueOfRedeemedPoints";
    @NFON_READ
    private Money m_estimatedValueOfUnredeemedPoints;
    @NFON_READ
    private PDORef<LoyaltyRewardRule> m_intendedFor;
    @NFON_READ
    private Long m_pointsAvailable;
    @NFON_READ
    private Long m_pointsEarned;
    @NFON_READ
    private Long m_pointsExpired;
    @NFON_READ
    private Long m_pointsRedeemed;
    @NFON_READ
    private Long m_pointsRedeemedForPayments;
    @NFON_READ
    private Long m_pointsRewarded;
    @NFON_READ
    private Money m_totalValueOfRedeemedPoints;

    /**
     * Setup the property defaults
     */
    private final void _setupPropertyDefaults()
    {
        // Only the counters get defaults. The Money fields and intendedFor are left null.
        m_pointsAvailable = 0L;
        m_pointsEarned = 0L;
        m_pointsExpired = 0L;
        m_pointsRedeemed = 0L;
        m_pointsRedeemedForPayments = 0L;
        m_pointsRewarded = 0L;

    }

    /**
     * Default constructor
     */
    public LoyaltyProgramKPI()
    {
        // All counters are 0, and every other field is null.
        _setupPropertyDefaults();
    }

    /**
     * Constructor from the point counters
     * @param pointsAvailable
     * @param pointsEarned
     * @param pointsExpired
     * @param pointsRedeemed
     * @param pointsRedeemedForPayments
     * @param pointsRewarded
     */
    public LoyaltyProgramKPI(Long pointsAvailable, Long pointsEarned, Long pointsExpired, Long pointsRedeemed, Long pointsRedeemedForPayments, Long pointsRewarded)
    {
        // Setup the property defaults
        _setupPropertyDefaults();

        // LoyaltyProgramKPI properties
        if (pointsAvailable != null)
        {
            // A null argument keeps the 0 default. The old value handed over here is that 0,
            // whereas the map constructor passes null.
            m_pointsAvailable = checkProperty(PROPERTY_POINTSAVAILABLE, m_pointsAvailable, pointsAvailable);
        }

        if (pointsEarned != null)
        {
            m_pointsEarned = checkProperty(PROPERTY_POINTSEARNED, m_pointsEarned, pointsEarned);
        }

        if (pointsExpired != null)
        {
            m_pointsExpired = checkProperty(PROPERTY_POINTSEXPIRED, m_pointsExpired, pointsExpired);
        }

        if (pointsRedeemed != null)
        {
            m_pointsRedeemed = checkProperty(PROPERTY_POINTSREDEEMED, m_pointsRedeemed, pointsRedeemed);
        }

        if (pointsRedeemedForPayments != null)
        {
            m_pointsRedeemedForPayments = checkProperty(PROPERTY_POINTSREDEEMEDFORPAYMENTS, m_pointsRedeemedForPayments, pointsRedeemedForPayments);
        }

        if (pointsRewarded != null)
        {
            m_pointsRewarded = checkProperty(PROPERTY_POINTSREWARDED, m_pointsRewarded, pointsRewarded);
        }
    }

    /**
     * Constructor (used in clone)
     * @param clonedFrom Object being cloned
     * @param cloneMode Clone mode
     */
    protected LoyaltyProgramKPI(LoyaltyProgramKPI clonedFrom, int cloneMode)
    {
        // Fields are copied by reference, so the clone shares the same Money and PDORef instances
        // with its source.
        super(clonedFrom, cloneMode);

        // LoyaltyProgramKPI properties
        m_estimatedValueOfUnredeemedPoints = clonedFrom.m_estimatedValueOfUnredeemedPoints;
        m_intendedFor = clonedFrom.m_intendedFor;
        m_pointsAvailable = clonedFrom.m_pointsAvailable;
        m_pointsEarned = clonedFrom.m_pointsEarned;
        m_pointsExpired = clonedFrom.m_pointsExpired;
        m_pointsRedeemed = clonedFrom.m_pointsRedeemed;
        m_pointsRedeemedForPayments = clonedFrom.m_pointsRedeemedForPayments;
        m_pointsRewarded = clonedFrom.m_pointsRewarded;
        m_totalValueOfRedeemedPoints = clonedFrom.m_totalValueOfRedeemedPoints;

    }

    /**
     * Create a clone from this object using the cloneMode
     * @param cloneMode Clone mode
     * @return the clone
     */
    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new LoyaltyProgramKPI(this, cloneMode);
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // NFON
    /**
     * Construct from map of properties (used for deserialization)
     * @param properties The property map from which to retrieve the property values. Note that 
     * retrieved values will be removed from the map.
     */
    @SuppressWarnings("hiding")
    public LoyaltyProgramKPI(Map<String, Object> properties)
    {
        super(properties);

        if (properties.isEmpty())
        {
            // An empty map still yields zeroed counters, unlike the display classes, which leave
            // their fields null.
            _setupPropertyDefaults();
            return;
        }

        // LoyaltyProgramKPI properties
        Object oPropertyValue = properties.remove("estimatedValueOfUnredeemedPoints");

        if (oPropertyValue != null)
        {
            // Money and intendedFor have no default, so an absent key means null.
            m_estimatedValueOfUnredeemedPoints = checkProperty(PROPERTY_ESTIMATEDVALUEOFUNREDEEMEDPOINTS, null, (Money) oPropertyValue);
        }

        oPropertyValue = properties.remove("intendedFor");

        if (oPropertyValue != null)
        {
            // Only the raw PDORef type is checked. The LoyaltyRewardRule argument is not verified
            // here.
            m_intendedFor = checkProperty(PROPERTY_INTENDEDFOR, null, (PDORef<LoyaltyRewardRule>) oPropertyValue);
        }

        oPropertyValue = properties.remove("pointsAvailable");

        if (oPropertyValue != null)
        {
            // The value must already be a Long. An Integer, for example, throws
            // ClassCastException.
            m_pointsAvailable = checkProperty(PROPERTY_POINTSAVAILABLE, null, (Long) oPropertyValue);
        }
        else
        {
            // An absent counter becomes 0. A counter left out on write therefore reads back as 0,
            // not null.
            m_pointsAvailable = 0L;
        }

        oPropertyValue = properties.remove("pointsEarned");

        if (oPropertyValue != null)
        {
            m_pointsEarned = checkProperty(PROPERTY_POINTSEARNED, null, (Long) oPropertyValue);
        }
        else
        {
            m_pointsEarned = 0L;
        }

        oPropertyValue = properties.remove("pointsExpired");

        if (oPropertyValue != null)
        {
            m_pointsExpired = checkProperty(PROPERTY_POINTSEXPIRED, null, (Long) oPropertyValue);
        }
        else
        {
            m_pointsExpired = 0L;
        }

        oPropertyValue = properties.remove("pointsRedeemed");

        if (oPropertyValue != null)
        {
            m_pointsRedeemed = checkProperty(PROPERTY_POINTSREDEEMED, null, (Long) oPropertyValue);
        }
        else
        {
            m_pointsRedeemed = 0L;
        }

        oPropertyValue = properties.remove("pointsRedeemedForPayments");

        if (oPropertyValue != null)
        {
            m_pointsRedeemedForPayments = checkProperty(PROPERTY_POINTSREDEEMEDFORPAYMENTS, null, (Long) oPropertyValue);
        }
        else
        {
            m_pointsRedeemedForPayments = 0L;
        }

        oPropertyValue = properties.remove("pointsRewarded");

        if (oPropertyValue != null)
        {
            m_pointsRewarded = checkProperty(PROPERTY_POINTSREWARDED, null, (Long) oPropertyValue);
        }
        else
        {
            m_pointsRewarded = 0L;
        }

        oPropertyValue = properties.remove("totalValueOfRedeemedPoints");

        if (oPropertyValue != null)
        {
            m_totalValueOfRedeemedPoints = checkProperty(PROPERTY_TOTALVALUEOFREDEEMEDPOINTS, null, (Money) oPropertyValue);
        }

    }

    /**
     * Strict Equality test with another object
     * @param oOtherObject The other object to compare against
     */
    @Override
    public boolean strictEquals(Object oOtherObject)
    {
        // An identical reference skips the field comparison.
        boolean bEquals = (this == oOtherObject);

        // A subclass instance passes instanceof and is compared on these fields plus the
        // superclass ones.
        if (!bEquals && oOtherObject != null && oOtherObject instanceof LoyaltyProgramKPI)
        {
            bEquals = attributesEquals((LoyaltyProgramKPI) oOtherObject, true);
        }

        return bEquals;
    }

    /**
     * Tests whether the attribute values of the two objects are equal, including those of the superclass
     * @param objectToCompare the object to compare with this object
     * @param shouldUseStrictEquality If true does strict equality otherwise does loose equality
     * @return true if all attribute values are equal
     */
    protected boolean attributesEquals(LoyaltyProgramKPI objectToCompare, boolean shouldUseStrictEquality)
    {
        // The && chain short-circuits. Once a field differs, the remaining fields and the
        // superclass comparison are skipped.
        boolean bEquals;

        // Are the LoyaltyProgramKPI properties equivalent?
        bEquals = CompareHelper.strictOrLooseEquals(m_estimatedValueOfUnredeemedPoints, objectToCompare.m_estimatedValueOfUnredeemedPoints, shouldUseStrictEquality)
                && CompareHelper.strictOrLooseEquals(m_intendedFor, objectToCompare.m_intendedFor, shouldUseStrictEquality)
                && CompareHelper.strictOrLooseEquals(m_pointsAvailable, objectToCompare.m_pointsAvailable, shouldUseStrictEquality)
                && CompareHelper.strictOrLooseEquals(m_pointsEarned, objectToCompare.m_pointsEarned, shouldUseStrictEquality)
                && CompareHelper.strictOrLooseEquals(m_pointsExpired, objectToCompare.m_pointsExpired, shouldUseStrictEquality)
                && CompareHelper.strictOrLooseEquals(m_pointsRedeemed, objectToCompare.m_pointsRedeemed, shouldUseStrictEquality)
                && CompareHelper.strictOrLooseEquals(m_pointsRedeemedForPayments, objectToCompare.m_pointsRedeemedForPayments, shouldUseStrictEquality)
                && CompareHelper.strictOrLooseEquals(m_pointsRewarded, objectToCompare.m_pointsRewarded, shouldUseStrictEquality)
                && CompareHelper.strictOrLooseEquals(m_totalValueOfRedeemedPoints, objectToCompare.m_totalValueOfRedeemedPoints, shouldUseStrictEquality);

        // Cascade the attributesEquals, to ensure everything is in sync!
        bEquals = bEquals && super.attributesEquals(objectToCompare, shouldUseStrictEquality);

        return bEquals;
    }

    /**
     * Get the estimatedValueOfUnredeemedPoints property.
     * @return the estimatedValueOfUnredeemedPoints
     */
    public Money getEstimatedValueOfUnredeemedPoints()
    {
        return m_estimatedValueOfUnredeemedPoints;
    }

    /**
     * Set the intendedFor property.
     * @param intendedFor the intendedFor to set
     */
    public void setIntendedFor(PDORef<LoyaltyRewardRule> intendedFor)
    {
        checkImmutable();

        // The lambda parameter shadows the field, so this. is needed for the assignment to reach
        // the field.
        checkAndSetChangedValue(PROPERTY_INTENDEDFOR, m_intendedFor, intendedFor, (m_intendedFor) -> this.m_intendedFor = m_intendedFor);

    }

    /**
     * Get the intendedFor property.
     * @return the intendedFor
     */
    public PDORef<LoyaltyRewardRule> getIntendedFor()
    {
        return m_intendedFor;
    }

    /**
     * Get the pointsAvailable property.
     * @return the pointsAvailable
     */
    public Long getPointsAvailable()
    {
        return m_pointsAvailable;
    }

    /**
     * Get the pointsEarned property.
     * @return the pointsEarned
     */
    public Long getPointsEarned()
    {
        return m_pointsEarned;
    }

    /**
     * Get the pointsExpired property.
     * @return the pointsExpired
     */
    public Long getPointsExpired()
    {
        return m_pointsExpired;
    }

    /**
     * Get the pointsRedeemed property.
     * @return the pointsRedeemed
     */
    public Long getPointsRedeemed()
    {
        return m_pointsRedeemed;
    }

    /**
     * Get the pointsRedeemedForPayments property.
     * @return the pointsRedeemedForPayments
     */
    public Long getPointsRedeemedForPayments()
    {
        return m_pointsRedeemedForPayments;
    }

    /**
     * Get the pointsRewarded property.
     * @return the pointsRewarded
     */
    public Long getPointsRewarded()
    {
        return m_pointsRewarded;
    }

    /**
     * Get the totalValueOfRedeemedPoints property.
     * @return the totalValueOfRedeemedPoints
     */
    public Money getTotalValueOfRedeemedPoints()
    {
        return m_totalValueOfRedeemedPoints;
    }

    /**
     * Get the DataObject reference for this object
     * @return the reference to this DataObject
     */
    @SuppressWarnings("unchecked")
    @Override
    public IDORef<? extends PersistableDataObject, LoyaltyProgramKPI> getDOReference(boolean reduced)
    {
        // Both reference getters pass LoyaltyProgramKPIDORef.class. This cast is unchecked on its
        // generic parameters.
        return (IDORef<? extends PersistableDataObject, LoyaltyProgramKPI>) _getDOReference(LoyaltyProgramKPIDORef.class, reduced);
    }

    /**
     * Get the PDOReference for this object
     * @param reduced true to create the reference without display infos
     * @return the reference object
     */
    public LoyaltyProgramKPIDORef getLoyaltyProgramKPIDOReference(boolean reduced)
    {
        // Throws ClassCastException if the reference returned is not a LoyaltyProgramKPIDORef.
        return (LoyaltyProgramKPIDORef) _getDOReference(LoyaltyProgramKPIDORef.class, reduced);
    }

    /**
     * Write the data object to a NFON serializer
     * @param serializer The NFON serializer
     * @throws IOException when writing to the NFON serializer
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // LoyaltyProgramKPI properties
        if (m_estimatedValueOfUnredeemedPoints != null)
        {
            // Money fields and intendedFor are omitted when null.
            serializer.serializeValue("estimatedValueOfUnredeemedPoints", m_estimatedValueOfUnredeemedPoints);
        }

        if (m_intendedFor != null)
        {
            serializer.serializeValue("intendedFor", m_intendedFor);
        }

        // Every constructor here leaves the counters non-null, so in practice they are always
        // written.
        if (m_pointsAvailable != null)
        {
            serializer.serializeValue("pointsAvailable", m_pointsAvailable);
        }

        if (m_pointsEarned != null)
        {
            serializer.serializeValue("pointsEarned", m_pointsEarned);
        }

        if (m_pointsExpired != null)
        {
            serializer.serializeValue("pointsExpired", m_pointsExpired);
        }

        if (m_pointsRedeemed != null)
        {
            serializer.serializeValue("pointsRedeemed", m_pointsRedeemed);
        }

        if (m_pointsRedeemedForPayments != null)
        {
            serializer.serializeValue("pointsRedeemedForPayments", m_pointsRedeemedForPayments);
        }

        if (m_pointsRewarded != null)
        {
            serializer.serializeValue("pointsRewarded", m_pointsRewarded);
        }

        if (m_totalValueOfRedeemedPoints != null)
        {
            serializer.serializeValue("totalValueOfRedeemedPoints", m_totalValueOfRedeemedPoints);
        }

        // This class's properties are written before the superclass's.
        super.serializeToNFON(serializer);
    }

    /**
     * Write the data object to a NFON serializer
     * @param serializer The NFON serializer
     * @throws IOException when writing to the NFON serializer
     */
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag precedes every property and differs from the short name below.
        serializer.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyProgramKPI");

        serializeToNFON(serializer);
    }

    /**
     * Get the short name for the type of this object
     */
    @Override
    protected String getTypeShortName()
    {
        // This short name is separate from the "@type" value written by toNFON.
        return "loyaltyprogram_kpi";
    }

}
