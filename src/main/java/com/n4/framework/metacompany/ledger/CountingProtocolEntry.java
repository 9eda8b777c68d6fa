/*
 * Holds one counted entry made of a count, a Money denomination and a coin flag. Values come in
 * through one of three constructors (separate arguments, a property map, or a clone source) and
 * change through setters that run the superclass's immutability and change checks. Equality
 * compares the three fields, strictly or loosely, and then the superclass attributes.
 * Serialization writes a type tag first, then the non-null fields, then the superclass state.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused") public class CountingProtocolEntry extends SimpleDataObject implements SupportsNFON {
	/**
	 * Copies the three fields from original after the superclass has copied its own state. The clone mode cloneMode is
	 * passed only to the superclass.
	 */
	protected CountingProtocolEntry(final CountingProtocolEntry original, final int cloneMode) {
		super(original, cloneMode);
		this.m_count = original.m_count;
		this.m_denomination = original.m_denomination;
		this.m_isCoin = original.m_isCoin;
	}
	public CountingProtocolEntry() {
	}

	/**
	 * Each argument is optional. A null leaves its field null. A non-null value passes through
	 * checkProperty with the current field, still null here, as the old value.
	 */
	public CountingProtocolEntry(final Long p_count, final Money p_denomination, final Boolean p_isCoin) {
		if (p_count != null) {
			this.m_count = checkProperty(PROPERTY_COUNT,this.m_count,p_count);
		}
		if (p_denomination != null) {
			this.m_denomination = checkProperty(PROPERTY_DENOMINATION,this.m_denomination,p_denomination);
		}
		if (p_isCoin != null) {
			this.m_isCoin = checkProperty(PROPERTY_ISCOIN,this.m_isCoin,p_isCoin);
		}
	}

	/**
	 * super(values) reads the map first. This constructor then removes its three keys from the
	 * caller's map, so the map no longer holds them afterwards. A value of the wrong type fails
	 * its cast with ClassCastException.
	 */
	public CountingProtocolEntry(final Map<String,Object> values) {
		super(values);
		// An empty map has nothing left to read, so all three fields stay null.
		if (values.isEmpty()) {
			return;
		}
		
		Object ov = null;
		ov = values.remove(PROPERTY_COUNT);
		if (ov != null) {
			this.m_count = checkProperty(PROPERTY_COUNT,null,(Long)ov);
		}
		ov = values.remove(PROPERTY_DENOMINATION);
		if (ov != null) {
			this.m_denomination = checkProperty(PROPERTY_DENOMINATION,null,(Money)ov);
		}
		ov = values.remove(PROPERTY_ISCOIN);
		if (ov != null) {
			this.m_isCoin = checkProperty(PROPERTY_ISCOIN,null,(Boolean)ov);
		}
	}

	/**
	 * Only an instance of this class or a subclass can match. Every field is then compared in
	 * strict mode.
	 */
	@Override public boolean strictEquals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof CountingProtocolEntry)) {
			return false;
		}
		return this.attributesEquals((CountingProtocolEntry) o,true);
	}

	/**
	 * Same path as strictEquals, but attributesEquals gets false, so CompareHelper compares each
	 * field in loose mode.
	 */
	@Override public boolean looseEquals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof CountingProtocolEntry)) {
			return false;
		}
		return this.attributesEquals((CountingProtocolEntry) o,false);
	}

	/**
	 * Checks count, then denomination, then isCoin, and returns at the first mismatch. The
	 * superclass attributes are compared only after all three match.
	 */
	protected boolean attributesEquals(final CountingProtocolEntry o, final boolean _strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_count,o.m_count,_strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_denomination,o.m_denomination,_strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_isCoin,o.m_isCoin,_strict)) {
			return false;
		}
		return super.attributesEquals(o,_strict);
	}

	// property count

	public void setCount(final Long p_count) {
		// checkImmutable runs before checkAndSetChangedValue, so the immutability check comes
		// before any write. The lambda is the only place this setter assigns the field.
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_COUNT, this.m_count, p_count, value -> CountingProtocolEntry.this.m_count = value);
	}

	public Long getCount() {
		return this.m_count;
	}

	// property denomination

	public void setDenomination(final Money p_denomination) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_DENOMINATION, this.m_denomination, p_denomination, value -> CountingProtocolEntry.this.m_denomination = value);
	}

	public Money getDenomination() {
		return this.m_denomination;
	}

	// property isCoin

	public void setIsCoin(final Boolean p_isCoin) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_ISCOIN, this.m_isCoin, p_isCoin, value -> CountingProtocolEntry.this.m_isCoin = value);
	}

	public Boolean getIsCoin() {
		return this.m_isCoin;
	}

	/**
	 * These keys are shared by the map constructor, checkProperty, change tracking and NFON
	 * output, so renaming one changes all four.
	 */
	protected static final String PROPERTY_COUNT = "count";
	protected static final String PROPERTY_DENOMINATION = "denomination";
	protected static final String PROPERTY_ISCOIN = "isCoin";

	/**
	 * Fields start as null and stay null unless a constructor or setter assigns them.
	 */
	@NFON_READ private Long m_count;
	@NFON_READ private Money m_denomination;
	@NFON_READ private Boolean m_isCoin;

	/**
	 * Null fields are skipped rather than written as null. This class's fields are written before
	 * the superclass adds its own.
	 */
	@Override protected void serializeToNFON(final NFONSerializerAPI j) throws IOException {
		if (this.m_count != null) {
			j.serializeValue(CountingProtocolEntry.PROPERTY_COUNT,this.m_count);
		}
		if (this.m_denomination != null) {
			j.serializeValue(CountingProtocolEntry.PROPERTY_DENOMINATION,this.m_denomination);
		}
		if (this.m_isCoin != null) {
			j.serializeValue(CountingProtocolEntry.PROPERTY_ISCOIN,this.m_isCoin);
		}
		super.serializeToNFON(j);
	}

	@Override public void toNFON(final NFONSerializerAPI s) throws IOException {
		// The type tag goes out before any field, so it comes first in the serialized output.
		s.serializeValue("@type","n4.metacompany.ledger.CountingProtocolEntry");
		this.serializeToNFON(s);
	}

	/**
	 * Builds the copy through the protected copy constructor, passing the clone mode on.
	 */
	@Override protected N4Object _createClone(final int cloneMode) {
		return new CountingProtocolEntry(this, cloneMode);
	}

	private static final long serialVersionUID = 20180607150126000L;
}
