/*
 * Holds three optional strings (context, locale and vertical) as a data object that can be built
 * empty, from a locale alone or from a property map. It can also be cloned, compared strictly or
 * loosely, and written in NFON form. The Map constructor removes each known key after the
 * superclass has seen the map. Setters route every change through checkImmutable and
 * checkAndSetChangedValue. serializeToNFON writes the non-null fields under the same keys.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ExpenseKeywordScopeConditions extends SimpleDataObject implements SupportsNFON {

	/**
	 * Keys shared by the Map constructor, the setters and serializeToNFON.
	 */
	protected static final String PROPERTY_CONTEXT = "context";
	protected static final String PROPERTY_LOCALE = "locale";
	protected static final String PROPERTY_VERTICAL = "vertical";
	private static final long serialVersionUID = 20170622175523743L;

	@NFON_READ
	private String m_context;

	@NFON_READ
	private String m_locale;

	@NFON_READ
	private String m_vertical;
	
	public ExpenseKeywordScopeConditions() {
	}

	/**
	 * A null locale leaves the field unset. m_locale is still null when passed as the old value,
	 * just as the Map constructor passes null.
	 */
	public ExpenseKeywordScopeConditions(String locale) {
		if (locale != null) {
			m_locale = checkProperty(PROPERTY_LOCALE, m_locale, locale);
		}
	}

	protected ExpenseKeywordScopeConditions(ExpenseKeywordScopeConditions src, int cloneMode) {
		// cloneMode goes only to the superclass; the three strings are copied as they are.
		super(src, cloneMode);
		
		m_context = src.m_context;

		m_locale = src.m_locale;

		m_vertical = src.m_vertical;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new ExpenseKeywordScopeConditions(this, cloneMode);
	}

	/**
	 * Removes the context, locale and vertical keys from the caller's map after the superclass has
	 * received it. Null values count as absent, and a non-String value fails the cast with
	 * ClassCastException.
	 */
	public ExpenseKeywordScopeConditions(Map<String, Object> values) {
		super(values);
		if (values.isEmpty()) {
			return;
		}

		Object v = values.remove(PROPERTY_CONTEXT);
		if (v != null) {
			m_context = checkProperty(PROPERTY_CONTEXT, null, (String) v);
		}

		v = values.remove(PROPERTY_LOCALE);
		if (v != null) {
			m_locale = checkProperty(PROPERTY_LOCALE, null, (String) v);
		}

		v = values.remove(PROPERTY_VERTICAL);
		if (v != null) {
			m_vertical = checkProperty(PROPERTY_VERTICAL, null, (String) v);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof ExpenseKeywordScopeConditions)) {
			return false;
		}
		return attributesEquals((ExpenseKeywordScopeConditions) obj, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof ExpenseKeywordScopeConditions)) {
			return false;
		}
		return attributesEquals((ExpenseKeywordScopeConditions) obj, false);
	}

	/**
	 * Checks context, locale and vertical in order, stops at the first mismatch, then defers to
	 * the superclass with the same strict flag.
	 */
	protected boolean attributesEquals(ExpenseKeywordScopeConditions other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_context, other.m_context, strict))
		 {
			return false;
		} 
		if (!CompareHelper.strictOrLooseEquals(m_locale, other.m_locale, strict))
		 {
			return false;
		} 
		if (!CompareHelper.strictOrLooseEquals(m_vertical, other.m_vertical, strict))
		 {
			return false;
		} 
		return super.attributesEquals(other, strict);
	}

	public void setContext(String value) {
		checkImmutable();

		String old = m_context;
		class LocalClass implements SetValue<String> {
			@Override
			public void setValue(String newValue) {
				m_context = newValue;
			}
		}
		checkAndSetChangedValue(PROPERTY_CONTEXT, old, value, new LocalClass());
	}

	public String getContext() {
		return m_context;
	}

	public void setLocale(String value) {
		checkImmutable();

		String old = m_locale;
		// The field is written only through this callback, passed to checkAndSetChangedValue
		// together with the old and new values.
		class LocalClass implements SetValue<String> {
			@Override
			public void setValue(String newValue) {
				m_locale = newValue;
			}
		}
		checkAndSetChangedValue(PROPERTY_LOCALE, old, value, new LocalClass());
	}

	public String getLocale() {
		return m_locale;
	}

	public void setVertical(String value) {
		checkImmutable();

		String old = m_vertical;
		class LocalClass implements SetValue<String> {
			@Override
			public void setValue(String newValue) {
				m_vertical = newValue;
			}
		}
		checkAndSetChangedValue(PROPERTY_VERTICAL, old, value, new LocalClass());
	}

	public String getVertical() {
		return m_vertical;
	}
	
	/**
	 * Null fields are skipped, so an unset field writes no key and comes back as null through the
	 * Map constructor. The superclass's properties follow.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
		if (m_context != null) {
			s.serializeValue(PROPERTY_CONTEXT, m_context);
		}
		if (m_locale != null) {
			s.serializeValue(PROPERTY_LOCALE, m_locale);
		}
		if (m_vertical != null) {
			s.serializeValue(PROPERTY_VERTICAL, m_vertical);
		}
		super.serializeToNFON(s);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException {
		// Writes the type tag before any field.
		s.serializeValue("@type", "n4.metacompany.ledger.query.ExpenseKeywordScopeConditions");
		serializeToNFON(s);
	}

}
