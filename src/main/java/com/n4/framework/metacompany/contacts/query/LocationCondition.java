/*
 * Holds a location filter for a contact query: city, country, geo location, postal code and state,
 * plus a LogicalOperator mode that defaults to OR. An instance is built empty, from a property map
 * whose known keys are consumed one by one, or through the depth-limited clone path. toNFON writes
 * a type tag, then each non-null field, then the superclass fields. Setters pass through
 * checkImmutable and checkAndSetChangedValue, and strict and loose equality share one
 * field-by-field comparison that ends in the superclass.
 */
package com.n4.framework.metacompany.contacts.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.query.LogicalOperator;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LocationCondition extends SimpleDataObject implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175523060L;

    protected static final String PROPERTY_CITY = "city";
    protected static final String PROPERTY_COUNTRY = "country";
    protected static final String PROPERTY_GEOLOCATION = "geoLocation";
    protected static final String PROPERTY_MODE = "mode";
    protected static final String PROPERTY_POSTALCODE = "postalCode";
    protected static final String PROPERTY_STATE = "state";

    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    @NFON_READ
    private String m_city;
    @NFON_READ
    private Country m_country;
    @NFON_READ
    private GeoLocation m_geoLocation;
    @NFON_READ
    private LogicalOperator m_mode;
    @NFON_READ
    private String m_postalCode;
    @NFON_READ
    private String m_state;

    /**
     * Records OR under the key "mode", the same key the constructors pass to
     * _getPlatformDefaultAndUpdateState.
     */
    static
    {
        s_platformDefaultValues.put("mode", LogicalOperator.OR);
    }

    /**
     * Only mode gets a default; the other five fields start as null. The no-argument constructor
     * calls this, and so does the map constructor when the map is empty.
     */
    private final void _setupPropertyDefaults()
    {
        m_mode = (LogicalOperator) _getPlatformDefaultAndUpdateState("mode");

    }

    public LocationCondition() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Copy path used by _createClone. Strings, country and mode are assigned by reference. Only
     * geoLocation goes through cloneCopy with the given depth and then checkProperty, so it is the
     * one field whose copy depends on depth.
     */
    protected LocationCondition(LocationCondition toClone, int depth) {
        super(toClone, depth);
        m_city = toClone.m_city;
        m_country = toClone.m_country;
        m_geoLocation = checkProperty(PROPERTY_GEOLOCATION, null, cloneCopy(toClone.m_geoLocation, depth));
        m_mode = toClone.m_mode;
        m_postalCode = toClone.m_postalCode;
        m_state = toClone.m_state;
    }

    @Override
    protected N4Object _createClone(int depth) {
        return new LocationCondition( this, depth );
    }

    /**
     * super(properties) sees the full map before any key here is removed. Each known key is
     * removed as it is read, so the caller's map is left holding only keys this class does not
     * take. A value of the wrong type fails its cast with ClassCastException. A missing value
     * leaves its field null, except for mode.
     */
    public LocationCondition(Map<String, Object> properties) {
        super(properties);

        // An empty map takes the same path as the no-argument constructor, so mode gets its
        // default and nothing else is set.
        if (properties.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }

        Object city = properties.remove(PROPERTY_CITY);
        if(city != null)
            m_city = checkProperty(PROPERTY_CITY, null, (String)city);
        Object country = properties.remove(PROPERTY_COUNTRY);
        if(country != null)
            m_country = checkProperty(PROPERTY_COUNTRY, null, (Country)country);
        Object geoLocation = properties.remove(PROPERTY_GEOLOCATION);
        if(geoLocation != null)
            m_geoLocation = checkProperty(PROPERTY_GEOLOCATION, null, (GeoLocation)geoLocation);
        // Example: {city="Berlin"} sets city and takes mode from the platform default, the same
        // mode an empty map would give.
        Object mode = properties.remove(PROPERTY_MODE);
        if(mode != null)
            m_mode = checkProperty(PROPERTY_MODE, null, (LogicalOperator)mode);
        else
            m_mode = (LogicalOperator) _getPlatformDefaultAndUpdateState("mode");
        Object postalCode = properties.remove(PROPERTY_POSTALCODE);
        if(postalCode != null)
            m_postalCode = checkProperty(PROPERTY_POSTALCODE, null, (String)postalCode);
        Object state = properties.remove(PROPERTY_STATE);
        if(state != null)
            m_state = checkProperty(PROPERTY_STATE, null, (String)state);

    }

    @Override
    public boolean strictEquals(Object other) 
    {
        if ( this == other )
            return true;

        if ( ( other == null ) || !( other instanceof LocationCondition ) )
            return false;

        return attributesEquals( ( LocationCondition ) other, true);
    }

    @Override
    public boolean looseEquals(Object other) 
    {
        if ( this == other )
            return true;

        if ( ( other == null ) || !( other instanceof LocationCondition ) )
            return false;

        return attributesEquals( ( LocationCondition ) other, false );
    }

    /**
     * Returns false at the first field that differs, so later fields and the superclass check run
     * only when every earlier field matched. strict is passed unchanged to each CompareHelper call
     * and to the superclass.
     */
    protected boolean attributesEquals (LocationCondition other, boolean strict) 
    {
        if ( !CompareHelper.strictOrLooseEquals ( m_city, other.m_city, strict ))
            return false;
        if ( !CompareHelper.strictOrLooseEquals ( m_country, other.m_country, strict ))
            return false;
        if ( !CompareHelper.strictOrLooseEquals ( m_geoLocation, other.m_geoLocation, strict ))
            return false;
        if ( !CompareHelper.strictOrLooseEquals ( m_mode, other.m_mode, strict ))
            return false;
        if ( !CompareHelper.strictOrLooseEquals ( m_postalCode, other.m_postalCode, strict ))
            return false;
        if ( !CompareHelper.strictOrLooseEquals ( m_state, other.m_state, strict ))
            return false;

        return super.attributesEquals( other, strict );
    }

    public void setCity(String city)
    {
        // checkImmutable runs before the field is touched. The field changes only through the
        // lambda handed to checkAndSetChangedValue, and every setter below follows the same
        // pattern.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CITY, m_city, city, (value) -> m_city = value);
    }

    public String getCity()
    {
        return m_city;
    }

    public void setCountry(Country country)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COUNTRY, m_country, country, (value) -> m_country = value);
    }

    public Country getCountry()
    {
        return m_country;
    }

    public void setGeoLocation(GeoLocation geoLocation)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GEOLOCATION, m_geoLocation, geoLocation, (value) -> m_geoLocation = value);
    }

    public GeoLocation getGeoLocation()
    {
        return m_geoLocation;
    }

    public void setMode(LogicalOperator mode)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MODE, m_mode, mode, (value) -> m_mode = value);
    }

    public LogicalOperator getMode()
    {
        return m_mode;
    }

    public void setPostalCode(String postalCode)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_POSTALCODE, m_postalCode, postalCode, (value) -> m_postalCode = value);
    }

    public String getPostalCode()
    {
        return m_postalCode;
    }

    public void setState(String state)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STATE, m_state, state, (value) -> m_state = value);
    }

    public String getState()
    {
        return m_state;
    }

    /**
     * Moves the observer down the containment hierarchy.<br>
     * This implementation only handles the complex attribute 'geoLocation' 
     */
    @Override
    protected void observingChanged(boolean selfChange)
    {
        // The child is handed over before the superclass does its own handling.
        checkForObserving(selfChange, PROPERTY_GEOLOCATION, m_geoLocation);
        super.observingChanged(selfChange);
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Null fields are left out, so the map constructor leaves them null when this output is
        // read back. A mode set to null, however, comes back as the platform default. These
        // literal keys must stay equal to the PROPERTY_ constants the map constructor reads.
        if ( m_city != null )
            serializer.serializeValue( "city", m_city );
        if ( m_country != null )
            serializer.serializeValue( "country", m_country );
        if ( m_geoLocation != null )
            serializer.serializeValue( "geoLocation", m_geoLocation );
        if ( m_mode != null )
            serializer.serializeValue( "mode", m_mode );
        if ( m_postalCode != null )
            serializer.serializeValue( "postalCode", m_postalCode );
        if ( m_state != null )
            serializer.serializeValue( "state", m_state );

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before any field from serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.contacts.query.LocationCondition");
        serializeToNFON(serializer);
    }
}
