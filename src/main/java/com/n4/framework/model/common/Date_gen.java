/*
 * Keeps day, month and year as nullable Long fields and compares two values part by part.
 * strictEquals and looseEquals accept only Date instances and both call attributesEquals, passing
 * true or false as the strict flag that CompareHelper receives for each field.
 */
package com.n4.framework.model.common;

/**
 * Holds day, month and year of a {@link Date} and provides strict and loose equality for it.
 */
public abstract class Date_gen extends com.n4.framework.model.ValueObject implements com.n4.framework.lang.Orderable<Date>, com.n4.framework.model.SupportsNFON {
	protected static final String PROPERTY_DAY = "day";
	protected static final String PROPERTY_MONTH = "month";
	protected static final String PROPERTY_YEAR = "year";
	private static final long serialVersionUID = 20170223154954301L;
	
	@com.n4.framework.NFON_READ
	private Long m_day;
	@com.n4.framework.NFON_READ
	private Long m_month;
	@com.n4.framework.NFON_READ
	private Long m_year;
	
	public Date_gen () { 
		super();
	}
	
	/**
	 * Arguments come in alphabetical order of the property names, day, month, year, so the year is
	 * the last argument.
	 */
	public Date_gen (final Long day, final Long month, final Long year) { 
		super();
		// A null argument leaves its field null instead of overwriting it.
		if (day != null) {
			m_day = day;
		}
		if (month != null) {
			m_month = month;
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
			// Null or any object that is not a Date returns false without any field being read.
			if (obj != null && obj instanceof Date) {
				return attributesEquals((Date_gen) obj, true);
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
			if (obj != null && obj instanceof Date) {
				return attributesEquals((Date_gen) obj, false);
			}
			else {
				return false;
			}
		}
	}
	
	/**
	 * Checks day, then month, then year, and stops at the first field CompareHelper rejects; only
	 * when all three match are the superclass attributes compared.
	 */
	protected boolean attributesEquals(final Date_gen otherObj, final boolean strictEquals) {
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_day, otherObj.m_day, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_month, otherObj.m_month, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_year, otherObj.m_year, strictEquals)) {
	    	return false;
	    }
		return super.attributesEquals(otherObj, strictEquals);
	}

	/**
	 * Setters assign directly without any check and accept null.
	 */
	public void setDay(Long day) {
		m_day = day;
	}

	public Long getDay() {
		return m_day;
	}

	public void setMonth(Long month) {
		m_month = month;
	}

	public Long getMonth() {
		return m_month;
	}

	public void setYear(Long year) {
		m_year = year;
	}

	public Long getYear() {
		return m_year;
	}
}
