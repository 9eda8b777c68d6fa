package com.n4.framework.graph.interest;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This class represents the default rate through the years.
 */
public class DefaultRate extends PersistableDataObject implements SupportsNFON
{

    /**
     * Java Serialization version
     */
    private static final long serialVersionUID = 201810251108482143L;

    /**
     * Property name for "country".
     */
    protected static final String PROPERTY_COUNTRY = "country";

    /**
     * Property name for "endDate".
     */
    protected static final String PROPERTY_ENDDATE = "endDate";

    /**
     * Property name for "rate".
     */
    protected static final String PROPERTY_RATE = "rate";

    /**
     * Property name for "rateForConsumers".
     */
    protected static final String PROPERTY_RATEFORCONSUMERS = "rateForConsumers";

    /**
     * Property name for "startDate".
     */
    protected static final String PROPERTY_STARTDATE = "startDate";

    /**
     * Property member of "country".
     * The country for the interest rates.
     */
    @NFON_READ
    private Country m_country;

    /**
     * Property member of "endDate".<br>
     * The ending time in the period in which the bank's rate was applied.
     */
    @NFON_READ
    private Date m_endDate;

    /**
     * Property member of "rate".<br>
     * The tariff for the period.
     */
    @NFON_READ
    private FixedPoint6 m_rate;

    /**
     * Property member of "rateForConsumers".<br>
     * The tariff for the period for consumers.
     */
    @NFON_READ
    private FixedPoint6 m_rateForConsumers;

    /**
     * Property member of "startDate".<br>
     * The starting time in the period in which the bank's rate was applied.
     */
    @NFON_READ
    private Date m_startDate;

    /**
     * empty default constructor
     */
    public DefaultRate()
    {
        super();
    }

    /**
     * constructor with all visible properties
     *
     * @param country         property "country"
     * @param endDate         property "endDate"
     * @param rate            property "rate"
     * @param rateForConsumers property "rateForConsumers"
     * @param startDate       property "startDate"
     */
    public DefaultRate(final Country country, final Date endDate, final FixedPoint6 rate, final FixedPoint6 rateForConsumers, final Date startDate)
    {
        // Null arguments are skipped, so the matching property stays null. Each stored value is
        // what checkProperty returns, with the still-unset field passed as the previous value.
        super();
        if ( country != null )
        {
            m_country = checkProperty( PROPERTY_COUNTRY, m_country, country );
        }
        if ( endDate != null )
        {
            m_endDate = checkProperty( PROPERTY_ENDDATE, m_endDate, endDate );
        }
        if ( rate != null )
        {
            m_rate = checkProperty( PROPERTY_RATE, m_rate, rate );
        }
        if ( rateForConsumers != null )
        {
            m_rateForConsumers = checkProperty( PROPERTY_RATEFORCONSUMERS, m_rateForConsumers, rateForConsumers );
        }
        if ( startDate != null )
        {
            m_startDate = checkProperty( PROPERTY_STARTDATE, m_startDate, startDate );
        }
    }

    /**
     * A constructor needed for cloning via {@link #_createClone(int)}.
     * <p>
     * Calls the super constructor and then copies the fields of this object.
     *
     * @param original   source object to create a clone from
     * @param depth      clone depth
     */
    protected DefaultRate(final DefaultRate original, final int depth)
    {
        // Country and both rates are assigned as they are, so the clone and the original hold the
        // same instances of them. Only the two dates go through N4Object.cloneCopy with the clone
        // depth, then through checkProperty with no previous value.
        super(original, depth);
        m_country = original.m_country;
        m_endDate = checkProperty( PROPERTY_ENDDATE, null, N4Object.cloneCopy( original.m_endDate, depth ) );
        m_rate = original.m_rate;
        m_rateForConsumers = original.m_rateForConsumers;
        m_startDate = checkProperty( PROPERTY_STARTDATE, null, N4Object.cloneCopy( original.m_startDate, depth ) );
    }

    @Override
    protected N4Object _createClone(final int depth)
    {
        // Returns a DefaultRate so the clone keeps this type and its five properties.
        return new DefaultRate( this, depth );
    }

