/*
 * Holds a list of date-time patterns as one kind of time rule, and writes it to NFON under the
 * type name n4.metacompany.jobs.reservations.TimePatternRule. The rule can be built empty, copied
 * from another rule at a given depth, or built from a property map, and each of these constructors
 * assigns the final list. Equality, observation and serialization handle the pattern list first
 * and then defer to the parent rule, so the list is compared, watched and written before the
 * inherited properties.
 */
package com.n4.framework.metacompany.jobs.reservations;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SimpleDateTimePattern;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TimePatternRule extends AbstractTimeRule implements SupportsNFON {

	protected static final String PROPERTY_PATTERNS = "patterns";

	private static final long serialVersionUID = 20170223154953534L;

	/**
	 * The field is final and has no setter, so the list object is fixed at construction; callers
	 * change its contents through the reference that getPatterns returns.
	 */
	@NFON_READ
	private final DataList<SimpleDateTimePattern> m_patterns;	// DataList <SimpleDateTimePattern> 

	public TimePatternRule() {
		super();
		// _setupPropertyDefaults is empty in this class, so this call sets nothing beyond what the
		// parent constructor set.
		_setupPropertyDefaults();

		m_patterns = new DataList<>();
	}

	protected TimePatternRule(final TimePatternRule original, final int depth) {
		super( original, depth);

		// The list is copied with the same depth that was passed to the parent constructor, so the
		// patterns and the inherited state are copied to the same level.
		m_patterns = checkProperty( PROPERTY_PATTERNS, null, N4Object.cloneCopy( original.m_patterns, depth));
	}

	@Override
	protected N4Object _createClone(final int depth) {
		return new TimePatternRule( this, depth);
	}

	public TimePatternRule(final Map<String, Object> props) {
		super(props);

		// An empty map gives the same state as the no-argument constructor: defaults are applied
		// and the list is a fresh empty one.
		if (props.isEmpty()) {
			_setupPropertyDefaults();
			m_patterns = new DataList<>();
			return;
		}
		{
			// remove takes the entry out of the caller's map. A value that is not a DataList
			// throws ClassCastException at the cast, and the element type is not checked.
			final Object _o = props.remove(PROPERTY_PATTERNS);
			if (_o != null) {
				m_patterns = checkProperty( PROPERTY_PATTERNS, null, ((DataList <SimpleDateTimePattern> )_o));
			} else {
				// A missing or null entry yields an empty list rather than null.
				m_patterns = new DataList<>();
			}
		}
}

	@Override
	@SuppressWarnings("unchecked")
	public boolean strictEquals(final Object o) {
		if (this == o)
			return true;
		if ((o == null) || !(o instanceof TimePatternRule))
			return false;
		return attributesEquals((TimePatternRule) o, true);
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean looseEquals(final Object o) {
		if (this == o)
			return true;
		if ((o == null) || !(o instanceof TimePatternRule))
			return false;
		return attributesEquals((TimePatternRule) o, false);
	}

	protected boolean attributesEquals(final TimePatternRule o, final boolean strict) {
		// The first mismatch returns false before any inherited attribute is compared; strict
		// selects the comparison mode.
		if (!CompareHelper.strictOrLooseEquals(m_patterns, o.m_patterns, strict))
			return false;
		
		return super.attributesEquals(o, strict);
	}

	public DataList<SimpleDateTimePattern> getPatterns() {
		return m_patterns;
	}

	@Override
	protected void observingChanged(final boolean yesNo) {
		checkForObserving(yesNo, PROPERTY_PATTERNS, m_patterns);

		super.observingChanged(yesNo);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI s) throws IOException
	{
		// The list is written on every call, even when it is empty, unlike the nullable properties
		// of other rules.
		s.serializeValue(PROPERTY_PATTERNS, m_patterns);

		super.serializeToNFON(s);
	}
	
	@Override
	public void toNFON(final NFONSerializerAPI s) throws IOException
	{
		s.serializeValue("@type", "n4.metacompany.jobs.reservations.TimePatternRule");
		serializeToNFON(s);
	}

	private final void _setupPropertyDefaults() {
	}

}
