package com.n4.framework.metacompany.events;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.activitylog.ActivitySnapshot;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 *	An alarm for an event activity.
 */
public class EventAlarm extends IdentifiableDataObject implements SupportsNFON
{
	/** The class version for enabling Java serialization. */
	private static final long serialVersionUID = 201706221755232503L;

	/** The name of property &quot;activity&quot;. */
	protected static final String PROPERTY_ACTIVITY = "activity";

	/** The name of property &quot;difference&quot;. */
	protected static final String PROPERTY_DIFFERENCE = "difference";

	/** The name of property &quot;executed&quot;. */
	protected static final String PROPERTY_EXECUTED = "executed";


	/**
	 *	Setup the defaults for all properties which are <code>null</code> and are initialized by the constructor.
	 */
	private final void _setupPropertyDefaults()
	{
		// The executed flag starts as FALSE, not null. No setter exists for it, so it changes only
		// through the map constructor or cloning.
		m_executed = Boolean.FALSE;
	}


	/**
	 *	Creates an instance of type <code>EventAlarm</code> with default properties.
	 */
	public EventAlarm()
	{
		_setupPropertyDefaults();
	}


	/**
	 *	Creates an instance of type <code>EventAlarm</code> with default properties.
	 *	@param _difference Required property
	 */
	public EventAlarm(Quantity<UnitOfTime> _difference)
	{
		_setupPropertyDefaults();

		// A null difference is skipped and stays null. Here the old value passed to checkProperty
		// is always null.
		if (_difference != null)
			m_difference = checkProperty(PROPERTY_DIFFERENCE, m_difference, _difference);
	}


	/**
	 *	The copy constructor to create a clone from the passed object.
	 *	@param _cloneFrom Clone possible root object to clone from.
	 *	@param _depth The depth of deep cloning.
	 *	@see com.n4.framework.model.N4Object#_createClone(int)
	 */
	protected EventAlarm(EventAlarm _cloneFrom, int _depth)
	{
		super(_cloneFrom, _depth);

		// Only the activity is cloned to the given depth. The difference Quantity is shared with
		// the source, and the executed Boolean is immutable.
		m_activity = checkProperty(PROPERTY_ACTIVITY, null, N4Object.cloneCopy(_cloneFrom.m_activity, _depth));

		m_difference = _cloneFrom.m_difference;

		m_executed = _cloneFrom.m_executed;
	}


	@Override
	protected N4Object _createClone(int _depth)
	{
		return new EventAlarm(this, _depth);
	}


	/**
	 *	Create an instance from the passed map with property values. The map contains the property name as key and the native Java property value, e.g. String.
	 *	@param _values The property values with the name as key and the related Java value.
	 */
	@SuppressWarnings("unchecked")
	public EventAlarm(Map<String, Object> _values)
	{
		super(_values);

		// An empty map gives the same state as the default constructor. Otherwise each known
		// property is removed from the passed map, so the caller's map is changed.
		if (_values.isEmpty() == true)
		{
			_setupPropertyDefaults();
			return;
		}

		// checkstyle: stop NestedIfDepth check

		Object value = _values.remove(PROPERTY_ACTIVITY);
		// The cast fails with ClassCastException if a value has another type. A null value leaves
		// the field null.
		if (value != null)
			m_activity = checkProperty(PROPERTY_ACTIVITY, null, (ActivitySnapshot)value);

		value = _values.remove(PROPERTY_DIFFERENCE);
		if (value != null)
			m_difference = checkProperty(PROPERTY_DIFFERENCE, null, (Quantity<UnitOfTime>)value);

		// A missing executed value falls back to FALSE, the same as the default constructor.
		value = _values.remove(PROPERTY_EXECUTED);
		if (value != null)
			m_executed = checkProperty(PROPERTY_EXECUTED, null, (Boolean)value);
		else
			m_executed = Boolean.FALSE;

		// checkstyle: resume NestedIfDepth check
	}


	@Override
	public boolean strictEquals(Object _other)
	{
		if (this == _other)
			return true;

		// instanceof is already false for null. Subclasses of EventAlarm are also accepted.
		if (_other != null && _other instanceof EventAlarm == true)
			return attributesEquals((EventAlarm)_other, true);

		return false;
	}


