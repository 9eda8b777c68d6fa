package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Work time configuration
 */
public class WorkTime extends SimpleDataObject implements SupportsNFON {



	private static final long			serialVersionUID= 20190714164022330L;

	protected static final String PROPERTY_WORKHOURS= "workHours";

	protected static final String PROPERTY_WORKTIMEPERIOD= "workTimePeriod";

	/**
	 * Work hours
	 */
	@NFON_READ private FixedPoint6			m_workHours;

	/**
	 * Time tracking period
	 */
	@NFON_READ private TimeTrackingPeriod			m_workTimePeriod;

	/**
	 * Creates a new WorkTime
	 */
	public WorkTime() {

	}

	/**
	 * Creates a new WorkTime with initial values
	 * @param workHours	Initial value for Work hours
	 * @param workTimePeriod	Initial value for Time tracking period
	 */
	public WorkTime(
			final FixedPoint6 workHours,
			final TimeTrackingPeriod workTimePeriod) {

		// A null argument leaves its field null. The current value passed to checkProperty is
		// always null, because no field has been set yet.
		if( workHours != null ) m_workHours= checkProperty(PROPERTY_WORKHOURS, m_workHours, workHours);

		if( workTimePeriod != null ) m_workTimePeriod= checkProperty(PROPERTY_WORKTIMEPERIOD, m_workTimePeriod, workTimePeriod);
	}

	/**
	 * Creates a clone instance of the given WorkTime
	 * 
	 * @param original Instance to clone
	 */
	protected WorkTime(final WorkTime original, int deep) {

		super(original, deep);

		// Both fields are copied by reference. Only the superclass receives deep.
		m_workHours= original.m_workHours;
		m_workTimePeriod= original.m_workTimePeriod;
	}

	@Override
	protected N4Object _createClone(int deep) {

		return new WorkTime(this, deep);
	}

	/** creates a new object with the given properties.
	 * @param properties	initial values for object properties
	 */
	@SuppressWarnings("unchecked")
	public WorkTime(Map<String, Object> properties) {

		super(properties);
		// This class has no platform defaults, so an empty map leaves both fields null.
		if( properties.isEmpty() ) return;

		// Known keys are removed from the caller's map, and a null entry counts as missing.
		Object o= properties.remove(PROPERTY_WORKHOURS);
		if( o != null ) m_workHours= checkProperty(PROPERTY_WORKHOURS, null, (FixedPoint6)o);

		o= properties.remove(PROPERTY_WORKTIMEPERIOD);
		if( o != null ) m_workTimePeriod= checkProperty(PROPERTY_WORKTIMEPERIOD, null, (TimeTrackingPeriod)o);
	}

	@Override
	public boolean strictEquals(final Object obj) {

		if( this == obj ) return true;
		if( obj == null || !(obj instanceof WorkTime) ) return false;

		return attributesEquals((WorkTime) obj, true);
	}

	@Override
	public boolean looseEquals(final Object obj) {

		if( this == obj ) return true;
		if( obj == null || !(obj instanceof WorkTime) ) return false;

		return attributesEquals((WorkTime) obj, false);
	}

	protected boolean attributesEquals(final WorkTime obj, final boolean strict) {

		// Work hours are compared first and the time tracking period second. The superclass
		// attributes are checked last.
		if( !CompareHelper.strictOrLooseEquals(m_workHours, obj.m_workHours, strict) ) return false;
		if( !CompareHelper.strictOrLooseEquals(m_workTimePeriod, obj.m_workTimePeriod, strict) ) return false;
		return super.attributesEquals(obj, strict);
	}

	/**
	 * Sets a new value of Work hours
	 * @param workHours New value
	 */
	public void setWorkHours(final FixedPoint6 workHours) {

		// Runs before checkAndSetChangedValue, so the immutability check comes before any
		// assignment or change tracking.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_WORKHOURS,  m_workHours, workHours, (v) -> m_workHours= v);
	}

	/**
	 * Work hours
	 * @return Value of Work hours
	 */
	public FixedPoint6 getWorkHours() {

		return m_workHours;
	}

	/**
	 * Sets a new value of Time tracking period
	 * @param workTimePeriod New value
	 */
	public void setWorkTimePeriod(final TimeTrackingPeriod workTimePeriod) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_WORKTIMEPERIOD,  m_workTimePeriod, workTimePeriod, (v) -> m_workTimePeriod= v);
	}

	/**
	 * Time tracking period
	 * @return Value of Time tracking period
	 */
	public TimeTrackingPeriod getWorkTimePeriod() {

		return m_workTimePeriod;
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {

		// Null fields are left out of the output.
		if( m_workHours != null ) api.serializeValue(PROPERTY_WORKHOURS, m_workHours);
		if( m_workTimePeriod != null ) api.serializeValue(PROPERTY_WORKTIMEPERIOD, m_workTimePeriod);
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException {

		// The type tag is written before any property.
		api.serializeValue("@type", "n4.metacompany.resources.WorkTime");
		serializeToNFON(api);
	}
}
