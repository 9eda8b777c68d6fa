/*
 * Holds one paid transaction: its amount, date, number and a PaidTransactionTypeEDIFormat kind. It
 * can be built from four values, from a property map, or through setters. The map constructor
 * removes each known key from the caller's map and casts the value to the field's type. toNFON
 * writes a type marker, then serializeToNFON writes only the non-null fields before handing off to
 * ValueObject. Strict and loose equality run one shared comparison over the four fields and then
 * the parent's attributes.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PaidTransactionEDIFormat extends ValueObject implements SupportsNFON {
	
	////////////////////////////////////////////////////////////////////
	// Property names
	////////////////////////////////////////////////////////////////////
	
	protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";
	/**
	 * Each key here is both removed from the input map by the map constructor and written by
	 * serializeToNFON, so renaming one changes both reading and writing.
	 */
	protected static final String PROPERTY_TRANSACTIONDATE = "transactionDate";
	protected static final String PROPERTY_TRANSACTIONNUMBER = "transactionNumber";
	protected static final String PROPERTY_TRANSACTIONTYPE = "transactionType";

	////////////////////////////////////////////////////////////////////
	// Private fields (property storage)
	////////////////////////////////////////////////////////////////////

	private static final long serialVersionUID = 20190611184920598L;

	/**
	 * All four fields default to null. Any field not set through a constructor or setter is
	 * skipped when serializing.
	 */
	@NFON_READ
	private Money m_paidAmount;

	@NFON_READ
	private DateTime m_transactionDate;

	@NFON_READ
	private String m_transactionNumber;

	@NFON_READ
	private PaidTransactionTypeEDIFormat m_transactionType;

	////////////////////////////////////////////////////////////////////
	// Constructors
	////////////////////////////////////////////////////////////////////

	public PaidTransactionEDIFormat() {
	}

	/**
	 * Each null argument leaves its field null, so a transaction can be created with only some
	 * values, for example an amount and a type.
	 */
	public PaidTransactionEDIFormat(final Money paidAmount, final DateTime transactionDate, final String transactionNumber, final PaidTransactionTypeEDIFormat transactionType) {
		if (paidAmount!=null) {
			m_paidAmount = paidAmount;
		}
		if (transactionDate!=null) {
			m_transactionDate = transactionDate;
		}
		if (transactionNumber!=null) {
			m_transactionNumber = transactionNumber;
		}
		if (transactionType!=null) {
			m_transactionType = transactionType;
		}
	}

	/**
	 * ValueObject's constructor sees the map first. This class then takes its four keys out of the
	 * caller's map, which the caller will observe.
	 */
	public PaidTransactionEDIFormat(final Map<String,Object> from) {
		super(from);

		// With an empty map, all four fields stay null.
		if (from.isEmpty()) {
			return;
		}

		Object paidAmount = from.remove(PROPERTY_PAIDAMOUNT);
		if (paidAmount!=null) {
			m_paidAmount = (Money) paidAmount;
		}
		Object transactionDate = from.remove(PROPERTY_TRANSACTIONDATE);
		if (transactionDate!=null) {
			m_transactionDate = (DateTime) transactionDate;
		}
		Object transactionNumber = from.remove(PROPERTY_TRANSACTIONNUMBER);
		if (transactionNumber!=null) {
			m_transactionNumber = (String) transactionNumber;
		}
		Object transactionType = from.remove(PROPERTY_TRANSACTIONTYPE);
		if (transactionType!=null) {
			// The value must already be a PaidTransactionTypeEDIFormat constant. A String such as
			// "INCOMING_INVOICE" stored under this key fails the cast with ClassCastException.
			m_transactionType = (PaidTransactionTypeEDIFormat) transactionType;
		}
	}

	////////////////////////////////////////////////////////////////////
	// Public strict & loose equals()
	////////////////////////////////////////////////////////////////////

	@Override
	public boolean strictEquals(final Object other) {
		if (this==other) {
			return true;
		}
		// Subclass instances pass this check and are compared by the shared field comparison.
		if (other==null || !(other instanceof PaidTransactionEDIFormat)) {
			return false;
		}
		return attributesEquals((PaidTransactionEDIFormat) other, true);
	}

	@Override
	public boolean looseEquals(final Object other) {
		if (this==other) {
			return true;
		}
		if (other==null || !(other instanceof PaidTransactionEDIFormat)) {
			return false;
		}
		// The flag passed here is the only difference from strictEquals.
		return attributesEquals((PaidTransactionEDIFormat) other, false);
	}

	////////////////////////////////////////////////////////////////////
	// Protected instance level equals() helpers
	////////////////////////////////////////////////////////////////////

	protected boolean attributesEquals(final PaidTransactionEDIFormat that, final boolean strict) {
		// The amount is compared first, then date, number and type. The first mismatch ends the
		// comparison with false, so ValueObject's check runs only when all four match.
		if (!CompareHelper.strictOrLooseEquals(this.m_paidAmount, that.m_paidAmount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_transactionDate, that.m_transactionDate, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_transactionNumber, that.m_transactionNumber, strict)) {
			return false;
		}
		// The enum field goes through the same helper as the other fields, with the same strict
		// flag.
		if (!CompareHelper.strictOrLooseEquals(this.m_transactionType, that.m_transactionType, strict)) {
			return false;
		}
		return super.attributesEquals(that, strict);
	}

	////////////////////////////////////////////////////////////////////
	// Accessors
	////////////////////////////////////////////////////////////////////

 	/**
 	 * Sets the paid amount.
 	 *
 	 * @param paidAmount
 	 */
	public void setPaidAmount(final Money paidAmount) {
		m_paidAmount = paidAmount;
	}

 	/**
 	 * Gets the paid amount.
 	 *
 	 * @return the paid amount
 	 */
	public Money getPaidAmount() {
		return m_paidAmount;
	}

 	/**
 	 * Sets the transaction date.
 	 *
 	 * @param transactionDate
 	 */
	public void setTransactionDate(final DateTime transactionDate) {
		m_transactionDate = transactionDate;
	}

 	/**
 	 * Gets the transaction date.
 	 *
 	 * @return the transaction date
 	 */
	public DateTime getTransactionDate() {
		return m_transactionDate;
	}

 	/**
 	 * Sets the transaction number.
 	 *
 	 * @param transactionNumber
 	 */
	public void setTransactionNumber(final String transactionNumber) {
		m_transactionNumber = transactionNumber;
	}

 	/**
 	 * Gets the transaction number.
 	 *
 	 * @return the transaction number
 	 */
	public String getTransactionNumber() {
		return m_transactionNumber;
	}

 	/**
 	 * Sets the transaction type.
 	 *
 	 * @param transactionType
 	 */
	public void setTransactionType(final PaidTransactionTypeEDIFormat transactionType) {
		// A null type removes the transactionType property from serialized output.
		m_transactionType = transactionType;
	}

 	/**
 	 * Gets the transaction type.
 	 *
 	 * @return the transaction type
 	 */
	public PaidTransactionTypeEDIFormat getTransactionType() {
		return m_transactionType;
	}

	////////////////////////////////////////////////////////////////////
	// NFON support
	////////////////////////////////////////////////////////////////////

	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException {
		// The fixed type name is written ahead of every property, so it always comes first in this
		// object's output.
		api.serializeValue("@type", "n4.datainterchangeformat.ledger.PaidTransactionEDIFormat");
		serializeToNFON(api);
	}


	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
		// Null fields are skipped. For example, a transaction with only an amount and a date
		// writes the type marker, paidAmount and transactionDate, and then whatever ValueObject
		// writes.
		if (m_paidAmount!=null) {
			api.serializeValue(PROPERTY_PAIDAMOUNT, m_paidAmount);
 		}
		if (m_transactionDate!=null) {
			api.serializeValue(PROPERTY_TRANSACTIONDATE, m_transactionDate);
 		}
		if (m_transactionNumber!=null) {
			api.serializeValue(PROPERTY_TRANSACTIONNUMBER, m_transactionNumber);
 		}
		if (m_transactionType!=null) {
			api.serializeValue(PROPERTY_TRANSACTIONTYPE, m_transactionType);
 		}
		// The parent's properties are written last, after this class's four.
		super.serializeToNFON(api);
	}

}