	/**
	 * The three own properties are compared first, then the inherited attributes. The strict flag
	 * chooses strict or loose comparison at every level.
	 */
	protected boolean attributesEquals(EventAlarm _other, boolean _strictly)
	{
		if (CompareHelper.strictOrLooseEquals(this.m_activity, _other.m_activity, _strictly) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(this.m_difference, _other.m_difference, _strictly) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(this.m_executed, _other.m_executed, _strictly) == false)
			return false;

		return super.attributesEquals(_other, _strictly);
	}


	/** The activity the event alarm is attached to. */
	@NFON_READ
	private ActivitySnapshot m_activity;


	/**
	 *	Return the activity the event alarm is attached to.
	 *	@return Activity the event alarm is attached to.
	 */
	public ActivitySnapshot getActivity()
	{
		return m_activity;
	}


	/** The difference between activity date and the alarm to fire. */
	@NFON_READ
	private Quantity<UnitOfTime> m_difference;


	/**
	 *	Sets the difference between activity date and the alarm to fire.
	 *	@param _difference The difference between activity date and the alarm to fire.
	 */
	public void setDifference(Quantity<UnitOfTime> _difference)
	{
		// Immutability is checked before any change is recorded.
		checkImmutable();
		// The old value is passed along so the change can be recorded under the property name
		// before the lambda stores the new value.
		checkAndSetChangedValue(PROPERTY_DIFFERENCE, this.m_difference, _difference, (p) -> this.m_difference = p);
	}


	/**
	 *	Return the difference between activity date and the alarm to fire.
	 *	@return The difference between activity date and the alarm to fire.
	 */
	public Quantity<UnitOfTime> getDifference()
	{
		return m_difference;
	}


	/** Flag indicating if this alarm was already executed. */
	@NFON_READ
	private Boolean m_executed;


	/**
	 *	Return the flag indicating if this alarm was already executed.
	 *	@return Flag indicating if this alarm was already executed.
	 */
	public Boolean getExecuted()
	{
		return m_executed;
	}


	@Override
	protected void observingChanged(boolean _activateObserving)
	{
		// Only the activity takes part in observing. Difference and executed are not registered.
		checkForObserving(_activateObserving, "activity", m_activity);

		super.observingChanged(_activateObserving);
	}


	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// The transform name must match a registered "EventAlarm##DisplayInfo" transform. The
		// result is cast without a check.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.events.EventAlarm##DisplayInfo", this, true, null);
	}


	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.events.EventAlarm##DisplayObject", this, true, null);
	}


	@Override
	public IDORef<? extends PersistableDataObject, EventAlarm> getDOReference(boolean _reduced)
	{
		return _getDOReference(EventAlarmDORef.class, _reduced);
	}


	/**
	 * Gives the same reference as getDOReference, typed as EventAlarmDORef.
	 */
	public EventAlarmDORef getEventAlarmDOReference(boolean _reduced)
	{
		return (EventAlarmDORef)(_getDOReference(EventAlarmDORef.class, _reduced));
	}


	/**
	 *	Serializes this data object to the NFON representation.
	 *	@param _serializerAPI The API object to write the nfon attributes to the stream. The API main interface contains several methods with primitive and complex data types to write the
	 *	information via the stream.
	 *	@throws IOException When the stream fails to process.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI _serializerAPI) throws IOException
	{
		// Null properties are left out of the output. On reading, a missing executed becomes
		// FALSE, not null.
		if (m_activity != null)
			_serializerAPI.serializeValue(PROPERTY_ACTIVITY, m_activity);

		if (m_difference != null)
			_serializerAPI.serializeValue(PROPERTY_DIFFERENCE, m_difference);

		if (m_executed != null)
			_serializerAPI.serializeValue(PROPERTY_EXECUTED, m_executed);

		// The properties of this class are written before the inherited ones.
		super.serializeToNFON(_serializerAPI);
	}


	/**
	 *	Serializes this data object to the NFON representation.
	 *	@param _serializerAPI The API object to write the nfon attributes to the stream. The API main interface contains several methods with primitive and complex data types to write the
	 *	information via the stream.
	 *	@throws IOException When the stream fails to process.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI _serializerAPI) throws IOException
	{
		// The type tag is written before any property.
		_serializerAPI.serializeValue("@type", "n4.metacompany.events.EventAlarm");

		serializeToNFON(_serializerAPI);
	}


	@Override
	protected String getTypeShortName()
	{
		return "events_alarm";
	}
}
