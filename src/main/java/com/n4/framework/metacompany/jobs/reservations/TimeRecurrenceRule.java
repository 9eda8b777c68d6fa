/*
 * Wraps a single Recurrence value as a time rule. The rule can be built empty, from a recurrence,
 * by copying another rule, or from a property map, and it is written to NFON with its own type
 * tag. The recurrence is optional: it starts as null and is set only through checkProperty in a
 * constructor or through setRecurrence. It is left out of serialization when absent. Equality,
 * observation and serialization handle the recurrence before they delegate to the parent rule.
 */
package com.n4.framework.metacompany.jobs.reservations;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Recurrence;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TimeRecurrenceRule extends AbstractTimeRule implements SupportsNFON {

	protected static final String PROPERTY_RECURRENCE = "recurrence";

	private static final long serialVersionUID = 20170622175523534L;

	@NFON_READ
	private Recurrence m_recurrence;

	public TimeRecurrenceRule() {
		super();
	}

	public TimeRecurrenceRule(final Recurrence recurrence) {
		super();

		// A null argument leaves the field null, which matches the no-argument constructor; when a
		// value is given, m_recurrence is still null as the old value.
		if(recurrence != null)
			m_recurrence = this.<Recurrence> checkProperty(PROPERTY_RECURRENCE, m_recurrence, recurrence);
	}

	protected TimeRecurrenceRule(final TimeRecurrenceRule original, final int depth) {
		super( original, depth);

		// The recurrence is copied with the same depth as the parent part of the rule.
		m_recurrence = checkProperty( PROPERTY_RECURRENCE, null, N4Object.cloneCopy( original.m_recurrence, depth));
	}

	@Override
	protected N4Object _createClone(final int depth) {
		return new TimeRecurrenceRule( this, depth);
	}
	
	public TimeRecurrenceRule(final Map<String, Object> props) {
		super(props);

		// An empty map leaves the recurrence null.
		if (props.isEmpty()) {
			return;
		}
		{
			// The entry is removed from the caller's map, and a value that is not a Recurrence
			// throws ClassCastException at the cast.
			final Object _o = props.remove(PROPERTY_RECURRENCE);
			if (_o != null) {
				m_recurrence = this.<Recurrence> checkProperty(PROPERTY_RECURRENCE, null, ((Recurrence) _o));
			}
		}
}

	@Override
	@SuppressWarnings("unchecked")
	public boolean strictEquals(final Object o) {
		if (this == o)
			return true;
		if ((o == null) || !(o instanceof TimeRecurrenceRule))
			return false;
		return attributesEquals((TimeRecurrenceRule) o,true);
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean looseEquals(final Object o) {
		if (this == o)
			return true;
		if ((o == null) || !(o instanceof TimeRecurrenceRule))
			return false;
		return attributesEquals((TimeRecurrenceRule) o,false);
	}

	protected boolean attributesEquals(final TimeRecurrenceRule o, final boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(m_recurrence, o.m_recurrence,strict))
			return false;
		
		return super.attributesEquals(o,strict);
	}

	public void setRecurrence(final Recurrence recurrence) {
		// checkImmutable runs before the change helper sees the new value. Within this class, the
		// lambda is the only place the field is written after construction.
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_RECURRENCE, m_recurrence, recurrence, _value -> m_recurrence = _value);
	}

	public Recurrence getRecurrence() {
		return m_recurrence;
	}

	@Override
	protected void observingChanged(final boolean yesNo) {
		checkForObserving(yesNo, PROPERTY_RECURRENCE, m_recurrence);

		super.observingChanged(yesNo);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI s) throws IOException
	{
		// A null recurrence is left out rather than written as a null value.
		if(m_recurrence != null)
			s.serializeValue(PROPERTY_RECURRENCE, m_recurrence);

		super.serializeToNFON(s);
	}
	
	@Override
	public void toNFON(final NFONSerializerAPI s) throws IOException
	{
		s.serializeValue("@type", "n4.metacompany.jobs.reservations.TimeRecurrenceRule");
		serializeToNFON(s);
	}

}
