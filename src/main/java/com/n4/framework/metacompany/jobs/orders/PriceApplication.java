/*
 * Holds a priced result tied to a price rule reference: an amount, an applied flag with its date,
 * a flag and two strings for external calculation, and a description, and reads and writes all of
 * it as NFON. Four constructors build it: empty, from an amount with an optional flag, from a
 * property map, or as a clone. All but the clone start applied and calculatedExternally at FALSE
 * unless a value is supplied, while the clone copies them from its source. Setters check
 * immutability and pass every change through the framework's change tracking, and amount,
 * appliedDate and rule have no setters here. Equality, observation and serialization each handle
 * this class's fields first and then hand over to the superclass.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PriceApplication extends SimpleDataObject implements SupportsNFON
{
    //Property names

    protected static final String PROPERTY_AMOUNT = "amount";

    protected static final String PROPERTY_APPLIED = "applied";

    protected static final String PROPERTY_APPLIEDDATE = "appliedDate";

    protected static final String PROPERTY_CALCULATEDEXTERNALLY = "calculatedExternally";

    protected static final String PROPERTY_DESCRIPTION = "description";

    protected static final String PROPERTY_EXTERNALDATA = "externalData";

    protected static final String PROPERTY_EXTERNALREFERENCE = "externalReference";

    protected static final String PROPERTY_RULE = "rule";

    private static final long serialVersionUID = 20191020192822405L;

    /**
     * Maps applied and calculatedExternally to FALSE. These are the same two properties that
     * _setupPropertyDefaults and the map constructor fill from platform defaults, while every
     * other field starts as null.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static
    {
        s_platformDefaultValues.put(PROPERTY_APPLIED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_CALCULATEDEXTERNALLY, Boolean.FALSE);
    }

    /**
     * Initializes the properties that have platform default values.
     */
    private final void _setupPropertyDefaults()
    {
        // Runs from the no-argument, amount-only and amount-and-flag constructors, and from the
        // map constructor when its map is empty. The clone constructor skips it because it copies
        // both flags from the source.
        m_applied = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_APPLIED);

        m_calculatedExternally = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CALCULATEDEXTERNALLY);
    }

    /**
     * Creates a new instance.
     */
    public PriceApplication()
    {
        this._setupPropertyDefaults();
    }

    /**
     * Creates a new instance with the specified property values.
     *
     * @param amount
     *            The value for the <code>amount</code> property.
     * @param applied
     *            The value for the <code>applied</code> property.
     */
    public PriceApplication(final PriceAmount amount, final Boolean applied)
    {
        // Defaults are set first, so checkProperty below sees FALSE as the old applied value and
        // null as the old amount. A null argument leaves the default in place: new
        // PriceApplication(a, null) yields amount a and applied FALSE.
        this._setupPropertyDefaults();
        if (amount != null)
        {
            this.m_amount = checkProperty(PROPERTY_AMOUNT, this.m_amount, amount);
        }

        if (applied != null)
        {
            this.m_applied = checkProperty(PROPERTY_APPLIED, this.m_applied, applied);
        }
    }

    /**
     * Creates a new instance with the specified property values.
     *
     * @param amount
     *            The value for the <code>amount</code> property.
     */
    public PriceApplication(final PriceAmount amount)
    {
        // Same as the two-argument form with applied left at its default FALSE; a null amount
        // leaves amount null.
        this._setupPropertyDefaults();
        if (amount != null)
        {
            this.m_amount = checkProperty(PROPERTY_AMOUNT, this.m_amount, amount);
        }
    }

    /**
     * Creates a new instance that is a clone of the specified source.
     *
     * @param source
     *            The object to clone.
     * @param cloneMode
     *            A clone mode.
     *
     * @throws NullPointerException
     *             If <code>source</code> is <code>null</code>.
     */
    protected PriceApplication(final PriceApplication source, final int cloneMode)
    {
        // The superclass copies its own state first. Then amount and appliedDate go through
        // cloneCopy with the same cloneMode and are rechecked with null as the old value. The
        // strings, both flags and the rule reference are assigned as they are, so the clone shares
        // the source's PDORef instance.
        super(source, cloneMode);
        m_amount = checkProperty(PROPERTY_AMOUNT, null, N4Object.cloneCopy(source.m_amount, cloneMode));
        m_applied = source.m_applied;
        m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE, null, N4Object.cloneCopy(source.m_appliedDate, cloneMode));
        m_calculatedExternally = source.m_calculatedExternally;
        m_description = source.m_description;
        m_externalData = source.m_externalData;
        m_externalReference = source.m_externalReference;
        m_rule = source.m_rule;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(final int cloneMode)
    {
        // Overrides N4Object's clone hook by delegating to the copy constructor above, so a clone
        // carries this class's fields as well as the superclass's.
        return new PriceApplication(this, cloneMode);
    }

    /**
     * Creates a new instance from the specified NFON element data, removing the
     * consumed entries from the <code>propertyMap</code>.
     * <p>
     * This constructor may throw a <code>CheckPropertyException</code> if property value
     * checking fails.
     *
     * @param propertyMap
     *            The object data as a hash map.
     * @throws NullPointerException
     *             if <code>propertyMap</code> is <code>null</code>.
     */
    public PriceApplication(final Map<String, Object> propertyMap)
    {
        // The superclass constructor receives the map before this class looks at it, and the
        // emptiness check below runs only after that call returns.
        super(propertyMap);

        // An empty map returns right after the defaults, so applied and calculatedExternally are
        // FALSE and every other field is null, the same state as the no-argument constructor.
        if (propertyMap.isEmpty())
        {
            this._setupPropertyDefaults();
            return;
        }

        Object value;

        // <Optional_Property_Handler>
        value = propertyMap.remove(PROPERTY_AMOUNT);
        // Each property is removed from the map as it is read, so entries under other keys stay in
        // the map. An absent or null amount leaves the field null, and a value of another type
        // fails the cast with ClassCastException.
        if (value != null)
        {
            m_amount = checkProperty(PROPERTY_AMOUNT, null, (PriceAmount) value);
        }
        // </Optional_Property_Handler>

        // <Property_Handler>
        value = propertyMap.remove(PROPERTY_APPLIED);
        // Unlike the optional properties, a missing applied falls back to the platform default. A
        // map holding only description "x" yields applied FALSE, calculatedExternally FALSE,
        // description "x" and everything else null.
        if (value != null)
        {
            m_applied = checkProperty(PROPERTY_APPLIED, null, (Boolean) value);
        }
        else
        {
            m_applied = ((Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_APPLIED));
        }
        // </Property_Handler>

        // <Optional_Property_Handler>
        value = propertyMap.remove(PROPERTY_APPLIEDDATE);
        if (value != null)
        {
            m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE, null, (DateTime) value);
        }
        // </Optional_Property_Handler>

        // <Property_Handler>
        value = propertyMap.remove(PROPERTY_CALCULATEDEXTERNALLY);
        // Same fallback as applied: a missing key gives the platform default rather than null.
        if (value != null)
        {
            m_calculatedExternally = checkProperty(PROPERTY_CALCULATEDEXTERNALLY, null, (Boolean) value);
        }
        else
        {
            m_calculatedExternally = ((Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CALCULATEDEXTERNALLY));
        }
        // </Property_Handler>

        // <Optional_Property_Handler>
        value = propertyMap.remove(PROPERTY_DESCRIPTION);
        if (value != null)
        {
            m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) value);
        }
        // </Optional_Property_Handler>

        // <Optional_Property_Handler>
        value = propertyMap.remove(PROPERTY_EXTERNALDATA);
        if (value != null)
        {
            m_externalData = checkProperty(PROPERTY_EXTERNALDATA, null, (String) value);
        }
        // </Optional_Property_Handler>

        // <Optional_Property_Handler>
        value = propertyMap.remove(PROPERTY_EXTERNALREFERENCE);
        if (value != null)
        {
            m_externalReference = checkProperty(PROPERTY_EXTERNALREFERENCE, null, (String) value);
        }
        // </Optional_Property_Handler>

        // <Optional_Property_Handler>
        value = propertyMap.remove(PROPERTY_RULE);
        // The cast to PDORef<PriceRule> is unchecked because of erasure, so only the raw PDORef
        // type is verified here and a reference with another target type gets past this line.
        if (value != null)
        {
            m_rule = checkProperty(PROPERTY_RULE, null, (PDORef<PriceRule>) value);
        }
        // </Optional_Property_Handler>
    }

    /**
     * Identity short-circuits to true. Any PriceApplication, including a subclass instance, goes
     * on to a field-by-field comparison in strict mode.
     */
    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null || !(obj instanceof PriceApplication))
        {
            return false;
        }

        return attributesEquals((PriceApplication) obj, true);
    }

    /**
     * Same checks as strictEquals, but every field comparison runs with isStrict false, so what
     * counts as equal per value is decided by CompareHelper's loose mode.
     */
    @Override
    public boolean looseEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null || !(obj instanceof PriceApplication))
        {
            return false;
        }

        return attributesEquals((PriceApplication) obj, false);
    }

    /**
     * Compares this class's eight fields in declaration order and returns false at the first
     * mismatch, so superclass attributes are compared only when all eight match. isStrict is
     * passed unchanged to every comparison and to the superclass.
     */
    protected boolean attributesEquals(final PriceApplication object, final boolean isStrict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_amount, object.m_amount, isStrict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_applied, object.m_applied, isStrict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_appliedDate, object.m_appliedDate, isStrict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_calculatedExternally, object.m_calculatedExternally, isStrict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_description, object.m_description, isStrict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_externalData, object.m_externalData, isStrict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_externalReference, object.m_externalReference, isStrict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_rule, object.m_rule, isStrict))
        {
            return false;
        }

        return super.attributesEquals(object, isStrict);
    }

    /**
     * No setter exists for amount, appliedDate or rule; within this class they are assigned only
     * in constructors.
     */
    @NFON_READ
    private PriceAmount m_amount;

    public PriceAmount getAmount()
    {
        return m_amount;
    }

    @NFON_READ
    private Boolean m_applied;

    /**
     * checkImmutable runs before anything changes. The field itself is written only through the
     * lambda, which checkAndSetChangedValue receives together with the property name and the old
     * and new values. Null is not filtered here as it is in the constructors.
     */
    public void setApplied(final Boolean value)
    {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_APPLIED,
            this.m_applied,
            value,
            newValue -> this.m_applied = newValue);
    }

    public Boolean getApplied()
    {
        return m_applied;
    }

    @NFON_READ
    private DateTime m_appliedDate;

    public DateTime getAppliedDate()
    {
        return m_appliedDate;
    }

    @NFON_READ
    private Boolean m_calculatedExternally;

    /**
     * Follows the same sequence as setApplied: the immutability check first, then the
     * change-tracked write through the lambda.
     */
    public void setCalculatedExternally(final Boolean value)
    {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_CALCULATEDEXTERNALLY,
            this.m_calculatedExternally,
            value,
            newValue -> this.m_calculatedExternally = newValue);
    }

    public Boolean getCalculatedExternally()
    {
        return m_calculatedExternally;
    }

    @NFON_READ
    private String m_description;

    public void setDescription(final String value)
    {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_DESCRIPTION,
            this.m_description,
            value,
            newValue -> this.m_description = newValue);
    }

    public String getDescription()
    {
        return m_description;
    }

    @NFON_READ
    private String m_externalData;

    public void setExternalData(final String value)
    {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_EXTERNALDATA,
            this.m_externalData,
            value,
            newValue -> this.m_externalData = newValue);
    }

    public String getExternalData()
    {
        return m_externalData;
    }

    @NFON_READ
    private String m_externalReference;

    public void setExternalReference(final String value)
    {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_EXTERNALREFERENCE,
            this.m_externalReference,
            value,
            newValue -> this.m_externalReference = newValue);
    }

    public String getExternalReference()
    {
        return m_externalReference;
    }

    @NFON_READ
    private PDORef<PriceRule> m_rule;

    public PDORef<PriceRule> getRule()
    {
        return m_rule;
    }

    /**
     * Only amount and appliedDate, the two nested objects the clone constructor copies, are passed
     * to checkForObserving. The strings, flags and rule reference are not, and the superclass is
     * notified last.
     */
    @Override
    protected void observingChanged(final boolean isObserving)
    {
        this.checkForObserving(isObserving, PROPERTY_AMOUNT, this.m_amount);

        this.checkForObserving(isObserving, PROPERTY_APPLIEDDATE, this.m_appliedDate);

        super.observingChanged(isObserving);
    }

    /**
     * Own properties are written in declaration order before the superclass's, and a null field is
     * left out rather than written as null. On reading back, a missing key means null, except for
     * the two flags: a null applied is omitted and comes back as FALSE. Each field is read once
     * into a local so the null check and the write see the same value.
     */
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI nfon) throws IOException
    {
        final PriceAmount amount = m_amount;
        if (amount != null)
        {
            nfon.serializeValue(PROPERTY_AMOUNT, amount);
        }
        final Boolean applied = m_applied;
        if (applied != null)
        {
            nfon.serializeValue(PROPERTY_APPLIED, applied);
        }
        final DateTime appliedDate = m_appliedDate;
        if (appliedDate != null)
        {
            nfon.serializeValue(PROPERTY_APPLIEDDATE, appliedDate);
        }
        final Boolean calculatedExternally = m_calculatedExternally;
        if (calculatedExternally != null)
        {
            nfon.serializeValue(PROPERTY_CALCULATEDEXTERNALLY, calculatedExternally);
        }
        final String description = m_description;
        if (description != null)
        {
            nfon.serializeValue(PROPERTY_DESCRIPTION, description);
        }
        final String externalData = m_externalData;
        if (externalData != null)
        {
            nfon.serializeValue(PROPERTY_EXTERNALDATA, externalData);
        }
        final String externalReference = m_externalReference;
        if (externalReference != null)
        {
            nfon.serializeValue(PROPERTY_EXTERNALREFERENCE, externalReference);
        }
        final PDORef<PriceRule> rule = m_rule;
        if (rule != null)
        {
            nfon.serializeValue(PROPERTY_RULE, rule);
        }

        super.serializeToNFON(nfon);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(final NFONSerializerAPI nfon) throws IOException
    {
        // The "@type" tag is written before any property, then serializeToNFON adds this class's
        // fields followed by the superclass's.
        nfon.serializeValue(
            "@type",
            "n4.metacompany.jobs.orders.PriceApplication");
        this.serializeToNFON(nfon);
    }
}
