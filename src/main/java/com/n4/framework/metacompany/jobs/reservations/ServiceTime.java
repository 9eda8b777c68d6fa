/*
 * A data object for one window of service availability: a list of day patterns, a duration as a
 * Quantity in units of time, and a start Time. The days list is final and is created by every
 * constructor, while duration and start stay null unless they are supplied. A clone deep-copies
 * days and start through N4Object.cloneCopy but shares the duration object with the source. Both
 * setters call checkImmutable and then assign through checkAndSetChangedValue. observingChanged
 * registers days and start, and serialization leaves out duration and start when they are null.
 */
package com.n4.framework.metacompany.jobs.reservations;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SimpleDateTimePattern;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public  class ServiceTime
	extends
	SimpleDataObject
	 implements SupportsNFON{
	private static final long serialVersionUID = 20181025110849130L;

	/**
	 * Days for the availability of a quantity or service. 
	
e.g. [Saturday]
	 */
	@NFON_READ
	private final DataList<SimpleDateTimePattern> m_days;
	/**
	 * Each PROPERTY_ constant serves as the key in the map constructor, the name passed to
	 * checkProperty and the observing and change helpers, and the NFON field name, so renaming one
	 * changes all of these together.
	 */
	protected  final static String PROPERTY_DAYS = "days";

	/**
	 * Duration of this service time quantity; 
	
e.g. [UnitOfTime hours 4]
	 */
	@NFON_READ
	private Quantity<UnitOfTime> m_duration;
	protected  final static String PROPERTY_DURATION = "duration";

	/**
	 * Starting time of this service time quantity.
	 */
	@NFON_READ
	private Time m_start;
	protected  final static String PROPERTY_START = "start";

	private final void _setupPropertyDefaults() {
	}

	/**
	 * Default Constructor.
	 */
	public ServiceTime() {
		super();
		_setupPropertyDefaults();
		m_days = new DataList<SimpleDateTimePattern>();
		
		
	}

	protected ServiceTime(ServiceTime source, int expand) {
		super(source, expand);
		m_days = checkProperty(PROPERTY_DAYS, null, N4Object.cloneCopy(source.m_days, expand));
		// Duration is assigned, not cloned, so the clone and the source refer to one Quantity
		// object.
		m_duration = source.m_duration;
		m_start = checkProperty(PROPERTY_START, null, N4Object.cloneCopy(source.m_start, expand));
	}

	@Override
	protected N4Object _createClone(int expand) {
		return new ServiceTime(this, expand);
	}

	public ServiceTime(Map<String, Object> nvpairs)
	{
		super(nvpairs);
		// With an empty map, days becomes an empty list and duration and start stay null.
		if (nvpairs.isEmpty()) {
			_setupPropertyDefaults();
			m_days = new DataList<SimpleDateTimePattern>();
			return;
		}
		Object value;
		value = nvpairs.remove(PROPERTY_DAYS);
		if (value != null)
		{
			m_days = checkProperty("days", null, (DataList<SimpleDateTimePattern>)value);
		} else
		{
			m_days = new DataList<SimpleDateTimePattern>();
		}
		value = nvpairs.remove(PROPERTY_DURATION);
		// A missing or null duration or start leaves the field null; each value is removed from
		// the caller's map as it is read.
		if (value != null) m_duration = checkProperty("duration", null, (Quantity<UnitOfTime>)value);
		value = nvpairs.remove(PROPERTY_START);
		if (value != null) m_start = checkProperty("start", null, (Time)value);
		
	}

	/**
	 * The days are pushed one by one into a new list, so the caller's list is not kept, and a null
	 * days argument gives an empty list; duration and start are set only when non-null, with their
	 * current null value passed as the old value.
	 */
	public ServiceTime(DataList<SimpleDateTimePattern> days, Quantity<UnitOfTime> duration, Time start) {
		super();
		_setupPropertyDefaults();
		m_days = new DataList<SimpleDateTimePattern>();
		
		if (days != null) {
			m_days.pushAll(days);
		}
		if (duration != null) m_duration = checkProperty(PROPERTY_DURATION, m_duration, duration);
		if (start != null) m_start = checkProperty(PROPERTY_START, m_start, start);
		
	}

	/**
	 * Same as the three-argument form with no days, so the days list starts empty.
	 */
	public ServiceTime(Quantity<UnitOfTime> duration, Time start) {
		super();
		_setupPropertyDefaults();
		m_days = new DataList<SimpleDateTimePattern>();
		
		if (duration != null) m_duration = checkProperty(PROPERTY_DURATION, m_duration, duration);
		if (start != null) m_start = checkProperty(PROPERTY_START, m_start, start);
		
	}

	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof ServiceTime))
		{
			return false;
		}
		return attributesEquals((ServiceTime) obj, true);
	}

	public boolean looseEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof ServiceTime))
		{
			return false;
		}
		return attributesEquals((ServiceTime) obj, false);
	}

	protected boolean attributesEquals(ServiceTime other, boolean strict)
	{
		// The checks run in order (days, duration, start, then base attributes), and the first
		// mismatch returns false.
		if (!(CompareHelper.strictOrLooseEquals(m_days, other.m_days, strict)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(m_duration, other.m_duration, strict)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(m_start, other.m_start, strict)))
		{
			return false;
		}
		return super.attributesEquals(other, strict);
		}

	/**
	 * Days for the availability of a quantity or service. 
	
e.g. [Saturday]
	 */
	public DataList<SimpleDateTimePattern> getDays() 
	{
		return m_days;
	}

	/**
	 * Duration of this service time quantity; 
	
e.g. [UnitOfTime hours 4]
	 */
	public void setDuration(Quantity<UnitOfTime> duration) {
		// checkImmutable runs before any change; the lambda is how the helper assigns the new
		// value to the field.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DURATION, m_duration, duration, (value) -> {m_duration = value;});
	}

	/**
	 * Duration of this service time quantity; 
	
e.g. [UnitOfTime hours 4]
	 */
	public Quantity<UnitOfTime> getDuration() {
		return m_duration;
	}

	/**
	 * Starting time of this service time quantity.
	 * @param start the new starting time 
	 */
	public void setStart(Time start) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_START, m_start, start, (value) -> {m_start = value;});
	}

	/**
	 * Starting time of this service time quantity.
	
	 * @return the starting time of this service time quantity 
	 */
	public Time getStart() {
		return m_start;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		// Duration is not registered here, unlike days and start.
		checkForObserving(observing, PROPERTY_DAYS, m_days);
		checkForObserving(observing, PROPERTY_START, m_start);
		super.observingChanged(observing);
	} 

	@Override
protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException {
		serializer.serializeValue(PROPERTY_DAYS, m_days);
		// A null duration or start is left out of the output; the map constructor likewise leaves
		// a field null when its key is missing.
		if (m_duration != null) serializer.serializeValue(PROPERTY_DURATION, m_duration);
		if (m_start != null) serializer.serializeValue(PROPERTY_START, m_start);
		super.serializeToNFON(serializer);
	}

	public void toNFON(NFONSerializerAPI serializer)
			throws IOException
	{
		// The "@type" tag is written before the properties and the base fields.
		serializer.serializeValue("@type", "n4.metacompany.jobs.reservations.ServiceTime");
		serializeToNFON(serializer);
	}
}