    /**
     * constructor with all properties for internal usage
     *
     * @param attribute map containing all properties
     */
    public DefaultRate(final Map<String, Object> attribute)
    {
        // The superclass sees the full map before any entry below is taken out. An empty map
        // leaves every property null.
        super( attribute );
        if ( attribute.isEmpty() )
        {
            return;
        }
        /* country */
        Object value = attribute.remove( PROPERTY_COUNTRY );
        // Each property is removed from the caller's map as it is read, so entries consumed here
        // are gone afterwards and any others remain. A value of the wrong type fails its cast with
        // a ClassCastException. A null value leaves the property unset.
        if ( value != null )
        {
            m_country = checkProperty( PROPERTY_COUNTRY, null, (Country)value );
        }
        /* endDate */
        value = attribute.remove( PROPERTY_ENDDATE );
        if ( value != null )
        {
            m_endDate = checkProperty( PROPERTY_ENDDATE, null, (Date)value );
        }
        /* rate */
        value = attribute.remove( PROPERTY_RATE );
        if ( value != null )
        {
            m_rate = checkProperty( PROPERTY_RATE, null, (FixedPoint6)value );
        }
        /* rateForConsumers */
        value = attribute.remove( PROPERTY_RATEFORCONSUMERS );
        if ( value != null )
        {
            m_rateForConsumers = checkProperty( PROPERTY_RATEFORCONSUMERS, null, (FixedPoint6)value );
        }
        /* startDate */
        value = attribute.remove( PROPERTY_STARTDATE );
        if ( value != null )
        {
            m_startDate = checkProperty( PROPERTY_STARTDATE, null, (Date)value );
        }
    }

    @Override
    public boolean strictEquals(final Object object)
    {
        // The identity check comes first. A subclass instance also passes the instanceof test, so
        // it is compared on the DefaultRate properties and those of the superclass, with strict
        // comparison.
        if ( this == object )
        {
            return true;
        }
        if ( object == null || ! (object instanceof DefaultRate) )
        {
            return false;
        }
        return attributesEquals( (DefaultRate)object, true );
    }

    /**
     * Compares the specified object with this <tt>DefaultRate</tt> for equality of content.
     * <p>
     * Two <tt>DefaultRate</tt> objects refer to the same entity and their content data is equal if all visible members have equal values.
     * <p>
     * Materialization state is not considered.
     *
     * @param object   object to compare
     * @param strict   flag to indicate if precise (type sensitive) or loose (numerically or
     *                 textually) comparisons shall be applied
     * @return <tt>true</tt> if the content of the specified object is identical; <tt>false</tt> otherwise
     */
    protected boolean attributesEquals(final DefaultRate object, final boolean strict)
    {
        // Own properties are compared first, and the first mismatch returns false. The superclass
        // comparison runs only when all five agree.
        if ( ! CompareHelper.strictOrLooseEquals( m_country, object.m_country, strict ) )
        {
            return false;
        }
        if ( ! CompareHelper.strictOrLooseEquals( m_endDate, object.m_endDate, strict ) )
        {
            return false;
        }
        if ( ! CompareHelper.strictOrLooseEquals( m_rate, object.m_rate, strict ) )
        {
            return false;
        }
        if ( ! CompareHelper.strictOrLooseEquals( m_rateForConsumers, object.m_rateForConsumers, strict ) )
        {
            return false;
        }
        if ( ! CompareHelper.strictOrLooseEquals( m_startDate, object.m_startDate, strict ) )
        {
            return false;
        }
        return super.attributesEquals( object, strict );
    }

