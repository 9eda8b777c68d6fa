package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.resources.log.TimeLoggingKPIs;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataMap;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * General KPI for the time entries.
 */
public class TimeLogEntriesKPI extends SimpleDataObject implements SupportsNFON
{
	/**
	 * These keys name each property in the map constructor, in checkProperty, in observer
	 * registration and in NFON output. Renaming one changes the serialized key.
	 */
	protected final static String PROPERTY_BLOCKTIMEKPISPERTYPE = "blockTimeKPIsPerType";
	protected final static String PROPERTY_NUMBEROFCANCELEDTRACKINGENTRIES = "numberOfCanceledTrackingEntries";
	protected final static String PROPERTY_NUMBEROFMODIFIEDTRACKINGENTRIES = "numberOfModifiedTrackingEntries";
	protected final static String PROPERTY_RESERVATIONTIMEKPIS = "reservationTimeKPIs";
	protected final static String PROPERTY_TIMETRACKINGKPISPERTYPE = "timeTrackingKPIsPerType";
	protected final static String PROPERTY_TOTALTIMEBILLED = "totalTimeBilled";
	protected final static String PROPERTY_TOTALTIMELOGENTRIES = "totalTimeLogEntries";
	protected final static String PROPERTY_TOTALTIMELOGENTRIESBILLED = "totalTimeLogEntriesBilled";
	protected final static String PROPERTY_TOTALTIMELOGGED = "totalTimeLogged";
	protected final static String PROPERTY_WORKTIMEKPIS = "workTimeKPIs";

