/*
 * Holds receipt delivery choices for a payment request: an email address, a phone, a print flag
 * and an entertainment expense receipt flag, each nullable with null meaning unset. Objects are
 * built empty, from a print flag alone, from an NFON map, or by copying; the three clone methods
 * all go through _createClone into the copy constructor, which copies the four fields.
 * Serialization writes the type tag and then each set field under the keys the map constructor
 * reads, so an NFON round trip restores the same values.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("deprecation")
public class PaymentRequestReceiptOptions implements N4Cloneable, SupportsNFON, Serializable
{
	private static final long serialVersionUID = 20200430183423167L;

	protected static final String PROPERTY_EMAIL = "email";

	protected static final String PROPERTY_ENTERTAINMENTEXPENSERECEIPTREQUESTED = "entertainmentExpenseReceiptRequested";

	protected static final String PROPERTY_PHONE = "phone";

	protected static final String PROPERTY_PRINT = "print";

	@NFON_READ
	private String m_email;

	@NFON_READ
	private Boolean m_entertainmentExpenseReceiptRequested;

	@NFON_READ
	private String m_phone;

	@NFON_READ
	private Boolean m_print;

	public PaymentRequestReceiptOptions()
	{ 
	}

	/* light weight constructor */
	public PaymentRequestReceiptOptions(final Boolean printReceipt)
	{ 
		// A null argument leaves print unset, which is the same state the no-argument constructor
		// gives.
		if ( printReceipt != null ) {
			m_print = printReceipt; 
		}
 
	}

	/* copy constructor */
	protected PaymentRequestReceiptOptions(final PaymentRequestReceiptOptions original, final int cloneMode)
	{
		// All four fields are String or Boolean, which are immutable, so copying the references
		// shares no changeable state with the original.
		this.m_email = original.m_email;
		this.m_entertainmentExpenseReceiptRequested = original.m_entertainmentExpenseReceiptRequested;
		this.m_phone = original.m_phone;
		this.m_print = original.m_print;
	}

	/* NFON constructor */
	public PaymentRequestReceiptOptions(final Map<String, Object> nfonMap) {
		// An empty map leaves all four fields null; otherwise each known key is removed from the
		// caller's map and cast, so a value of the wrong type throws ClassCastException and the
		// keys left in the map are the ones not read here.
		if (nfonMap.isEmpty()) return;
		Object obj;

		obj = nfonMap.remove(PROPERTY_EMAIL);
		if (obj != null) {
			m_email = (String) obj;
		}

		obj = nfonMap.remove(PROPERTY_ENTERTAINMENTEXPENSERECEIPTREQUESTED);
		if (obj != null) {
			m_entertainmentExpenseReceiptRequested = (Boolean) obj;
		}

		obj = nfonMap.remove(PROPERTY_PHONE);
		if (obj != null) {
			m_phone = (String) obj;
		}

		obj = nfonMap.remove(PROPERTY_PRINT);
		if (obj != null) {
			m_print = (Boolean) obj;
		}
	}

	public void setEmail(String email) {
		m_email = email;
	}

	public String getEmail() {
		return m_email;
	}

	public void setEntertainmentExpenseReceiptRequested(Boolean entertainmentExpenseReceiptRequested) {
		m_entertainmentExpenseReceiptRequested = entertainmentExpenseReceiptRequested;
	}

	public Boolean getEntertainmentExpenseReceiptRequested() {
		return m_entertainmentExpenseReceiptRequested;
	}

	public void setPhone(String phone) {
		m_phone = phone;
	}

	public String getPhone() {
		return m_phone;
	}

	public void setPrint(Boolean print) {
		m_print = print;
	}

	public Boolean getPrint() {
		return m_print;
	}



	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected Object _createClone(final int cloneMode) {
		return new PaymentRequestReceiptOptions(this, cloneMode);
	}



	/**
	 * Each field is skipped when null, so the output holds only set values, and a reader that gets
	 * no entry for a key leaves that field null.
	 */
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		final String email = this.m_email;
		if (email != null)
			serializer.serializeValue(PROPERTY_EMAIL, email);
		final Boolean entertainmentExpenseReceiptRequested = this.m_entertainmentExpenseReceiptRequested;
		if (entertainmentExpenseReceiptRequested != null)
			serializer.serializeValue(PROPERTY_ENTERTAINMENTEXPENSERECEIPTREQUESTED, entertainmentExpenseReceiptRequested);
		final String phone = this.m_phone;
		if (phone != null)
			serializer.serializeValue(PROPERTY_PHONE, phone);
		final Boolean print = this.m_print;
		if (print != null)
			serializer.serializeValue(PROPERTY_PRINT, print);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.ledger.PaymentRequestReceiptOptions");
		serializeToNFON(serializer);
	}

}
