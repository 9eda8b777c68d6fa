/*
 * Pairs a product identifier's kind (a ProductIdentifierType) with its string value, following the
 * same value-object pattern: build from arguments or from a name-value map, compare strictly or
 * loosely, and write to NFON. Map input is consumed key by key after the base constructor has seen
 * it. Output writes the "@type" tag, the non-null fields, and then the base class's data.
 */
package com.n4.framework.datainterchangeformat;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.ProductIdentifierType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents the ProductIdentifier. 
 */
@SuppressWarnings("serial")
public class ProductIdentifierEDIFormat extends ValueObject implements SupportsNFON {

	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_VALUE = "value";

	private static final long serialVersionUID = 20190611184920477L;

	@NFON_READ
	private ProductIdentifierType m_type;
	@NFON_READ
	private String m_value;

	public ProductIdentifierEDIFormat() {
		super();
	}

	/**
	 * Either argument may be null; that field then simply stays unset.
	 */
	public ProductIdentifierEDIFormat(ProductIdentifierType type, String value) {
		super();
		if (type != null) {
			this.m_type = type;
		}
		if (value != null) {
			this.m_value = value;
		}
	}

	/** Creates a new instance from a map of name-value pairs. */
	public ProductIdentifierEDIFormat(Map<String, Object> sourceMap) {
		// An empty map returns right after the base constructor, so both fields stay null and
		// nothing is removed.
		super(sourceMap);
		if (sourceMap.isEmpty()) {
			return;
		}
		Object value;
		// The "type" entry must already be a ProductIdentifierType object, not its text name; a
		// String here fails the cast with ClassCastException. The key is removed from the caller's
		// map.
		value = sourceMap.remove(PROPERTY_TYPE);
		if (value != null) {
			m_type = (ProductIdentifierType) value;
		}
		value = sourceMap.remove(PROPERTY_VALUE);
		if (value != null) {
			m_value = (String) value;
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof ProductIdentifierEDIFormat)) {
			return false;
		}
		final ProductIdentifierEDIFormat other = (ProductIdentifierEDIFormat) obj;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof ProductIdentifierEDIFormat)) {
			return false;
		}
		final ProductIdentifierEDIFormat other = (ProductIdentifierEDIFormat) obj;
		return attributesEquals(other, false);
	}

	/**
	 * type is checked before value, and a mismatch in either ends the comparison before the base
	 * attributes are looked at.
	 */
	protected boolean attributesEquals(ProductIdentifierEDIFormat other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_value, other.m_value, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/** 
	 * The type of the ProductIdentifier.
	 */
	public void setType(ProductIdentifierType value) {
		this.m_type = value;
	}

	public ProductIdentifierType getType() {
		return m_type;
	}

	/** 
	 * The value of the ProductIdentifier.
	 */
	public void setValue(String value) {
		this.m_value = value;
	}

	public String getValue() {
		return m_value;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
		// A null type or value is skipped, so an identifier with only a value serializes as just
		// "value" followed by the base output.
		ProductIdentifierType type = this.m_type;
		if (type != null) {
			nfon.serializeValue(PROPERTY_TYPE, type);
		}
		String value = this.m_value;
		if (value != null) {
			nfon.serializeValue(PROPERTY_VALUE, value);
		}
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException {
		// The type tag is written before serializeToNFON, so it precedes every field.
		nfon.serializeValue("@type", "n4.datainterchangeformat.ProductIdentifierEDIFormat");
		serializeToNFON(nfon);
	}

}
