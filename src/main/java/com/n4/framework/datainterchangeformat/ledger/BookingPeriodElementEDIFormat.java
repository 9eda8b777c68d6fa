/*
 * Holds one entry of a booking period: a Money amount and a FixedPoint6 rate, both nullable with
 * no default. The map constructor removes the amount and rate keys from the map it is given.
 * toNFON writes a type tag followed by the non-null properties and then the superclass's.
 * strictEquals and looseEquals both go through attributesEquals, which compares amount, then rate,
 * then superclass fields.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;

/**
 * Data interchange format of a single booking period element (amount and rate).
 */
public class BookingPeriodElementEDIFormat
	extends com.n4.framework.datainterchangeformat.common.EDIFormat
	implements com.n4.framework.model.SupportsNFON
{
	private static final long serialVersionUID = 20190611184920580L;

	@NFON_READ
	private com.n4.framework.model.common.Money m_amount;
	protected static final String PROPERTY_AMOUNT = "amount";
	@NFON_READ
	private com.n4.framework.lang.FixedPoint6 m_rate;
	protected static final String PROPERTY_RATE = "rate";

	public BookingPeriodElementEDIFormat() {
	}

	/**
	 * This constructor should only be used internally by the system for creating instances quickly from a raw map. This constructor is for un-serialization. It is not meant to be used externally.
	 */
	@java.lang.SuppressWarnings("unchecked")
	public BookingPeriodElementEDIFormat(java.util.Map<String, Object> aMap) {
		super(aMap);
		@SuppressWarnings("unused")
		Object temp;
		// With no final fields to assign, the empty-map return only skips the two lookups, leaving
		// amount and rate null.
		if (aMap.isEmpty()) {
			return;
		}
		// A missing or null key leaves the field null; a value of another type throws
		// ClassCastException at the cast.
		temp = aMap.remove("amount");
		if (temp != null) {
			m_amount = (com.n4.framework.model.common.Money)temp;
		}
		temp = aMap.remove("rate");
		if (temp != null) {
			m_rate = (com.n4.framework.lang.FixedPoint6)temp;
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null)	{ return false; }
		if (!(other instanceof BookingPeriodElementEDIFormat)) { return false; }
		return attributesEquals((BookingPeriodElementEDIFormat)other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null)	{ return false; }
		if (!(other instanceof BookingPeriodElementEDIFormat)) { return false; }
		return attributesEquals((BookingPeriodElementEDIFormat)other, false);
	}

	/**
	 * Stops at the first difference, so the superclass is consulted only when amount and rate both
	 * match.
	 */
	protected boolean attributesEquals(BookingPeriodElementEDIFormat other, boolean strictEquality) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_amount, other.m_amount, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_rate, other.m_rate, strictEquality)) { return false; }
		return super.attributesEquals(other, strictEquality);
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setAmount(com.n4.framework.model.common.Money value) {
		m_amount = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getAmount() {
		return m_amount;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setRate(com.n4.framework.lang.FixedPoint6 value) {
		m_rate = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.lang.FixedPoint6 getRate() {
		return m_rate;
	}
	/**
	 * A null amount or rate is left out of the output, and reading that output back through the
	 * map constructor restores it as null.
	 */
	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
		if (m_amount != null) {
			api.serializeValue(PROPERTY_AMOUNT, m_amount);
		}
		if (m_rate != null) {
			api.serializeValue(PROPERTY_RATE, m_rate);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
		api.serializeValue("@type", "n4.datainterchangeformat.ledger.BookingPeriodElementEDIFormat");
		serializeToNFON(api);
	}
}
