/*
 * Abstract base for Time that holds four nullable Long parts, each read from NFON and exposed
 * through plain getters and setters. Strict and loose equality accept only Time instances. They
 * compare hour, millisecond, minute and second in that order and then the superclass attributes,
 * and the flag only changes how CompareHelper compares each pair.
 */
package com.n4.framework.model.common;

/**
 * Holds hour, minute, second and millisecond of a {@link Time} and provides strict and loose
 * equality for it.
 */
public abstract class Time_gen extends com.n4.framework.model.ValueObject implements com.n4.framework.lang.Orderable<Time>, com.n4.framework.model.SupportsNFON {
	protected static final String PROPERTY_HOUR = "hour";
	protected static final String PROPERTY_MILLISECOND = "millisecond";
	protected static final String PROPERTY_MINUTE = "minute";
	protected static final String PROPERTY_SECOND = "second";
	private static final long serialVersionUID = 20170223154954371L;
	
	@com.n4.framework.NFON_READ
	private Long m_hour;
	@com.n4.framework.NFON_READ
	private Long m_millisecond;
	@com.n4.framework.NFON_READ
	private Long m_minute;
	@com.n4.framework.NFON_READ
	private Long m_second;
	
	public Time_gen () { 
		super();
	}
	
	/**
	 * The parameters are in alphabetical order, not in order of size: for 08:30:15.250 pass (8L,
	 * 250L, 30L, 15L). No value is range-checked.
	 */
	public Time_gen (final Long hour, final Long millisecond, final Long minute, final Long second) { 
		super();
		// A null argument leaves its field null instead of overwriting it.
		if (hour != null) {
			m_hour = hour;
		}
		if (millisecond != null) {
			m_millisecond = millisecond;
		}
		if (minute != null) {
			m_minute = minute;
		}
		if (second != null) {
			m_second = second;
		}
	}
	
	@Override
	public boolean strictEquals(final Object obj) {
		if (this == obj) {
	        return true;
	    }
		else {
			// Only a Time is compared here. Any other object, including a Time_gen subclass that
			// is not a Time, counts as unequal.
			if (obj != null && obj instanceof Time) {
				return attributesEquals((Time_gen) obj, true);
			}
			else {
				return false;
			}
		}
	}
		
	@Override
	public boolean looseEquals(final Object obj) {
		if (this == obj) {
	        return true;
	    }
		else {
			if (obj != null && obj instanceof Time) {
				return attributesEquals((Time_gen) obj, false);
			}
			else {
				return false;
			}
		}
	}
	
	/**
	 * The first differing part returns false, and the superclass runs only when all four match.
	 */
	protected boolean attributesEquals(final Time_gen otherObj, final boolean strictEquals) {
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_hour, otherObj.m_hour, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_millisecond, otherObj.m_millisecond, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_minute, otherObj.m_minute, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_second, otherObj.m_second, strictEquals)) {
	    	return false;
	    }
		return super.attributesEquals(otherObj, strictEquals);
	}

	/**
	 * The setters assign directly, with no checkImmutable or checkAndSetChangedValue call, unlike
	 * the setters in Validity.
	 */
	public void setHour(Long hour) {
		m_hour = hour;
	}

	public Long getHour() {
		return m_hour;
	}

	public void setMillisecond(Long millisecond) {
		m_millisecond = millisecond;
	}

	public Long getMillisecond() {
		return m_millisecond;
	}

	public void setMinute(Long minute) {
		m_minute = minute;
	}

	public Long getMinute() {
		return m_minute;
	}

	public void setSecond(Long second) {
		m_second = second;
	}

	public Long getSecond() {
		return m_second;
	}
}
