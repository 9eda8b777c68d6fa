/*
 * Keeps the nine parts of a date-time value as nullable Long fields plus a TimezoneRegion, and
 * compares two such values part by part. The full constructor and the plain setters fill the
 * fields. strictEquals and looseEquals both accept only DateTime instances and route to
 * attributesEquals. The two methods differ only in the strict flag that attributesEquals hands to
 * CompareHelper for each field.
 */
package com.n4.framework.model.common;

/**
 * Holds the date and time fields of a {@link DateTime}, the offset in minutes at which they are
 * given and the time zone region, and provides strict and loose equality for it.
 */
public abstract class DateTime_gen extends com.n4.framework.model.ValueObject implements com.n4.framework.lang.Orderable<DateTime>, com.n4.framework.model.SupportsNFON {
	/**
	 * Property names of the nine fields, listed alphabetically; the full constructor takes its
	 * arguments in this same alphabetical order.
	 */
	protected static final String PROPERTY_DAY = "day";
	protected static final String PROPERTY_HOUR = "hour";
	protected static final String PROPERTY_MILLISECOND = "millisecond";
	protected static final String PROPERTY_MINUTE = "minute";
	protected static final String PROPERTY_MONTH = "month";
	protected static final String PROPERTY_OFFSET = "offset";
	protected static final String PROPERTY_SECOND = "second";
	protected static final String PROPERTY_TIMEZONE = "timezone";
	protected static final String PROPERTY_YEAR = "year";
	private static final long serialVersionUID = 20170223154954302L;
	
	@com.n4.framework.NFON_READ
	private Long m_day;
	@com.n4.framework.NFON_READ
	private Long m_hour;
	@com.n4.framework.NFON_READ
	private Long m_millisecond;
	@com.n4.framework.NFON_READ
	private Long m_minute;
	@com.n4.framework.NFON_READ
	private Long m_month;
	@com.n4.framework.NFON_READ
	private Long m_offset;
	@com.n4.framework.NFON_READ
	private Long m_second;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.TimezoneRegion m_timezone;
	@com.n4.framework.NFON_READ
	private Long m_year;
	
	public DateTime_gen () { 
		super();
	}
	
	/**
	 * Arguments follow the alphabetical order of the property names, not calendar order, so hour
	 * comes second and year last; a call for day 5, month 3 at 14:30 passes 5L, 14L, then
	 * millisecond, 30L, 3L, offset, second, timezone and finally the year. Swapping two of these
	 * arguments still compiles, since all but timezone are Long.
	 */
	public DateTime_gen (final Long day, final Long hour, final Long millisecond, final Long minute, final Long month, final Long offset, final Long second, final com.n4.framework.model.common.TimezoneRegion timezone, final Long year) { 
		super();
		// A null argument leaves its field null instead of overwriting it.
		if (day != null) {
			m_day = day;
		}
		if (hour != null) {
			m_hour = hour;
		}
		if (millisecond != null) {
			m_millisecond = millisecond;
		}
		if (minute != null) {
			m_minute = minute;
		}
		if (month != null) {
			m_month = month;
		}
		if (offset != null) {
			m_offset = offset;
		}
		if (second != null) {
			m_second = second;
		}
		if (timezone != null) {
			m_timezone = timezone;
		}
		if (year != null) {
			m_year = year;
		}
	}
	
	@Override
	public boolean strictEquals(final Object obj) {
		if (this == obj) {
	        return true;
	    }
		else {
			// Only objects that are a DateTime go on to the field comparison; null or any other
			// type returns false.
			if (obj != null && obj instanceof DateTime) {
				return attributesEquals((DateTime_gen) obj, true);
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
			if (obj != null && obj instanceof DateTime) {
				// Same path as strictEquals, except that false is passed as the strict flag to
				// every field comparison.
				return attributesEquals((DateTime_gen) obj, false);
			}
			else {
				return false;
			}
		}
	}
	
	/**
	 * Checks the fields in alphabetical order and returns false at the first pair CompareHelper
	 * rejects, so the superclass attributes are compared only when all nine fields match. For
	 * example, two values that differ only in year pass the first eight checks and fail on year,
	 * never reaching super.
	 */
	protected boolean attributesEquals(final DateTime_gen otherObj, final boolean strictEquals) {
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_day, otherObj.m_day, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_hour, otherObj.m_hour, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_millisecond, otherObj.m_millisecond, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_minute, otherObj.m_minute, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_month, otherObj.m_month, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_offset, otherObj.m_offset, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_second, otherObj.m_second, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_timezone, otherObj.m_timezone, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_year, otherObj.m_year, strictEquals)) {
	    	return false;
	    }
		return super.attributesEquals(otherObj, strictEquals);
	}

	/**
	 * Setters assign the field directly, with no check or change tracking, and accept null.
	 */
	public void setDay(Long day) {
		m_day = day;
	}

	public Long getDay() {
		return m_day;
	}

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

	public void setMonth(Long month) {
		m_month = month;
	}

	public Long getMonth() {
		return m_month;
	}

	public void setOffset(Long offset) {
		m_offset = offset;
	}

	public Long getOffset() {
		return m_offset;
	}

	public void setSecond(Long second) {
		m_second = second;
	}

	public Long getSecond() {
		return m_second;
	}

	public void setTimezone(com.n4.framework.model.common.TimezoneRegion timezone) {
		m_timezone = timezone;
	}

	public com.n4.framework.model.common.TimezoneRegion getTimezone() {
		return m_timezone;
	}

	public void setYear(Long year) {
		m_year = year;
	}

	public Long getYear() {
		return m_year;
	}
}
