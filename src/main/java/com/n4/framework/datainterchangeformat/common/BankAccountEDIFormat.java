/*
 * Holds bank account details as four strings, namely bank name, BIC, IBAN and owner name, in a
 * value object built empty or from a name-value map, compared strictly or loosely, and written to
 * NFON. The map constructor consumes its four keys after the base constructor has seen the map.
 * Serialization writes the "@type" tag, the non-null strings, and then the base class's data. None
 * of the strings is checked for format anywhere in this class.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Defines the bank account information.
 */
@SuppressWarnings("serial")
public class BankAccountEDIFormat extends ValueObject implements SupportsNFON {

	protected static final String PROPERTY_BANKNAME = "bankName";
	protected static final String PROPERTY_BIC = "bic";
	protected static final String PROPERTY_IBAN = "iban";
	protected static final String PROPERTY_OWNERNAME = "ownerName";

	private static final long serialVersionUID = 20191204183120503L;

	@NFON_READ
	private String m_bankName;
	@NFON_READ
	private String m_bic;
	@NFON_READ
	private String m_iban;
	@NFON_READ
	private String m_ownerName;

	/**
	 * No constructor takes the account fields; callers build an empty instance and use the
	 * setters, or pass a map.
	 */
	public BankAccountEDIFormat() {
		super();
	}

	/** Creates a new instance from a map of name-value pairs. */
	public BankAccountEDIFormat(Map<String, Object> sourceMap) {
		super(sourceMap);
		// An empty map returns right after the base constructor, leaving all four fields null.
		if (sourceMap.isEmpty()) {
			return;
		}
		Object value;
		// Keys are removed from the caller's map in the order bankName, bic, iban, ownerName; any
		// non-String value fails the cast with ClassCastException.
		value = sourceMap.remove(PROPERTY_BANKNAME);
		if (value != null) {
			m_bankName = (String) value;
		}
		value = sourceMap.remove(PROPERTY_BIC);
		if (value != null) {
			m_bic = (String) value;
		}
		value = sourceMap.remove(PROPERTY_IBAN);
		if (value != null) {
			m_iban = (String) value;
		}
		value = sourceMap.remove(PROPERTY_OWNERNAME);
		if (value != null) {
			m_ownerName = (String) value;
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof BankAccountEDIFormat)) {
			return false;
		}
		final BankAccountEDIFormat other = (BankAccountEDIFormat) obj;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof BankAccountEDIFormat)) {
			return false;
		}
		final BankAccountEDIFormat other = (BankAccountEDIFormat) obj;
		return attributesEquals(other, false);
	}

	/**
	 * The four fields are compared in declaration order, and the first mismatch stops the check
	 * before the base attributes are reached.
	 */
	protected boolean attributesEquals(BankAccountEDIFormat other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_bankName, other.m_bankName, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_bic, other.m_bic, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_iban, other.m_iban, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_ownerName, other.m_ownerName, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * The setters store each string exactly as given, with no trimming or check on length, case or
	 * format, so a lowercase IBAN stays lowercase.
	 */
	public void setBankName(String value) {
		this.m_bankName = value;
	}

	public String getBankName() {
		return m_bankName;
	}

	public void setBic(String value) {
		this.m_bic = value;
	}

	public String getBic() {
		return m_bic;
	}

	public void setIban(String value) {
		this.m_iban = value;
	}

	public String getIban() {
		return m_iban;
	}

	public void setOwnerName(String value) {
		this.m_ownerName = value;
	}

	public String getOwnerName() {
		return m_ownerName;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
		// Each field is written only when non-null, so an account with just an IBAN serializes as
		// "iban" plus the base output.
		String bankName = this.m_bankName;
		if (bankName != null) {
			nfon.serializeValue(PROPERTY_BANKNAME, bankName);
		}
		String bic = this.m_bic;
		if (bic != null) {
			nfon.serializeValue(PROPERTY_BIC, bic);
		}
		String iban = this.m_iban;
		if (iban != null) {
			nfon.serializeValue(PROPERTY_IBAN, iban);
		}
		String ownerName = this.m_ownerName;
		if (ownerName != null) {
			nfon.serializeValue(PROPERTY_OWNERNAME, ownerName);
		}
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException {
		// The "@type" tag is written ahead of all fields.
		nfon.serializeValue("@type", "n4.datainterchangeformat.common.BankAccountEDIFormat");
		serializeToNFON(nfon);
	}

}
