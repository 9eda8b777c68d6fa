/*
 * Holds an optional latitude and longitude as boxed Doubles, where null means the coordinate is
 * unset. Instances come from the no-argument constructor, a two-value constructor, a property map,
 * or the copy constructor that _createClone uses. Setters run through checkImmutable and
 * checkAndSetChangedValue, and equality compares both coordinates before the superclass. NFON
 * output omits null coordinates and follows a fixed @type tag.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class GeoLocation
extends SimpleDataObject
implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175524263L;

    @NFON_READ
    private Double m_latitude;
    @NFON_READ
    private Double m_longitude;

    public GeoLocation()
    {
    }

    /**
     * A null argument leaves that coordinate unset. The field is still null when it is passed as
     * the old value, which matches the null old value the map constructor passes.
     */
    public GeoLocation(Double pLatitude, Double pLongitude)
    {
	    if (pLatitude != null)
		    m_latitude = checkProperty(PROPERTY_LATITUDE, m_latitude, pLatitude);
	    if (pLongitude != null)
		    m_longitude = checkProperty(PROPERTY_LONGITUDE, m_longitude, pLongitude);
    }

    /**
     * Double is immutable, so sharing the source's values gives an independent copy without
     * cloneCopy.
     */
    protected GeoLocation(GeoLocation pSource, int pDepth)
    {
        super(pSource, pDepth);

        m_latitude = pSource.m_latitude;
        m_longitude = pSource.m_longitude;
    }

    @Override
    protected N4Object _createClone(int pDepth)
    {
        return new GeoLocation(this, pDepth);
    }

	/**
	 * Removes each key it reads from the supplied map. The casts require a Double: an Integer such
	 * as 45 under "latitude" throws ClassCastException, while 45.0 autoboxed as a Double is
	 * accepted.
	 */
	public GeoLocation(Map<String, Object> pProperties)
	{
		super(pProperties);

        if(pProperties.isEmpty())
            return;

        Object dVal;
        dVal = pProperties.remove(PROPERTY_LATITUDE);
        if(dVal != null)
            m_latitude = this.<Double>checkProperty(PROPERTY_LATITUDE, null, (Double)dVal);
        dVal = pProperties.remove(PROPERTY_LONGITUDE);
        if(dVal != null)
            m_longitude = this.<Double>checkProperty(PROPERTY_LONGITUDE, null, (Double)dVal);
	}

    @Override
    public boolean strictEquals(Object pOther)
    {
        if(this == pOther)
            return true;
        if(pOther == null)
            return false;
        if(!(pOther instanceof GeoLocation))
            return false;
        return attributesEquals((GeoLocation)pOther, true);
    }

    @Override
	public boolean looseEquals(Object pOther)
	{
		if(this == pOther)
			return true;
		if(pOther == null)
			return false;
		if(!(pOther instanceof GeoLocation))
			return false;
        return attributesEquals((GeoLocation)pOther, false);
	}

    /**
     * Latitude is compared before longitude. A mismatch in either returns false without reaching
     * the superclass.
     */
    protected boolean attributesEquals(GeoLocation pOther, boolean pStrict)
    {
        if(!CompareHelper.strictOrLooseEquals(m_latitude, pOther.m_latitude, pStrict))
            return false;
        if(!CompareHelper.strictOrLooseEquals(m_longitude, pOther.m_longitude, pStrict))
            return false;
        return super.attributesEquals(pOther, pStrict);
    }

    protected final static String PROPERTY_LATITUDE = "latitude";

    public void setLatitude(Double pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_LATITUDE, m_latitude, pNewValue,
                                m_latitude->
        this.m_latitude = m_latitude
        );
    }

    public Double getLatitude()
    {
        return m_latitude;
    }

    protected final static String PROPERTY_LONGITUDE = "longitude";

    public void setLongitude(Double pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_LONGITUDE, m_longitude, pNewValue,
                                m_longitude->
        this.m_longitude = m_longitude
        );
    }

    public Double getLongitude()
    {
        return m_longitude;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI pAPI) throws IOException
    {
        Double prop_latitude = m_latitude;
        if(prop_latitude != null)
            pAPI.serializeValue(PROPERTY_LATITUDE, prop_latitude);
        Double prop_longitude = m_longitude;
        if(prop_longitude != null)
            pAPI.serializeValue(PROPERTY_LONGITUDE, prop_longitude);
        super.serializeToNFON(pAPI);
    }

	/**
	 * The tag is written before the coordinates. A location with only a latitude therefore
	 * produces the tag, then the latitude, then the superclass's output.
	 */
	@Override
	public void toNFON(NFONSerializerAPI pAPI) throws IOException
	{
        pAPI.serializeValue("@type", "n4.model.common.GeoLocation");
        this.serializeToNFON(pAPI);
	}
}