    /**
     * Sets the property "country"
     *
     * @param country   new value of the property "country"
     */
    public void setCountry(final Country country)
    {
        // Immutability is checked before the value is handed on. The field is written only by the
        // lambda, so checkAndSetChangedValue decides whether it changes. The other setters follow
        // the same order.
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_COUNTRY, m_country, country, v -> m_country = v );
    }

    /**
     * Returns the property "country"
     *
     * @return country  the actual value for the property "country"
     */
    public Country getCountry()
    {
        return m_country;
    }

    /**
     * Sets the property "endDate"
     *
     * @param endDate   new value of the property "endDate"
     */
    public void setEndDate(final Date endDate)
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_ENDDATE, m_endDate, endDate, v -> m_endDate = v );
    }

    /**
     * Returns the property "endDate"
     *
     * @return endDate  the actual value for the property "endDate"
     */
    public Date getEndDate()
    {
        return m_endDate;
    }

    /**
     * Sets the property "rate"
     *
     * @param rate   new value of the property "rate"
     */
    public void setRate(final FixedPoint6 rate)
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_RATE, m_rate, rate, v -> m_rate = v );
    }

    /**
     * Returns the property "rate"
     *
     * @return rate  the actual value for the property "rate"
     */
    public FixedPoint6 getRate()
    {
        return m_rate;
    }

    /**
     * Sets the property "rateForConsumers"
     *
     * @param rateForConsumers   new value of the property "rateForConsumers"
     */
    public void setRateForConsumers(final FixedPoint6 rateForConsumers)
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_RATEFORCONSUMERS, m_rateForConsumers, rateForConsumers, v -> m_rateForConsumers = v );
    }

    /**
     * Returns the property "rateForConsumers"
     *
     * @return rateForConsumers  the actual value for the property "rateForConsumers"
     */
    public FixedPoint6 getRateForConsumers()
    {
        return m_rateForConsumers;
    }

    /**
     * Sets the property "startDate"
     *
     * @param startDate   new value of the property "startDate"
     */
    public void setStartDate(final Date startDate)
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_STARTDATE, m_startDate, startDate, v -> m_startDate = v );
    }

    /**
     * Returns the property "startDate"
     *
     * @return startDate  the actual value for the property "startDate"
     */
    public Date getStartDate()
    {
        return m_startDate;
    }

    @Override
    protected void observingChanged(final boolean observing)
    {
        // Only the two date properties are registered for observing; country and both rates are
        // not passed here. The superclass is notified after them.
        checkForObserving( observing, PROPERTY_ENDDATE, m_endDate );
        checkForObserving( observing, PROPERTY_STARTDATE, m_startDate );
        super.observingChanged( observing );
    }

    @Override
    public PDORef<DefaultRate> getDOReference(final boolean copyDisplayInfo)
    {
        // getDefaultRateDOReference makes the same call and casts the result to the concrete type.
        return _getDOReference( DefaultRateDORef.class, copyDisplayInfo );
    }

    /**
     * Returns the reference for this object.
     * <p>
     * The flag <code>includeData</code> indicates if some information is already available (to avoid a later fetch call).
     *
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     * @return the corresponding <code>PDORef</code>
     */
    public DefaultRateDORef getDefaultRateDOReference(final boolean copyDisplayInfo)
    {
        // The cast matches the DefaultRateDORef class passed to _getDOReference.
        return (DefaultRateDORef)_getDOReference( DefaultRateDORef.class, copyDisplayInfo );
    }

    @Override
    public N4URI getTargetURI()
    {
        // The collection name must match getN4URI and getTypeShortName, which both use
        // "interest_default". The last part is this object's ID.
        return new N4URI( SpaceType.GRAPH, null, "interest_default", getID() );
    }

    /**
     * Loads the data object of type {@link com.n4.framework.graph.interest.DefaultRate} with the specified id.
     *
     * @param id   id of a data object
     * @return promise for the loaded object
     */
    public static Promise<DefaultRate, ?> loadByID(final String id)
    {
        // Loads from the collection named by getN4URI.
        return PersistableDataObject._loadByID( getN4URI(), id );
    }

    /**
     * Serializes all non-null properties of this object and then those of the super class.
     *
     * @param api   to serialize the NFON values to
     *
     * @throws IOException      on any general I/O error
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
    {
        // Each field is read into a local once, so the null check and the write see the same
        // value. Null properties are left out of the output rather than written as null.
        Country country = m_country;
        if ( country != null )
        {
            api.serializeValue( PROPERTY_COUNTRY, country );
        }
        Date endDate = m_endDate;
        if ( endDate != null )
        {
            api.serializeValue( PROPERTY_ENDDATE, endDate );
        }
        FixedPoint6 rate = m_rate;
        if ( rate != null )
        {
            api.serializeValue( PROPERTY_RATE, rate );
        }
        FixedPoint6 rateForConsumers = m_rateForConsumers;
        if ( rateForConsumers != null )
        {
            api.serializeValue( PROPERTY_RATEFORCONSUMERS, rateForConsumers );
        }
        Date startDate = m_startDate;
        if ( startDate != null )
        {
            api.serializeValue( PROPERTY_STARTDATE, startDate );
        }
        // The superclass properties are written after all of this class's.
        super.serializeToNFON( api );
    }

    /**
     * Writes the type name and all properties of this object to the given serializer.
     *
     * @param api   the serializer to write to
     */
    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException
    {
        // The type tag is written first, ahead of every property from serializeToNFON.
        api.serializeValue( "@type", "n4.graph.interest.DefaultRate" );
        serializeToNFON( api );
    }

    /**
     * Returns the N4URI of the value source
     *
     * @return java.lang.String
     */
    public static String getN4URI()
    {
        // The path ends in the same "interest_default" used by getTypeShortName and getTargetURI.
        return "n4://graph/interest_default";
    }

    /**
     * Returns the short name of this type.
     *
     * @return type short name
     */
    @Override
    protected String getTypeShortName()
    {
        return "interest_default";
    }

}
