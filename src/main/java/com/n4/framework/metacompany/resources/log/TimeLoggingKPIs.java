/*
 * Holds four Long time-logging figures (two entry counts and two time totals) as a framework data
 * object. It can be built empty, built from a property map or cloned, and it can be written out as
 * NFON. Both counts start from the class's platform-default table and both totals start at zero.
 * Only the counts have setters, so the totals are set only by the map constructor or by cloning.
 * Equality checks the four fields in order, then defers to the parent with the caller's
 * strictness. Serialization writes the type tag, then each non-null field, then the parent's
 * properties.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TimeLoggingKPIs extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_NUMBEROFTIMELOGENTRIES = "numberOfTimeLogEntries";

	protected static final String PROPERTY_NUMBEROFTIMELOGENTRIESBILLED = "numberOfTimeLogEntriesBilled";

	protected static final String PROPERTY_TOTALTIMEBILLED = "totalTimeBilled";

	protected static final String PROPERTY_TOTALTIMELOGGED = "totalTimeLogged";

	private static final long serialVersionUID = 20190710144323930L;

	/**
	 * Platform defaults keyed by property name. Only the two entry counts are registered, both as
	 * 0, so the totals get their zero in code instead.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

	@NFON_READ
	private Long m_numberOfTimeLogEntries;

	@NFON_READ
	private Long m_numberOfTimeLogEntriesBilled;

	@NFON_READ
	private Long m_totalTimeBilled;

	@NFON_READ
	private Long m_totalTimeLogged;

	static {
		final Long numberOfTimeLogEntries = Long.valueOf(0);
		s_platformDefaultValues.put(PROPERTY_NUMBEROFTIMELOGENTRIES, numberOfTimeLogEntries);
		final Long numberOfTimeLogEntriesBilled = Long.valueOf(0);
		s_platformDefaultValues.put(PROPERTY_NUMBEROFTIMELOGENTRIESBILLED, numberOfTimeLogEntriesBilled);
	}

	/**
	 * Shared by the no-argument constructor and the map constructor's empty-map path, so all four
	 * fields start non-null: the counts come from the default table and the totals are 0.
	 */
	private final void _setupPropertyDefaults() {
		m_numberOfTimeLogEntries = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFTIMELOGENTRIES);
		m_numberOfTimeLogEntriesBilled = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFTIMELOGENTRIESBILLED);
		// The totals have no entry in the default table, so they are set to 0 here. The chained
		// assignment gives both fields the same Long instance, which is harmless because Long is
		// immutable.
		m_totalTimeBilled = m_totalTimeLogged = Long.valueOf(0);
	}

	public TimeLoggingKPIs() {
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Copy constructor used by _createClone. The fields hold immutable Long values, so copying the
	 * references is enough for the clone.
	 */
	protected TimeLoggingKPIs(final TimeLoggingKPIs object, final int cloneDepth) {
		super(object, cloneDepth);
		m_numberOfTimeLogEntries = object.m_numberOfTimeLogEntries;
		m_numberOfTimeLogEntriesBilled = object.m_numberOfTimeLogEntriesBilled;
		m_totalTimeBilled = object.m_totalTimeBilled;
		m_totalTimeLogged = object.m_totalTimeLogged;
	}

	@Override
	protected N4Object _createClone(final int cloneDepth) {
		return new TimeLoggingKPIs(this, cloneDepth);
	}

	/**
	 * Each known key is removed from the caller's map as it is read, so the map given in loses
	 * these entries. A key that is missing or mapped to null falls back to the same default as the
	 * no-argument constructor.
	 */
	public TimeLoggingKPIs(final Map<String, Object> object) {
		super(object);
		// An empty map takes the same path as the no-argument constructor and skips the per-key
		// lookups.
		if (object.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object v;
		v = object.remove(PROPERTY_NUMBEROFTIMELOGENTRIES);
		if (null != v) {
			// Passes null as the previous value because nothing is set yet. The cast means a
			// stored Integer such as 5 throws ClassCastException instead of widening to 5L.
			m_numberOfTimeLogEntries = checkProperty(PROPERTY_NUMBEROFTIMELOGENTRIES, null, (Long) v);
		} else {
			m_numberOfTimeLogEntries = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFTIMELOGENTRIES);
		}
		v = object.remove(PROPERTY_NUMBEROFTIMELOGENTRIESBILLED);
		if (null != v) {
			m_numberOfTimeLogEntriesBilled = checkProperty(PROPERTY_NUMBEROFTIMELOGENTRIESBILLED, null, (Long) v);
		} else {
			m_numberOfTimeLogEntriesBilled = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFTIMELOGENTRIESBILLED);
		}
		v = object.remove(PROPERTY_TOTALTIMEBILLED);
		if (null != v) {
			m_totalTimeBilled = checkProperty(PROPERTY_TOTALTIMEBILLED, null, (Long) v);
		} else {
			// Totals default to 0 here, matching _setupPropertyDefaults, because the platform
			// default table has no entry for them.
			m_totalTimeBilled = Long.valueOf(0);
		}
		v = object.remove(PROPERTY_TOTALTIMELOGGED);
		if (null != v) {
			m_totalTimeLogged = checkProperty(PROPERTY_TOTALTIMELOGGED, null, (Long) v);
		} else {
			m_totalTimeLogged = Long.valueOf(0);
		}
	}

	@Override
	public boolean strictEquals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj || !(obj instanceof TimeLoggingKPIs)) {
			return false;
		}
		return attributesEquals((TimeLoggingKPIs) obj, true);
	}

	@Override
	public boolean looseEquals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj || !(obj instanceof TimeLoggingKPIs)) {
			return false;
		}
		return attributesEquals((TimeLoggingKPIs) obj, false);
	}

	/**
	 * Returns false at the first field that differs, so the parent's attributes are compared only
	 * when all four fields match. The strict flag is passed unchanged to every comparison.
	 */
	protected boolean attributesEquals(final TimeLoggingKPIs other, final boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_numberOfTimeLogEntries, other.m_numberOfTimeLogEntries, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_numberOfTimeLogEntriesBilled, other.m_numberOfTimeLogEntriesBilled, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_totalTimeBilled, other.m_totalTimeBilled, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_totalTimeLogged, other.m_totalTimeLogged, strict)) {
			return false;
		}
		return super.attributesEquals((SimpleDataObject) other, strict);
	}

	public void setNumberOfTimeLogEntries(final Long numberOfTimeLogEntries) {
		// Runs before the change helper, so the immutability check happens before any value is
		// compared or stored.
		checkImmutable();
		// The lambda is the only write to the field, so the helper performs the store itself after
		// handling the old and new values.
		checkAndSetChangedValue(PROPERTY_NUMBEROFTIMELOGENTRIES, m_numberOfTimeLogEntries, numberOfTimeLogEntries,
				(final Long newValue) -> m_numberOfTimeLogEntries = newValue);
	}

	public Long getNumberOfTimeLogEntries() {
		return m_numberOfTimeLogEntries;
	}

	public void setNumberOfTimeLogEntriesBilled(final Long numberOfTimeLogEntriesBilled) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NUMBEROFTIMELOGENTRIESBILLED, m_numberOfTimeLogEntriesBilled, numberOfTimeLogEntriesBilled,
				(final Long newValue) -> m_numberOfTimeLogEntriesBilled = newValue);
	}

	public Long getNumberOfTimeLogEntriesBilled() {
		return m_numberOfTimeLogEntriesBilled;
	}

	/**
	 * There is no setter for this total, so it keeps the value set at construction or copied by a
	 * clone.
	 */
	public Long getTotalTimeBilled() {
		return m_totalTimeBilled;
	}

	public Long getTotalTimeLogged() {
		return m_totalTimeLogged;
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
		Long v;
		v = m_numberOfTimeLogEntries;
		if (null != v) {
			serializer.serializeValue(PROPERTY_NUMBEROFTIMELOGENTRIES, v);
		}
		v = m_numberOfTimeLogEntriesBilled;
		if (null != v) {
			serializer.serializeValue(PROPERTY_NUMBEROFTIMELOGENTRIESBILLED, v);
		}
		v = m_totalTimeBilled;
		if (null != v) {
			serializer.serializeValue(PROPERTY_TOTALTIMEBILLED, v);
		}
		v = m_totalTimeLogged;
		if (null != v) {
			serializer.serializeValue(PROPERTY_TOTALTIMELOGGED, v);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before any property, so it comes ahead of all fields in the
		// output.
		serializer.serializeValue("@type", "n4.metacompany.resources.log.TimeLoggingKPIs");
		serializeToNFON(serializer);
	}
}
