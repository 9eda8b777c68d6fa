/*
 * A data-interchange record for a time-based resource, adding booking and tracking flags, a
 * scheduling start date, two service lists, a location, a tracking period and a title to the
 * parent resource record. Instances are built empty, from a resource type with or without an id,
 * or from a map of property values that the constructor consumes key by key. Equality checks
 * compare this class's fields first and then hand the same strict or loose flag to the parent.
 * Serialization writes a type tag, then this class's properties, then the parent's, all under the
 * shared PROPERTY_ key strings.
 */
package com.n4.framework.datainterchangeformat.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.TimeTrackingPeriod;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TimeBasedResourceEDIFormat extends ResourceEDIFormat implements SupportsNFON
{
	private static final long serialVersionUID = 20200506082221511L;
	
	@NFON_READ private Boolean m_availableForResourcePlanning;
	@NFON_READ private Boolean m_canBeReserved;
	@NFON_READ private Boolean m_canBeReservedOnline;
	/**
	 * Although deprecated, this field is still read from the map, compared and serialized exactly
	 * like the others.
	 */
	@NFON_READ @Deprecated private Boolean m_canBeScheduled;
	@NFON_READ private DateTime m_canBeScheduledStartingOn;
	@NFON_READ private Boolean m_canBeTimeTracked;
	@NFON_READ private String m_classification;
	/**
	 * Final, with no setter: callers change the contents through the getter, and every constructor
	 * path must assign it exactly once.
	 */
	@NFON_READ private final DataList<String> m_providedServices;
	@NFON_READ private Boolean m_providesAllServices;
	@NFON_READ private final DataList<String> m_serviceAreas;
	@NFON_READ private String m_serviceLocation;
	@NFON_READ private TimeTrackingPeriod m_timeTrackingPeriod;
	@NFON_READ private String m_title;
	
	/**
	 * These keys are used both by the map constructor and by serializeToNFON, so renaming one
	 * changes the name that is read and the name that is written.
	 */
	protected static final String PROPERTY_AVAILABLEFORRESOURCEPLANNING = "availableForResourcePlanning";
	protected static final String PROPERTY_CANBERESERVED = "canBeReserved";
	protected static final String PROPERTY_CANBERESERVEDONLINE = "canBeReservedOnline";
	protected static final String PROPERTY_CANBESCHEDULED = "canBeScheduled";
	protected static final String PROPERTY_CANBESCHEDULEDSTARTINGON = "canBeScheduledStartingOn";
	protected static final String PROPERTY_CANBETIMETRACKED = "canBeTimeTracked";
	protected static final String PROPERTY_CLASSIFICATION = "classification";
	protected static final String PROPERTY_PROVIDEDSERVICES = "providedServices";
	protected static final String PROPERTY_PROVIDESALLSERVICES = "providesAllServices";
	protected static final String PROPERTY_SERVICEAREAS = "serviceAreas";
	protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";
	protected static final String PROPERTY_TIMETRACKINGPERIOD = "timeTrackingPeriod";
	protected static final String PROPERTY_TITLE = "title";
	
	/**
	 * Only these two fields get non-null defaults; every other optional field starts as null and
	 * is left out of serialization until it is set.
	 */
	private final void _setupPropertyDefaults()
	{
		m_canBeTimeTracked = true;
		m_providesAllServices = false;
	}
	
	public TimeBasedResourceEDIFormat()
	{
		super();
		// Runs after super so the parent is fully built first; the lists are assigned afterwards
		// because final fields cannot be set inside a helper method.
		_setupPropertyDefaults();
		m_providedServices = new DataList<String>();
		m_serviceAreas = new DataList<String>();
	}
	
	public TimeBasedResourceEDIFormat(ResourceClassType type, String id)
	{
		super(type, id);
		_setupPropertyDefaults();
		m_providedServices = new DataList<String>();
		m_serviceAreas = new DataList<String>();
	}
	
	public TimeBasedResourceEDIFormat(ResourceClassType type)
	{
		super(type);
		_setupPropertyDefaults();
		m_providedServices = new DataList<String>();
		m_serviceAreas = new DataList<String>();
	}
	
	/**
	 * Fields are taken from the caller's map with remove, so the map must be mutable and loses
	 * each key this constructor reads. A missing key or a null value leaves the field null, except
	 * for the two defaulted flags and the two lists. A value of the wrong type fails the cast with
	 * ClassCastException.
	 */
	public TimeBasedResourceEDIFormat(Map<String, Object> values)
	{
		super(values);
		// An empty map yields the same state as the no-argument constructor; the early return is
		// possible only because both final lists are assigned on this path too.
		if (values.isEmpty())
		{
			_setupPropertyDefaults();
			m_providedServices = new DataList<String>();
			m_serviceAreas = new DataList<String>();
			return;
		}
		// Example: a map holding title "A" and canBeReserved true sets those two fields, leaves
		// canBeTimeTracked true and providesAllServices false, gives both lists new empty
		// instances, and leaves neither key in the map afterwards.
		Object value = values.remove(PROPERTY_AVAILABLEFORRESOURCEPLANNING);
		if (value != null)
		{
			m_availableForResourcePlanning = (Boolean) value;
		}
		value = values.remove(PROPERTY_CANBERESERVED);
		if (value != null)
		{
			m_canBeReserved = (Boolean) value;
		}
		value = values.remove(PROPERTY_CANBERESERVEDONLINE);
		if (value != null)
		{
			m_canBeReservedOnline = (Boolean) value;
		}
		value = values.remove(PROPERTY_CANBESCHEDULED);
		if (value != null)
		{
			m_canBeScheduled = (Boolean) value;
		}
		value = values.remove(PROPERTY_CANBESCHEDULEDSTARTINGON);
		if (value != null)
		{
			m_canBeScheduledStartingOn = (DateTime) value;
		}
		value = values.remove(PROPERTY_CANBETIMETRACKED);
		// A null or absent value falls back to true, so the map cannot produce a null here; only
		// setCanBeTimeTracked(null) can.
		if (value != null)
		{
			m_canBeTimeTracked = (Boolean) value;
		} else
		{
			m_canBeTimeTracked = true;
		}
		value = values.remove(PROPERTY_CLASSIFICATION);
		if (value != null)
		{
			m_classification = (String) value;
		}
		value = values.remove(PROPERTY_PROVIDEDSERVICES);
		// The map's list object is stored as it is, through a raw cast, so its element type is not
		// checked and later changes to that list show up in this record.
		m_providedServices = value != null ? (DataList) value : new DataList<String>();
		value = values.remove(PROPERTY_PROVIDESALLSERVICES);
		if (value != null)
		{
			m_providesAllServices = (Boolean) value;
		} else
		{
			m_providesAllServices = false;
		}
		value = values.remove(PROPERTY_SERVICEAREAS);
		// Same rule as the provided services: the map's list is kept, or a new empty list is used
		// when the key is missing or null.
		m_serviceAreas = value != null ? (DataList) value : new DataList<String>();
		value = values.remove(PROPERTY_SERVICELOCATION);
		if (value != null)
		{
			m_serviceLocation = (String) value;
		}
		value = values.remove(PROPERTY_TIMETRACKINGPERIOD);
		if (value != null)
		{
			m_timeTrackingPeriod = (TimeTrackingPeriod) value;
		}
		value = values.remove(PROPERTY_TITLE);
		if (value != null)
		{
			m_title = (String) value;
		}
	}
	
	@Override
	public boolean strictEquals(Object object)
	{
		// The identity check returns true before any field is compared.
		if (this == object)
		{
			return true;
		}
		// Uses instanceof rather than an exact class match, so a subclass instance can compare
		// equal on the fields checked here.
		if (object == null || !(object instanceof TimeBasedResourceEDIFormat))
		{
			return false;
		}
		return attributesEquals((TimeBasedResourceEDIFormat) object, true);
	}
	
	@Override
	public boolean looseEquals(Object object)
	{
		if (this == object)
		{
			return true;
		}
		if (object == null || !(object instanceof TimeBasedResourceEDIFormat))
		{
			return false;
		}
		return attributesEquals((TimeBasedResourceEDIFormat) object, false);
	}
	
	/**
	 * Compares each field through CompareHelper in declaration order and returns false at the
	 * first mismatch. The parent's fields are compared only when every field here matches, and
	 * they receive the same strict flag.
	 */
	protected boolean attributesEquals(TimeBasedResourceEDIFormat instance, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_availableForResourcePlanning, instance.m_availableForResourcePlanning, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_canBeReserved, instance.m_canBeReserved, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_canBeReservedOnline, instance.m_canBeReservedOnline, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_canBeScheduled, instance.m_canBeScheduled, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_canBeScheduledStartingOn, instance.m_canBeScheduledStartingOn, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_canBeTimeTracked, instance.m_canBeTimeTracked, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_classification, instance.m_classification, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_providedServices, instance.m_providedServices, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_providesAllServices, instance.m_providesAllServices, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_serviceAreas, instance.m_serviceAreas, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_serviceLocation, instance.m_serviceLocation, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_timeTrackingPeriod, instance.m_timeTrackingPeriod, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_title, instance.m_title, strict))
		{
			return false;
		}
		// Delegation comes last, so a mismatch in this class's fields is found without running the
		// parent's comparison.
		return super.attributesEquals(instance, strict);
	}
	
	public void setAvailableForResourcePlanning(Boolean availableForResourcePlanning)
	{
		m_availableForResourcePlanning = availableForResourcePlanning;
	}
	
	public Boolean getAvailableForResourcePlanning()
	{
		return m_availableForResourcePlanning;
	}
	
	public void setCanBeReserved(Boolean canBeReserved)
	{
		m_canBeReserved = canBeReserved;
	}
	
	public Boolean getCanBeReserved()
	{
		return m_canBeReserved;
	}
	
	public void setCanBeReservedOnline(Boolean canBeReservedOnline)
	{
		m_canBeReservedOnline = canBeReservedOnline;
	}
	
	public Boolean getCanBeReservedOnline()
	{
		return m_canBeReservedOnline;
	}
	
	@Deprecated
	public void setCanBeScheduled(Boolean canBeScheduled)
	{
		m_canBeScheduled = canBeScheduled;
	}
	
	@Deprecated
	public Boolean getCanBeScheduled()
	{
		return m_canBeScheduled;
	}
	
	public void setCanBeScheduledStartingOn(DateTime canBeScheduledStartingOn)
	{
		m_canBeScheduledStartingOn = canBeScheduledStartingOn;
	}
	
	public DateTime getCanBeScheduledStartingOn()
	{
		return m_canBeScheduledStartingOn;
	}
	
	public void setCanBeTimeTracked(Boolean canBeTimeTracked)
	{
		m_canBeTimeTracked = canBeTimeTracked;
	}
	
	public Boolean getCanBeTimeTracked()
	{
		return m_canBeTimeTracked;
	}
	
	public void setClassification(String classification)
	{
		m_classification = classification;
	}
	
	public String getClassification()
	{
		return m_classification;
	}
	
	/**
	 * Returns the live list rather than a copy: adding to it changes equality results and what is
	 * serialized.
	 */
	public DataList<String> getProvidedServices()
	{
		return m_providedServices;
	}
	
	public void setProvidesAllServices(Boolean providesAllServices)
	{
		m_providesAllServices = providesAllServices;
	}
	
	public Boolean getProvidesAllServices()
	{
		return m_providesAllServices;
	}
	
	/**
	 * Also the live list, with no setter; its contents are changed through this reference.
	 */
	public DataList<String> getServiceAreas()
	{
		return m_serviceAreas;
	}
	
	public void setServiceLocation(String serviceLocation)
	{
		m_serviceLocation = serviceLocation;
	}
	
	public String getServiceLocation()
	{
		return m_serviceLocation;
	}
	
	public void setTimeTrackingPeriod(TimeTrackingPeriod timeTrackingPeriod)
	{
		m_timeTrackingPeriod = timeTrackingPeriod;
	}
	
	public TimeTrackingPeriod getTimeTrackingPeriod()
	{
		return m_timeTrackingPeriod;
	}
	
	public void setTitle(String title)
	{
		m_title = title;
	}
	
	public String getTitle()
	{
		return m_title;
	}
	
	/**
	 * Null scalar fields are left out, but both lists are always written, even when empty.
	 * Example: a freshly built instance writes canBeTimeTracked true, an empty providedServices,
	 * providesAllServices false and an empty serviceAreas, then whatever the parent writes.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		if (m_availableForResourcePlanning != null)
		{
			api.serializeValue(PROPERTY_AVAILABLEFORRESOURCEPLANNING, m_availableForResourcePlanning);
		}
		if (m_canBeReserved != null)
		{
			api.serializeValue(PROPERTY_CANBERESERVED, m_canBeReserved);
		}
		if (m_canBeReservedOnline != null)
		{
			api.serializeValue(PROPERTY_CANBERESERVEDONLINE, m_canBeReservedOnline);
		}
		if (m_canBeScheduled != null)
		{
			api.serializeValue(PROPERTY_CANBESCHEDULED, m_canBeScheduled);
		}
		if (m_canBeScheduledStartingOn != null)
		{
			api.serializeValue(PROPERTY_CANBESCHEDULEDSTARTINGON, m_canBeScheduledStartingOn);
		}
		if (m_canBeTimeTracked != null)
		{
			api.serializeValue(PROPERTY_CANBETIMETRACKED, m_canBeTimeTracked);
		}
		if (m_classification != null)
		{
			api.serializeValue(PROPERTY_CLASSIFICATION, m_classification);
		}
		// Not null-guarded: every constructor path assigns a list and there is no setter, so this
		// field is never null here.
		api.serializeValue(PROPERTY_PROVIDEDSERVICES, m_providedServices);
		if (m_providesAllServices != null)
		{
			api.serializeValue(PROPERTY_PROVIDESALLSERVICES, m_providesAllServices);
		}
		api.serializeValue(PROPERTY_SERVICEAREAS, m_serviceAreas);
		if (m_serviceLocation != null)
		{
			api.serializeValue(PROPERTY_SERVICELOCATION, m_serviceLocation);
		}
		if (m_timeTrackingPeriod != null)
		{
			api.serializeValue(PROPERTY_TIMETRACKINGPERIOD, m_timeTrackingPeriod);
		}
		if (m_title != null)
		{
			api.serializeValue(PROPERTY_TITLE, m_title);
		}
		// The parent's properties follow this class's, so these keys come first in the output.
		super.serializeToNFON(api);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		api.serializeValue("@type", "n4.datainterchangeformat.resources.TimeBasedResourceEDIFormat");
		serializeToNFON(api);
	}
}
