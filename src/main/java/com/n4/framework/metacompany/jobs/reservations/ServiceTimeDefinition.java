package com.n4.framework.metacompany.jobs.reservations;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SimpleDateTimePattern;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Availability definition. standardRules hold the recurring windows, exceptions hold the exception
 * rules, and closedDays lists the days without availability. All three lists are final and created
 * by every constructor that builds them itself.
 */
public  class ServiceTimeDefinition
	extends
	SimpleDataObject
	 implements SupportsNFON{
	private static final long serialVersionUID = 20170223154953532L;

	/**
	 * Days without availability for a quantity or service.
	
e.g. [Sunday]
	 */
	@NFON_READ
	private final DataList<SimpleDateTimePattern> m_closedDays;
	protected  final static String PROPERTY_CLOSEDDAYS = "closedDays";

	/**
	 * Rules which have exceptions to the standard reccuring service times
	
e.g. [ServiceTime { days: [Monday, Tuesday, Wednesday, Thursday, Friday] start: { hour: 8 minute: 0 } duration: { value: 8 unit: { hours: true } } }]
	 */
	@NFON_READ
	private final ContentDataList<ServiceTime> m_exceptions;
	protected  final static String PROPERTY_EXCEPTIONS = "exceptions";

	/**
	 * Rules used to define recurring standard service times.  These rules profide a
	 * start day, a starting time, and a duration for the service time window.
	
e.g. [ServiceTime { days: [Monday, Tuesday, Wednesday, Thursday, Friday] start: { hour: 8 minute: 0 } duration: { value: 8 unit: { hours: true } } }]
	 */
	@NFON_READ
	private final ContentDataList<ServiceTime> m_standardRules;
	protected  final static String PROPERTY_STANDARDRULES = "standardRules";

	private final void _setupPropertyDefaults() {
	}

	/**
	 * Default Constructor.
	 */
	public ServiceTimeDefinition() {
		super();
		_setupPropertyDefaults();
		m_closedDays = new DataList<SimpleDateTimePattern>();
		
		// Both ServiceTime lists are ContentDataList instances built with this object as the
		// constructor argument. The closed-days list is a plain DataList built without one.
		m_exceptions = new ContentDataList<ServiceTime>(this);
		m_standardRules = new ContentDataList<ServiceTime>(this);
		
		
	}

	protected ServiceTimeDefinition(ServiceTimeDefinition source, int expand) {
		super(source, expand);
		m_closedDays = checkProperty(PROPERTY_CLOSEDDAYS, null, N4Object.cloneCopy(source.m_closedDays, expand));
		// All three lists go through cloneCopy at the given expand level, so none is shared with
		// the source.
		m_exceptions = checkProperty(PROPERTY_EXCEPTIONS, null, N4Object.cloneCopy(source.m_exceptions, expand));
		m_standardRules = checkProperty(PROPERTY_STANDARDRULES, null, N4Object.cloneCopy(source.m_standardRules, expand));
	}

	@Override
	protected N4Object _createClone(int expand) {
		return new ServiceTimeDefinition(this, expand);
	}

	public ServiceTimeDefinition(Map<String, Object> nvpairs)
	{
		super(nvpairs);
		// An empty map gives the same three empty lists as the default constructor.
		if (nvpairs.isEmpty()) {
			_setupPropertyDefaults();
			m_closedDays = new DataList<SimpleDateTimePattern>();
			
			m_exceptions = new ContentDataList<ServiceTime>(this);
			m_standardRules = new ContentDataList<ServiceTime>(this);
			
			return;
		}
		Object value;
		value = nvpairs.remove(PROPERTY_CLOSEDDAYS);
		if (value != null)
		{
			m_closedDays = checkProperty("closedDays", null, (DataList<SimpleDateTimePattern>)value);
		} else
		{
			m_closedDays = new DataList<SimpleDateTimePattern>();
		}
		// Each key is removed from the caller's map. A missing key gets a new list built with this
		// object. A supplied list is used as given, without being rebuilt with this object. A
		// value of the wrong list type fails the cast.
		value = nvpairs.remove(PROPERTY_EXCEPTIONS);
		if (value != null)
		{
			m_exceptions = checkProperty("exceptions", null, (ContentDataList<ServiceTime>)value);
		} else
		{
			m_exceptions = new ContentDataList<ServiceTime>(this);
		}
		value = nvpairs.remove(PROPERTY_STANDARDRULES);
		if (value != null)
		{
			m_standardRules = checkProperty("standardRules", null, (ContentDataList<ServiceTime>)value);
		} else
		{
			m_standardRules = new ContentDataList<ServiceTime>(this);
		}
	}

	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof ServiceTimeDefinition))
		{
			return false;
		}
		return attributesEquals((ServiceTimeDefinition) obj, true);
	}

	public boolean looseEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof ServiceTimeDefinition))
		{
			return false;
		}
		return attributesEquals((ServiceTimeDefinition) obj, false);
	}

	protected boolean attributesEquals(ServiceTimeDefinition other, boolean strict)
	{
		// Closed days, exceptions and standard rules must all match, followed by the base class
		// attributes.
		if (!(CompareHelper.strictOrLooseEquals(m_closedDays, other.m_closedDays, strict)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(m_exceptions, other.m_exceptions, strict)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(m_standardRules, other.m_standardRules, strict)))
		{
			return false;
		}
		return super.attributesEquals(other, strict);
		}

	/**
	 * Days without availability for a quantity or service.
	
e.g. [Sunday]
	 */
	public DataList<SimpleDateTimePattern> getClosedDays() 
	{
		return m_closedDays;
	}

	/**
	 * Rules which have exceptions to the standard reccuring service times
	
e.g. [ServiceTime { days: [Monday, Tuesday, Wednesday, Thursday, Friday] start: { hour: 8 minute: 0 } duration: { value: 8 unit: { hours: true } } }]
	 */
	public DataList<ServiceTime> getExceptions() 
	{
		// Returns the live ContentDataList through its DataList type, so changes to the result
		// change this object.
		return m_exceptions;
	}

	/**
	 * Rules used to define recurring standard service times.  These rules profide a
	 * start day, a starting time, and a duration for the service time window.
	
e.g. [ServiceTime { days: [Monday, Tuesday, Wednesday, Thursday, Friday] start: { hour: 8 minute: 0 } duration: { value: 8 unit: { hours: true } } }]
	 */
	public DataList<ServiceTime> getStandardRules() 
	{
		return m_standardRules;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_CLOSEDDAYS, m_closedDays);
		checkForObserving(observing, PROPERTY_EXCEPTIONS, m_exceptions);
		checkForObserving(observing, PROPERTY_STANDARDRULES, m_standardRules);
		super.observingChanged(observing);
	} 

	@Override
protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException {
		// All three lists are always written, empty ones included.
		serializer.serializeValue(PROPERTY_CLOSEDDAYS, m_closedDays);
		serializer.serializeValue(PROPERTY_EXCEPTIONS, m_exceptions);
		serializer.serializeValue(PROPERTY_STANDARDRULES, m_standardRules);
		super.serializeToNFON(serializer);
	}

	public void toNFON(NFONSerializerAPI serializer)
			throws IOException
	{
		// The type tag is written before the properties.
		serializer.serializeValue("@type", "n4.metacompany.jobs.reservations.ServiceTimeDefinition");
		serializeToNFON(serializer);
	}
}
