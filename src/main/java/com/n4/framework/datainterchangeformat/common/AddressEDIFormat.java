/*
 * Wraps a plain Address together with an optional attention-to Name as one value object that can
 * be built from arguments or a name-value map, compared strictly or loosely, and written to NFON.
 * The map constructor takes out its two keys after the base constructor has seen the whole map.
 * Serialization writes the "@type" tag, the non-null parts, and then the base class's data.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Name;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents the address.
 */
@SuppressWarnings("serial")
public class AddressEDIFormat extends ValueObject implements SupportsNFON {

	protected static final String PROPERTY_ADDRESS = "address";
	protected static final String PROPERTY_ATTENTIONTO = "attentionTo";

	private static final long serialVersionUID = 20190611184920482L;

	@NFON_READ
	private Address m_address;
	@NFON_READ
	private Name m_attentionTo;

	public AddressEDIFormat() {
		super();
	}

	/**
	 * Only the address can be given here; attentionTo is filled through setAttentionTo or the map
	 * constructor, and a null address leaves the field unset.
	 */
	public AddressEDIFormat(Address address) {
		super();
		if (address != null) {
			this.m_address = address;
		}
	}

	/** Creates a new instance from a map of name-value pairs. */
	public AddressEDIFormat(Map<String, Object> sourceMap) {
		super(sourceMap);
		if (sourceMap.isEmpty()) {
			return;
		}
		Object value;
		// Values must already be Address and Name objects; a nested map stored under either key
		// fails the cast with ClassCastException. Each consumed key is removed from the caller's
		// map.
		value = sourceMap.remove(PROPERTY_ADDRESS);
		if (value != null) {
			m_address = (Address) value;
		}
		value = sourceMap.remove(PROPERTY_ATTENTIONTO);
		if (value != null) {
			m_attentionTo = (Name) value;
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof AddressEDIFormat)) {
			return false;
		}
		final AddressEDIFormat other = (AddressEDIFormat) obj;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof AddressEDIFormat)) {
			return false;
		}
		final AddressEDIFormat other = (AddressEDIFormat) obj;
		return attributesEquals(other, false);
	}

	/**
	 * The address is compared before attentionTo, and the first mismatch returns false before the
	 * base comparison runs.
	 */
	protected boolean attributesEquals(AddressEDIFormat other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_address, other.m_address, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_attentionTo, other.m_attentionTo, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/** 
	 * The inner (plain) address.
	 */
	public void setAddress(Address value) {
		this.m_address = value;
	}

	public Address getAddress() {
		return m_address;
	}

	/** 
	 * The attention-to part of the address.
	 */
	public void setAttentionTo(Name value) {
		this.m_attentionTo = value;
	}

	public Name getAttentionTo() {
		return m_attentionTo;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
		// Address and Name are passed to serializeValue as whole objects, and each is written only
		// when set.
		Address address = this.m_address;
		if (address != null) {
			nfon.serializeValue(PROPERTY_ADDRESS, address);
		}
		Name attentionTo = this.m_attentionTo;
		if (attentionTo != null) {
			nfon.serializeValue(PROPERTY_ATTENTIONTO, attentionTo);
		}
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException {
		// The type name includes the common subpackage, matching this class's package.
		nfon.serializeValue("@type", "n4.datainterchangeformat.common.AddressEDIFormat");
		serializeToNFON(nfon);
	}

}
