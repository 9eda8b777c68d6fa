/*
 * Records one price for a search result: a Money value, a source string, and the DateTime values
 * stored as firstRecorded and lastRecorded. Constructors store only non-null inputs, and the map
 * constructor consumes the keys it reads. Setters go through checkImmutable and
 * checkAndSetChangedValue. Strict and loose comparison share one routine, and serialization skips
 * null fields before writing the superclass's fields.
 */
package com.n4.framework.metacompany.resources.cloudsearch;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CloudSearchPricing extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_FIRSTRECORDED = "firstRecorded";
	protected static final String PROPERTY_LASTRECORDED = "lastRecorded";
	protected static final String PROPERTY_SOURCE = "source";
	protected static final String PROPERTY_VALUE = "value";
	private static final long serialVersionUID = 20181025110850050L;
	
	@NFON_READ
	private DateTime m_firstRecorded;
	
	@NFON_READ
	private DateTime m_lastRecorded;
	
	@NFON_READ
	private String m_source;
	
	@NFON_READ
	private Money m_value;
	
	public CloudSearchPricing()
	{
		super();
	}
	
	/**
	 * Each argument is stored only when non-null; with a null value the pricing has a source but
	 * no amount and serializes no value entry.
	 */
	public CloudSearchPricing(final String source, final Money value)
	{
		super();
		if (source != null)
		{
			this.m_source = checkProperty(PROPERTY_SOURCE, this.m_source, source);
		}
		if (value != null)
		{
			this.m_value = checkProperty(PROPERTY_VALUE, this.m_value, value);
		}
	}
	
	/**
	 * Copy constructor used by _createClone. Both DateTime fields are copied through
	 * N4Object.cloneCopy with the given depth. The source string and the Money value are assigned
	 * by reference, so the clone and the original hold the same Money instance.
	 */
	protected CloudSearchPricing(final CloudSearchPricing pricing, final int cloneDepth)
	{
		super(pricing, cloneDepth);
		this.m_firstRecorded = checkProperty(PROPERTY_FIRSTRECORDED, null, N4Object.cloneCopy(pricing.m_firstRecorded, cloneDepth));
		this.m_lastRecorded = checkProperty(PROPERTY_LASTRECORDED, null, N4Object.cloneCopy(pricing.m_lastRecorded, cloneDepth));
		this.m_source = pricing.m_source;
		this.m_value = pricing.m_value;
	}
	
	@Override
	protected N4Object _createClone(int cloneDepth )
	{
		return new CloudSearchPricing(this, cloneDepth);
	}
	
	/**
	 * Removes each key it reads from the caller's map. If the map is empty after the superclass
	 * constructor, the constructor returns with all four fields null. Otherwise each value is cast
	 * directly, so a date given as a string instead of a DateTime throws ClassCastException.
	 */
	public CloudSearchPricing(final Map<String, Object> dataMap)
	{
		super(dataMap);
		if (dataMap.isEmpty()) return;
		
		Object firstRecordedObject = dataMap.remove(PROPERTY_FIRSTRECORDED);
		if ( firstRecordedObject != null )
		{
			this.m_firstRecorded = checkProperty(PROPERTY_FIRSTRECORDED, null, (DateTime)firstRecordedObject);
		}
		Object lastRecordedObject = dataMap.remove(PROPERTY_LASTRECORDED);
		if ( lastRecordedObject != null )
		{
			this.m_lastRecorded = checkProperty(PROPERTY_LASTRECORDED, null, (DateTime)lastRecordedObject);
		}
		Object sourceObject = dataMap.remove(PROPERTY_SOURCE);
		if ( sourceObject != null )
		{
			this.m_source = checkProperty(PROPERTY_SOURCE, null, (String)sourceObject);
		}
		Object valueObject = dataMap.remove(PROPERTY_VALUE);
		if ( valueObject != null )
		{
			this.m_value = checkProperty(PROPERTY_VALUE, null, (Money)valueObject);
		}
	}
	
	/**
	 * Uses the same identity and type checks as looseEquals; only the strictness flag differs.
	 */
	@Override
	public boolean strictEquals(final Object other)
	{
		if (this == other)
		{
			return true;
		}
		if ((other == null) || !(other instanceof CloudSearchPricing))
		{
			return false;
		}
		return attributesEquals((CloudSearchPricing)other, true);
	}
	
	@Override
	public boolean looseEquals(final Object other)
	{
		if (this == other)
		{
			return true;
		}
		if ((other == null) || !(other instanceof CloudSearchPricing))
		{
			return false;
		}
		return attributesEquals((CloudSearchPricing)other, false);
	}
	
	/**
	 * Checks firstRecorded, lastRecorded, source and value in that order through CompareHelper,
	 * stopping at the first mismatch, and then defers to the superclass comparison.
	 */
	protected boolean attributesEquals(final CloudSearchPricing other, final boolean usingStrictEquals)
	{
		if (!(CompareHelper.strictOrLooseEquals(this.m_firstRecorded, other.m_firstRecorded, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_lastRecorded, other.m_lastRecorded, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_source, other.m_source, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_value, other.m_value, usingStrictEquals)))
		{
			return false;
		}
		return super.attributesEquals(other, usingStrictEquals);
	}
	
	/**
	 * checkImmutable runs before any change. The field is written only by the lambda that
	 * checkAndSetChangedValue receives along with the old and new values.
	 */
	public void setFirstRecorded(final DateTime firstRecorded)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FIRSTRECORDED, this.m_firstRecorded, firstRecorded, (newValue) -> this.m_firstRecorded = newValue);
	}
	
	public DateTime getFirstRecorded()
	{
		return this.m_firstRecorded;
	}
	
	public void setLastRecorded(final DateTime lastRecorded)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LASTRECORDED, this.m_lastRecorded, lastRecorded, (newValue) -> this.m_lastRecorded = newValue);
	}
	
	public DateTime getLastRecorded()
	{
		return this.m_lastRecorded;
	}
	
	public void setSource(final String source)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SOURCE, this.m_source, source, (newValue) -> this.m_source = newValue);
	}
	
	public String getSource()
	{
		return this.m_source;
	}
	
	public void setValue(final Money value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VALUE, this.m_value, value, (newValue) -> this.m_value = newValue);
	}
	
	public Money getValue()
	{
		return this.m_value;
	}
	
	/**
	 * Registers only the two DateTime fields; the source string and the Money value are not passed
	 * to checkForObserving. The superclass hook runs last.
	 */
	@Override
	protected void observingChanged(final boolean observing)
	{
		checkForObserving(observing, PROPERTY_FIRSTRECORDED, this.m_firstRecorded);
		checkForObserving(observing, PROPERTY_LASTRECORDED, this.m_lastRecorded);
		super.observingChanged(observing);
	}
	
	/**
	 * Each field is written only when non-null, and this class's fields come before the
	 * superclass's.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (this.m_firstRecorded != null)
		{
			serializer.serializeValue(PROPERTY_FIRSTRECORDED, this.m_firstRecorded);
		}
		if (this.m_lastRecorded != null)
		{
			serializer.serializeValue(PROPERTY_LASTRECORDED, this.m_lastRecorded);
		}
		if (this.m_source != null)
		{
			serializer.serializeValue(PROPERTY_SOURCE, this.m_source);
		}
		if (this.m_value != null)
		{
			serializer.serializeValue(PROPERTY_VALUE, this.m_value);
		}
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.resources.cloudsearch.CloudSearchPricing");
		serializeToNFON(serializer);
	}
}
