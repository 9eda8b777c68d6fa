/*
 * A time rule that holds a list of fixed Time values, which the field comment describes as start
 * hours for a reservation. The list field is final and is assigned on every constructor path, and
 * callers change the rule by editing the list that getTimes returns. A clone copies the list with
 * N4Object.cloneCopy at the given expand level. observingChanged registers the list under "times",
 * and toNFON writes an "@type" tag before the list and the base fields.
 */
package com.n4.framework.metacompany.jobs.reservations;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Time;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public  class FixedTimesRule
	extends
	AbstractTimeRule
	 implements SupportsNFON{
	/**
	 * Fixed hours for the start of a reservation.
	 */
	@NFON_READ
	private final DataList<Time> m_times;
	protected  final static String PROPERTY_TIMES = "times";

	private static final long serialVersionUID = 20170223154953530L;

	private final void _setupPropertyDefaults() {
	}

	/**
	 * Default Constructor.
	 */
	public FixedTimesRule() {
		super();
		_setupPropertyDefaults();
		
		m_times = new DataList<Time>();
		
	}
	/**
	 * The source list is copied at the requested expand level and then passed through
	 * checkProperty with a null old value, as a newly set property.
	 */
	protected FixedTimesRule(FixedTimesRule source, int expand) {
		super(source, expand);
		m_times = checkProperty(PROPERTY_TIMES, null, N4Object.cloneCopy(source.m_times, expand));
		
	}

	@Override
	protected N4Object _createClone(int expand) {
		return new FixedTimesRule(this, expand);
	}

	public FixedTimesRule(Map<String, Object> nvpairs)
	{
		super(nvpairs);
		// An empty map means no properties were supplied, so the rule starts with an empty list;
		// the early return is needed because each path must assign the final field once.
		if (nvpairs.isEmpty()) {
			_setupPropertyDefaults();
			
			m_times = new DataList<Time>();
			return;
		}
		Object value;
		// remove consumes the "times" entry from the caller's map as it is read; a missing or null
		// value leaves an empty list.
		value = nvpairs.remove(PROPERTY_TIMES);
		if (value != null)
		{
			m_times = checkProperty("times", null, (DataList<Time>)value);
		} else
		{
			m_times = new DataList<Time>();
		}
	}

	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof FixedTimesRule))
		{
			return false;
		}
		return attributesEquals((FixedTimesRule) obj, true);
	}

	public boolean looseEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof FixedTimesRule))
		{
			return false;
		}
		return attributesEquals((FixedTimesRule) obj, false);
	}

	protected boolean attributesEquals(FixedTimesRule other, boolean strict)
	{
		// The lists are compared first, and a mismatch returns false before the base attributes
		// are checked.
		if (!(CompareHelper.strictOrLooseEquals(m_times, other.m_times, strict)))
		{
			return false;
		}
		return super.attributesEquals(other, strict);
		}

	/**
	 * Fixed hours for the start of a reservation.
	 */
	public DataList<Time> getTimes() 
	{
		return m_times;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_TIMES, m_times);
		super.observingChanged(observing);
	} 

	@Override
protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException {
		// The times list is always written, even when empty, followed by the base class fields.
		serializer.serializeValue(PROPERTY_TIMES, m_times);
		super.serializeToNFON(serializer);
	}

	public void toNFON(NFONSerializerAPI serializer)
			throws IOException
	{
		// The type tag goes out first so that it comes before every property in the serialized
		// form.
		serializer.serializeValue("@type", "n4.metacompany.jobs.reservations.FixedTimesRule");
		serializeToNFON(serializer);
	}
}
