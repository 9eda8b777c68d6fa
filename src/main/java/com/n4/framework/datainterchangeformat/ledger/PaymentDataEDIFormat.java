/*
 * Holds payment data, a list of PaidTransactionEDIFormat entries and a register serial number, on
 * top of the base money-transaction attributes. The list field is final and non-null: every
 * constructor assigns it, either to a new empty DataList or to the list found in the input map.
 * Callers change its contents through getPaidTransactions, since there is no setter. Serialization
 * writes the type marker, then the list unconditionally, then the serial number if present, then
 * the base properties. Equality compares the list, the serial number and then the inherited
 * attributes.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PaymentDataEDIFormat extends BaseMoneyTransactionDataEDIFormat implements SupportsNFON {
	
	////////////////////////////////////////////////////////////////////
	// Property names
	////////////////////////////////////////////////////////////////////
	
	protected static final String PROPERTY_PAIDTRANSACTIONS = "paidTransactions";
	/**
	 * Both keys are removed from the input map by the map constructor and written by
	 * serializeToNFON.
	 */
	protected static final String PROPERTY_REGISTERSERIALNUMBER = "registerSerialNumber";

	////////////////////////////////////////////////////////////////////
	// Private fields (property storage)
	////////////////////////////////////////////////////////////////////

	private static final long serialVersionUID = 20200430155223306L;

	/**
	 * The reference never changes after construction, so only the list's contents can change.
	 */
	@NFON_READ
	private final DataList<PaidTransactionEDIFormat> m_paidTransactions;

	@NFON_READ
	private String m_registerSerialNumber;

	////////////////////////////////////////////////////////////////////
	// Constructors
	////////////////////////////////////////////////////////////////////

	public PaymentDataEDIFormat() {
		_setupPropertyDefaults();
		m_paidTransactions = new DataList<PaidTransactionEDIFormat>();
	}

	@SuppressWarnings("unchecked")
	public PaymentDataEDIFormat(final Map<String,Object> from) {
		super(from);

		// The final list must be assigned on every path before returning. For an empty map it
		// becomes a new empty list, and the serial number stays null.
		if (from.isEmpty()) {
			_setupPropertyDefaults();
			m_paidTransactions = new DataList<PaidTransactionEDIFormat>();
			return;
		}

		Object paidTransactions = from.remove(PROPERTY_PAIDTRANSACTIONS);
		// A list found under the paidTransactions key is used as the same instance, because a cast
		// does not copy it. An absent or null entry yields a new empty list. A value that is not a
		// DataList throws ClassCastException, and the unchecked cast does not check element types.
		m_paidTransactions = paidTransactions!=null ? (DataList<PaidTransactionEDIFormat>) paidTransactions : new DataList<PaidTransactionEDIFormat>();
		Object registerSerialNumber = from.remove(PROPERTY_REGISTERSERIALNUMBER);
		if (registerSerialNumber!=null) {
			m_registerSerialNumber = (String) registerSerialNumber;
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
		if (other==null || !(other instanceof PaymentDataEDIFormat)) {
			return false;
		}
		return attributesEquals((PaymentDataEDIFormat) other, true);
	}

	@Override
	public boolean looseEquals(final Object other) {
		if (this==other) {
			return true;
		}
		if (other==null || !(other instanceof PaymentDataEDIFormat)) {
			return false;
		}
		return attributesEquals((PaymentDataEDIFormat) other, false);
	}

	////////////////////////////////////////////////////////////////////
	// Protected instance level equals() helpers
	////////////////////////////////////////////////////////////////////

	protected boolean attributesEquals(final PaymentDataEDIFormat that, final boolean strict) {
		// Lists are compared through CompareHelper with the same strict flag, then the serial
		// number, then the inherited attributes. The first mismatch returns false.
		if (!CompareHelper.strictOrLooseEquals(this.m_paidTransactions, that.m_paidTransactions, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_registerSerialNumber, that.m_registerSerialNumber, strict)) {
			return false;
		}
		return super.attributesEquals(that, strict);
	}

	////////////////////////////////////////////////////////////////////
	// Accessors
	////////////////////////////////////////////////////////////////////

 	/**
 	 * Gets the paid transactions.
 	 * 
 	 * @return the paid transactions
 	 */
	public DataList<PaidTransactionEDIFormat> getPaidTransactions() {
		// Returns the stored list itself, so adding or removing entries through it changes this
		// object and what it serializes.
		return m_paidTransactions;
	}

 	/**
 	 * Sets the register serial number.
 	 * 
 	 * @param registerSerialNumber
 	 */
	public void setRegisterSerialNumber(final String registerSerialNumber) {
		// Passing null clears the serial number, which is then omitted from serialization.
		m_registerSerialNumber = registerSerialNumber;
	}

 	/**
 	 * Gets the register serial number.
 	 * 
 	 * @return the register serial number
 	 */
	public String getRegisterSerialNumber() {
		return m_registerSerialNumber;
	}

	////////////////////////////////////////////////////////////////////
	// NFON support
	////////////////////////////////////////////////////////////////////

	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.datainterchangeformat.ledger.PaymentDataEDIFormat");
		serializeToNFON(api);
	}


	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
		// The list is written even when it is empty, so the output always has a paidTransactions
		// entry after the type marker.
		api.serializeValue(PROPERTY_PAIDTRANSACTIONS, m_paidTransactions);
		if (m_registerSerialNumber!=null) {
			api.serializeValue(PROPERTY_REGISTERSERIALNUMBER, m_registerSerialNumber);
 		}
		// Base-class properties follow the list and the serial number.
		super.serializeToNFON(api);
	}

	////////////////////////////////////////////////////////////////////
	// Property initializer
	////////////////////////////////////////////////////////////////////

	private final void _setupPropertyDefaults() {
	}
}