	/**
	 * Changing this value breaks Java deserialization of instances written with the current value.
	 */
	private static final long serialVersionUID = 20190715150423153L;
	/** KPIs for block time Time entries orgnaized by type */
	@NFON_READ
	private final ContentDataMap<String, TimeLoggingKPIs> m_blockTimeKPIsPerType;
	/** KPIs time tracking entries organized by type */
	@NFON_READ
	private final ContentDataMap<String, TimeLoggingKPIs> m_timeTrackingKPIsPerType;
	/** Number of canceled tracking entries */
	@NFON_READ
	private Long m_numberOfCanceledTrackingEntries;
	/** Number of modified tracking entries */
	@NFON_READ
	private Long m_numberOfModifiedTrackingEntries;
	/** KPIs for the reservation time entries */
	@NFON_READ
	private TimeLoggingKPIs m_reservationTimeKPIs;
	/** Total time billed */
	@NFON_READ
	private Long m_totalTimeBilled;
	/** Total time logging entries */
	@NFON_READ
	private Long m_totalTimeLogEntries;
	/** number of time log entries billed */
	@NFON_READ
	private Long m_totalTimeLogEntriesBilled;
	/** Total time logged */
	@NFON_READ
	private Long m_totalTimeLogged;
	/** KPIs for the work time entries */
	@NFON_READ
	private TimeLoggingKPIs m_workTimeKPIs;
	/**
	 * Holds defaults only for the four count properties. totalTimeBilled and totalTimeLogged are
	 * set to a literal 0L elsewhere, so editing this map does not change them.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	/**
	 * Shared by the no-arg constructor and the empty-map case. Only the Long fields are set here:
	 * both maps are created by the callers, and reservation and work KPIs stay null.
	 */
	private void _setupPropertyDefaults() {
		m_numberOfCanceledTrackingEntries = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFCANCELEDTRACKINGENTRIES);
		m_numberOfModifiedTrackingEntries = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFMODIFIEDTRACKINGENTRIES);;
		// Set directly rather than read from s_platformDefaultValues, because that map has no
		// entry for this key.
		m_totalTimeBilled = 0L;
		m_totalTimeLogEntries = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALTIMELOGENTRIES);;
		m_totalTimeLogEntriesBilled = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALTIMELOGENTRIESBILLED);;
		m_totalTimeLogged = 0L;
	}
	/**
	 * Runs once at class initialization, after the map above is created, so every constructor
	 * finds these four defaults.
	 */
	static
	{
			s_platformDefaultValues.put(PROPERTY_NUMBEROFCANCELEDTRACKINGENTRIES, 0L);
			s_platformDefaultValues.put(PROPERTY_NUMBEROFMODIFIEDTRACKINGENTRIES, 0L);
			s_platformDefaultValues.put(PROPERTY_TOTALTIMELOGENTRIES, 0L);
			s_platformDefaultValues.put(PROPERTY_TOTALTIMELOGENTRIESBILLED, 0L);
	}

	/**
	 * Produces the same state as the map constructor given an empty map.
	 */
	public TimeLogEntriesKPI()
	{
		_setupPropertyDefaults();
		// Both maps are final, so every constructor must assign them. Passing this ties each map
		// to its owner.
		m_blockTimeKPIsPerType = new ContentDataMap<String,TimeLoggingKPIs>(this);
		m_timeTrackingKPIsPerType = new ContentDataMap<String,TimeLoggingKPIs>(this);
	}

	/**
	* Used to clone an existing TimeLogEntriesKPI.
	* @param source The source TimeLogEntriesKPI to copy from.
	* @param cloneMode Indicates how to copy the attributes.
	*/
	protected TimeLogEntriesKPI(TimeLogEntriesKPI source, int cloneMode)
	{
		// The parent state is copied first. Nested KPI objects and maps are copied through
		// cloneCopy with the same cloneMode. The Long fields are plain assignments, which is
		// enough because Long is immutable.
		super(source, cloneMode);
		m_blockTimeKPIsPerType = checkProperty(PROPERTY_BLOCKTIMEKPISPERTYPE, null, N4Object.cloneCopy(source.m_blockTimeKPIsPerType, cloneMode));
		m_numberOfCanceledTrackingEntries = source.m_numberOfCanceledTrackingEntries;
		m_numberOfModifiedTrackingEntries = source.m_numberOfModifiedTrackingEntries;
		m_reservationTimeKPIs = checkProperty(PROPERTY_RESERVATIONTIMEKPIS, null, N4Object.cloneCopy(source.m_reservationTimeKPIs, cloneMode));
		m_timeTrackingKPIsPerType = checkProperty(PROPERTY_TIMETRACKINGKPISPERTYPE, null, N4Object.cloneCopy(source.m_timeTrackingKPIsPerType, cloneMode));
		m_totalTimeBilled = source.m_totalTimeBilled;
		m_totalTimeLogEntries = source.m_totalTimeLogEntries;
		m_totalTimeLogEntriesBilled = source.m_totalTimeLogEntriesBilled;
		m_totalTimeLogged = source.m_totalTimeLogged;
		m_workTimeKPIs = checkProperty(PROPERTY_WORKTIMEKPIS, null, N4Object.cloneCopy(source.m_workTimeKPIs, cloneMode));
	}

	protected N4Object _createClone(int cloneMode)
	{
		return new TimeLogEntriesKPI(this, cloneMode);
	}

	/**
	* Initializes ourselves from the given mapping.
	* Used while copying state. No observers are installed at this point.
	* Default implementation iterates over property names and field values in
	* asimilated form and passes them to checkProperty(name, null, value).
	* This is suitable for simple, loosely coupled N4Objects.
	* For complex classes which are actually groups of tightly coupled objects
	* this will not work.
	* @param properties Mapping from String to Object
	*/
	public TimeLogEntriesKPI(Map<String, Object> properties)
	{
		// The parent constructor sees the full map. This class then removes each key it handles,
		// so the caller's map is changed and ends up without them.
		super(properties);
		// An empty map gives the same defaults as the no-arg constructor. A non-empty map that
		// lacks a key still falls back per key below.
		if (properties.isEmpty())
		{
			_setupPropertyDefaults();
			m_blockTimeKPIsPerType = new ContentDataMap<String,TimeLoggingKPIs>(this);
			m_timeTrackingKPIsPerType = new ContentDataMap<String,TimeLoggingKPIs>(this);
			return;
		}
		// The value must be a DataMap. checkProperty's result is cast to ContentDataMap, so any
		// other result type fails with ClassCastException.
		Object _blockTimeKPIsPerType = properties.remove(PROPERTY_BLOCKTIMEKPISPERTYPE);
		if (_blockTimeKPIsPerType != null)
			m_blockTimeKPIsPerType = (ContentDataMap<String,TimeLoggingKPIs>)checkProperty(PROPERTY_BLOCKTIMEKPISPERTYPE, null, (DataMap<String,TimeLoggingKPIs>)_blockTimeKPIsPerType);
		else
			m_blockTimeKPIsPerType = new ContentDataMap<String,TimeLoggingKPIs>(this);

		// A value of another type, such as an Integer, fails the Long cast with ClassCastException
		// rather than falling back to the default.
		Object _numberOfCanceledTrackingEntries = properties.remove(PROPERTY_NUMBEROFCANCELEDTRACKINGENTRIES);
		if (_numberOfCanceledTrackingEntries != null)
			m_numberOfCanceledTrackingEntries = checkProperty(PROPERTY_NUMBEROFCANCELEDTRACKINGENTRIES, null, (Long)_numberOfCanceledTrackingEntries);
		else
			m_numberOfCanceledTrackingEntries = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFCANCELEDTRACKINGENTRIES);
		Object _numberOfModifiedTrackingEntries = properties.remove(PROPERTY_NUMBEROFMODIFIEDTRACKINGENTRIES);
		if (_numberOfModifiedTrackingEntries != null)
			m_numberOfModifiedTrackingEntries = checkProperty(PROPERTY_NUMBEROFMODIFIEDTRACKINGENTRIES, null, (Long)_numberOfModifiedTrackingEntries);
		else
			m_numberOfModifiedTrackingEntries = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFMODIFIEDTRACKINGENTRIES);
		// There is no else branch, so an absent reservation KPIs value leaves the field null,
		// unlike the two maps.
		Object _reservationTimeKPIs = properties.remove(PROPERTY_RESERVATIONTIMEKPIS);
		if (_reservationTimeKPIs != null)
			m_reservationTimeKPIs = checkProperty(PROPERTY_RESERVATIONTIMEKPIS, null, (TimeLoggingKPIs)_reservationTimeKPIs);

		Object _timeTrackingKPIsPerType = properties.remove(PROPERTY_TIMETRACKINGKPISPERTYPE);
		if (_timeTrackingKPIsPerType != null)
			m_timeTrackingKPIsPerType = (ContentDataMap<String,TimeLoggingKPIs>)checkProperty(PROPERTY_TIMETRACKINGKPISPERTYPE, null, (DataMap<String,TimeLoggingKPIs>)_timeTrackingKPIsPerType);
		else
			m_timeTrackingKPIsPerType = new ContentDataMap<String,TimeLoggingKPIs>(this);

		// Falls back to literal 0L, matching _setupPropertyDefaults, not the platform default map.
		Object _totalTimeBilled = properties.remove(PROPERTY_TOTALTIMEBILLED);
		if (_totalTimeBilled != null)
			m_totalTimeBilled = checkProperty(PROPERTY_TOTALTIMEBILLED, null, (Long)_totalTimeBilled);
		else
			m_totalTimeBilled = 0L;
		Object _totalTimeLogEntries = properties.remove(PROPERTY_TOTALTIMELOGENTRIES);
		if (_totalTimeLogEntries != null)
			m_totalTimeLogEntries = checkProperty(PROPERTY_TOTALTIMELOGENTRIES, null, (Long)_totalTimeLogEntries);
		else
			m_totalTimeLogEntries = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALTIMELOGENTRIES);
		Object _totalTimeLogEntriesBilled = properties.remove(PROPERTY_TOTALTIMELOGENTRIESBILLED);
		if (_totalTimeLogEntriesBilled != null)
			m_totalTimeLogEntriesBilled = checkProperty(PROPERTY_TOTALTIMELOGENTRIESBILLED, null, (Long)_totalTimeLogEntriesBilled);
		else
			m_totalTimeLogEntriesBilled = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALTIMELOGENTRIESBILLED);
		Object _totalTimeLogged = properties.remove(PROPERTY_TOTALTIMELOGGED);
		if (_totalTimeLogged != null)
			m_totalTimeLogged = checkProperty(PROPERTY_TOTALTIMELOGGED, null, (Long)_totalTimeLogged);
		else
			m_totalTimeLogged = 0L;
		// As with reservation KPIs, an absent value leaves this field null.
		Object _workTimeKPIs = properties.remove(PROPERTY_WORKTIMEKPIS);
		if (_workTimeKPIs != null)
			m_workTimeKPIs = checkProperty(PROPERTY_WORKTIMEKPIS, null, (TimeLoggingKPIs)_workTimeKPIs);

	}

	/**
	* Checks strict equality of this and other.
	* Being strictly equal means being of the same type and having equal
	* data values as well as equal meta data.
	* @param other The N4Object to compare with. May be null.
	* @return True if both are strictly equal, else false.
	*/
	public boolean strictEquals(Object other)
	{
		// Passes true so the class check is left to attributesEquals. A subclass instance still
		// passes the instanceof test here.
		if (this == other)
			return true;
		if (other == null || !(other instanceof TimeLogEntriesKPI))
			return false;
		return attributesEquals(((TimeLogEntriesKPI)other), true);
	}

	/**
	* Checks loose equality of this and other.
	* Being loosely equal basically means being weakly equal.
	* @param other The N4Object to compare with. May be null.
	* @return True if both are equal, else false.
	*/
	public boolean looseEquals(Object other)
	{
		// Same as strictEquals, but passes false so attribute types need not match.
		if (this == other)
			return true;
		if (other == null || !(other instanceof TimeLogEntriesKPI))
			return false;
		return attributesEquals(((TimeLogEntriesKPI)other), false);
	}

	/**
	* Tests for equality of attributes.
	* Basically all same typed attributes will be checked for (non-)equality.
	* If a weak equality is allowed then silently all checks by
	* strictEquals should be omitted. In addition the attribute types need not
	* match but it must be assured that there is a sensible way to compare
	* each attribute with its correlate from other. That means that actually only
	* comparable base classes and/or interfaces taken into account.
	* @param other The TimeLogEntriesKPIto compare with.
	* @param mustBeSameClass Indicates whether the operands must have same class.
	* @return true if all attributes are equal.
	*/
	protected boolean attributesEquals(TimeLogEntriesKPI other, boolean mustBeSameClass)
	{
		// Fields are compared in declaration-key order and the method returns on the first
		// mismatch. Inherited state is checked last.
		if (!CompareHelper.strictOrLooseEquals(m_blockTimeKPIsPerType, other.m_blockTimeKPIsPerType, mustBeSameClass))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_numberOfCanceledTrackingEntries, other.m_numberOfCanceledTrackingEntries, mustBeSameClass))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_numberOfModifiedTrackingEntries, other.m_numberOfModifiedTrackingEntries, mustBeSameClass))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_reservationTimeKPIs, other.m_reservationTimeKPIs, mustBeSameClass))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_timeTrackingKPIsPerType, other.m_timeTrackingKPIsPerType, mustBeSameClass))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_totalTimeBilled, other.m_totalTimeBilled, mustBeSameClass))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_totalTimeLogEntries, other.m_totalTimeLogEntries, mustBeSameClass))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_totalTimeLogEntriesBilled, other.m_totalTimeLogEntriesBilled, mustBeSameClass))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_totalTimeLogged, other.m_totalTimeLogged, mustBeSameClass))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_workTimeKPIs, other.m_workTimeKPIs, mustBeSameClass))
			return false;
		return super.attributesEquals(other, mustBeSameClass);
	}

	/**
	* Returns the KPIs for block time Time entries orgnaized by type.
	* @return The block time KP Is Per Type.
	* @see com.n4.framework.metacompany.resources.log.TimeLoggingKPIs
	*/
	public DataMap<String, TimeLoggingKPIs> getBlockTimeKPIsPerType()
	{
		// Returns the owned map itself, not a copy. Changes made through it change this object,
		// and there is no setter for either map.
		return m_blockTimeKPIsPerType;
	}

	/**
	* Sets the Number of canceled tracking entries.
	* @param numberOfCanceledTrackingEntries The Number Of Canceled Tracking Entries.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#getNumberOfCanceledTrackingEntries()
	* @see java.lang.Long
	*/
	public void setNumberOfCanceledTrackingEntries(Long numberOfCanceledTrackingEntries)
	{
		// The immutability guard runs before any write, so a rejected call leaves the old value in
		// place.
		checkImmutable();
		// The field is written only inside this lambda. Keep it that way so each change goes
		// through checkAndSetChangedValue with its property key.
		checkAndSetChangedValue(PROPERTY_NUMBEROFCANCELEDTRACKINGENTRIES, m_numberOfCanceledTrackingEntries, numberOfCanceledTrackingEntries, (value) -> m_numberOfCanceledTrackingEntries = value);
	}

	/**
	* Returns the Number of canceled tracking entries.
	* @return The Number Of Canceled Tracking Entries.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#setNumberOfCanceledTrackingEntries(Long)
	* @see java.lang.Long
	*/
	public Long getNumberOfCanceledTrackingEntries()
	{
		return m_numberOfCanceledTrackingEntries;
	}

	/**
	* Sets the Number of modified tracking entries.
	* @param numberOfModifiedTrackingEntries The Number Of Modified Tracking Entries.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#getNumberOfModifiedTrackingEntries()
	* @see java.lang.Long
	*/
	public void setNumberOfModifiedTrackingEntries(Long numberOfModifiedTrackingEntries)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NUMBEROFMODIFIEDTRACKINGENTRIES, m_numberOfModifiedTrackingEntries, numberOfModifiedTrackingEntries, (value) -> m_numberOfModifiedTrackingEntries = value);
	}

	/**
	* Returns the Number of modified tracking entries.
	* @return The Number Of Modified Tracking Entries.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#setNumberOfModifiedTrackingEntries(Long)
	* @see java.lang.Long
	*/
	public Long getNumberOfModifiedTrackingEntries()
	{
		return m_numberOfModifiedTrackingEntries;
	}

	/**
	* Sets the KPIs for the reservation time entries.
	* @param reservationTimeKPIs The Reservation Time KP Is.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#getReservationTimeKPIs()
	* @see com.n4.framework.metacompany.resources.log.TimeLoggingKPIs
	*/
	public void setReservationTimeKPIs(TimeLoggingKPIs reservationTimeKPIs)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RESERVATIONTIMEKPIS, m_reservationTimeKPIs, reservationTimeKPIs, (value) -> m_reservationTimeKPIs = value);
	}

	/**
	* Returns the KPIs for the reservation time entries.
	* @return The Reservation Time KP Is.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#setReservationTimeKPIs(TimeLoggingKPIs)
	* @see com.n4.framework.metacompany.resources.log.TimeLoggingKPIs
	*/
	public TimeLoggingKPIs getReservationTimeKPIs()
	{
		return m_reservationTimeKPIs;
	}

	/**
	* Returns the KPIs time tracking entries organized by type.
	* @return The time tracking KP Is Per Type.
	* @see com.n4.framework.metacompany.resources.log.TimeLoggingKPIs
	*/
	public DataMap<String, TimeLoggingKPIs> getTimeTrackingKPIsPerType()
	{
		return m_timeTrackingKPIsPerType;
	}

	/**
	* Returns the Total time billed.
	* @return The Total Time Billed.
	* @see java.lang.Long
	*/
	public Long getTotalTimeBilled()
	{
		// There is no setter. totalTimeBilled and totalTimeLogged change only through the map or
		// clone constructors.
		return m_totalTimeBilled;
	}

	/**
	* Sets the Total time logging entries.
	* @param totalTimeLogEntries The Total Time Log Entries.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#getTotalTimeLogEntries()
	* @see java.lang.Long
	*/
	public void setTotalTimeLogEntries(Long totalTimeLogEntries)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TOTALTIMELOGENTRIES, m_totalTimeLogEntries, totalTimeLogEntries, (value) -> m_totalTimeLogEntries = value);
	}

	/**
	* Returns the Total time logging entries.
	* @return The Total Time Log Entries.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#setTotalTimeLogEntries(Long)
	* @see java.lang.Long
	*/
	public Long getTotalTimeLogEntries()
	{
		return m_totalTimeLogEntries;
	}

	/**
	* Sets the Number of time log entries billed.
	* @param totalTimeLogEntriesBilled The Total Time Log Entries Billed.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#getTotalTimeLogEntriesBilled()
	* @see java.lang.Long
	*/
	public void setTotalTimeLogEntriesBilled(Long totalTimeLogEntriesBilled)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TOTALTIMELOGENTRIESBILLED, m_totalTimeLogEntriesBilled, totalTimeLogEntriesBilled, (value) -> m_totalTimeLogEntriesBilled = value);
	}

	/**
	* Returns the Number of time log entries billed.
	* @return The Total Time Log Entries Billed.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#setTotalTimeLogEntriesBilled(Long)
	* @see java.lang.Long
	*/
	public Long getTotalTimeLogEntriesBilled()
	{
		return m_totalTimeLogEntriesBilled;
	}

	/**
	* Returns the Total time logged.
	* @return The Total Time Logged.
	* @see java.lang.Long
	*/
	public Long getTotalTimeLogged()
	{
		return m_totalTimeLogged;
	}

	/**
	* Sets the KPIs for the work time entries.
	* @param workTimeKPIs The Work Time KP Is.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#getWorkTimeKPIs()
	* @see com.n4.framework.metacompany.resources.log.TimeLoggingKPIs
	*/
	public void setWorkTimeKPIs(TimeLoggingKPIs workTimeKPIs)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_WORKTIMEKPIS, m_workTimeKPIs, workTimeKPIs, (value) -> m_workTimeKPIs = value);
	}

	/**
	* Returns the KPIs for the work time entries.
	* @return The Work Time KP Is.
	* @see com.n4.framework.metacompany.resources.TimeLogEntriesKPI#setWorkTimeKPIs(TimeLoggingKPIs)
	* @see com.n4.framework.metacompany.resources.log.TimeLoggingKPIs
	*/
	public TimeLoggingKPIs getWorkTimeKPIs()
	{
		return m_workTimeKPIs;
	}

	/**
	* This will be called as part of startObserving/stopObserving after
	* the widget itself has installed/removed the child references.
	* This methods needs overriding only for complex classes which are actually
	* groups of tightly coupled objects.
	* @param doStart True when installing False when removing observers.
	*/
	protected void observingChanged(boolean doStart)
	{
		// Only the four object-valued properties are registered. The Long fields hold no children.
		// Reservation and work KPIs may be null here.
		checkForObserving(doStart, PROPERTY_BLOCKTIMEKPISPERTYPE, m_blockTimeKPIsPerType);
		checkForObserving(doStart, PROPERTY_RESERVATIONTIMEKPIS, m_reservationTimeKPIs);
		checkForObserving(doStart, PROPERTY_TIMETRACKINGKPISPERTYPE, m_timeTrackingKPIsPerType);
		checkForObserving(doStart, PROPERTY_WORKTIMEKPIS, m_workTimeKPIs);
		// Own children are handled before the parent's.
		super.observingChanged(doStart);
	}

	/**
	* Serializes the state of a TimeLogEntriesKPI into a NFONSerializer.
	*
	* @param out
	*            Where to write to.
	* @exception IOException
	*                if output fails.
	*/
	protected void serializeToNFON(NFONSerializerAPI out) throws IOException
	{
		// Both maps are written unconditionally. The nullable fields below are skipped when null,
		// so a reader sees their keys missing rather than null.
		out.serializeValue(PROPERTY_BLOCKTIMEKPISPERTYPE, m_blockTimeKPIsPerType);
		// The field is read once into a local, so the null check and the write use the same value.
		Long numberOfCanceledTrackingEntries = m_numberOfCanceledTrackingEntries;
		if (null != numberOfCanceledTrackingEntries)
			out.serializeValue(PROPERTY_NUMBEROFCANCELEDTRACKINGENTRIES, numberOfCanceledTrackingEntries);
		Long numberOfModifiedTrackingEntries = m_numberOfModifiedTrackingEntries;
		if (null != numberOfModifiedTrackingEntries)
			out.serializeValue(PROPERTY_NUMBEROFMODIFIEDTRACKINGENTRIES, numberOfModifiedTrackingEntries);
		TimeLoggingKPIs reservationTimeKPIs = m_reservationTimeKPIs;
		if (null != reservationTimeKPIs)
			out.serializeValue(PROPERTY_RESERVATIONTIMEKPIS, reservationTimeKPIs);
		out.serializeValue(PROPERTY_TIMETRACKINGKPISPERTYPE, m_timeTrackingKPIsPerType);
		Long totalTimeBilled = m_totalTimeBilled;
		if (null != totalTimeBilled)
			out.serializeValue(PROPERTY_TOTALTIMEBILLED, totalTimeBilled);
		Long totalTimeLogEntries = m_totalTimeLogEntries;
		if (null != totalTimeLogEntries)
			out.serializeValue(PROPERTY_TOTALTIMELOGENTRIES, totalTimeLogEntries);
		Long totalTimeLogEntriesBilled = m_totalTimeLogEntriesBilled;
		if (null != totalTimeLogEntriesBilled)
			out.serializeValue(PROPERTY_TOTALTIMELOGENTRIESBILLED, totalTimeLogEntriesBilled);
		Long totalTimeLogged = m_totalTimeLogged;
		if (null != totalTimeLogged)
			out.serializeValue(PROPERTY_TOTALTIMELOGGED, totalTimeLogged);
		TimeLoggingKPIs workTimeKPIs = m_workTimeKPIs;
		if (null != workTimeKPIs)
			out.serializeValue(PROPERTY_WORKTIMEKPIS, workTimeKPIs);
		// Parent properties are written after this class's own.
		super.serializeToNFON(out);
	}

	public void toNFON(NFONSerializerAPI out) throws IOException
	{
		// The type key is written before any property. It is a fixed string, so renaming or moving
		// the class does not change it.
		out.serializeValue("@type", "n4.metacompany.resources.TimeLogEntriesKPI");
		serializeToNFON(out);
	}
};
