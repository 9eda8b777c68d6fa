/*
 * Points to a business entity through a ReferenceKey plus optional value, label and REST ref
 * strings, built from arguments or a name-value map, compared strictly or loosely, and written to
 * NFON. The map constructor consumes its four keys after the base constructor has seen the map.
 * Serialization emits the "@type" tag, then the non-null fields in property-name order, then the
 * base class's output. All four fields take part in equality before the base attributes do.
 */
package com.n4.framework.datainterchangeformat;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents the reference to a business entity.
 */
@SuppressWarnings("serial")
public class ReferenceEDIFormat extends ValueObject implements SupportsNFON {

	protected static final String PROPERTY_KEY = "key";
	protected static final String PROPERTY_LABEL = "label";
	protected static final String PROPERTY_REF = "ref";
	protected static final String PROPERTY_VALUE = "value";

	private static final long serialVersionUID = 20190611184920480L;

	@NFON_READ
	private ReferenceKey m_key;
	@NFON_READ
	private String m_value;
	@NFON_READ
	private String m_label;
	@NFON_READ
	private String m_ref;

	public ReferenceEDIFormat() {
		super();
	}

	/**
	 * Only key and value can be given here; label and ref start unset and need setLabel and
	 * setRef, or the map constructor.
	 */
	public ReferenceEDIFormat(ReferenceKey key, String value) {
		super();
		if (key != null) {
			this.m_key = key;
		}
		if (value != null) {
			this.m_value = value;
		}
	}

	/** Creates a new instance from a map of name-value pairs. */
	public ReferenceEDIFormat(Map<String, Object> sourceMap) {
		super(sourceMap);
		// An empty map returns before any removal, leaving all four fields null after the base
		// constructor has run with it.
		if (sourceMap.isEmpty()) {
			return;
		}
		Object value;
		// Entries are read in the order key, label, ref, value and removed from the caller's map;
		// "key" must already be a ReferenceKey object, or the cast throws ClassCastException.
		value = sourceMap.remove(PROPERTY_KEY);
		if (value != null) {
			m_key = (ReferenceKey) value;
		}
		value = sourceMap.remove(PROPERTY_LABEL);
		if (value != null) {
			m_label = (String) value;
		}
		value = sourceMap.remove(PROPERTY_REF);
		if (value != null) {
			m_ref = (String) value;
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
		if ((obj == null) || !(obj instanceof ReferenceEDIFormat)) {
			return false;
		}
		final ReferenceEDIFormat other = (ReferenceEDIFormat) obj;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof ReferenceEDIFormat)) {
			return false;
		}
		final ReferenceEDIFormat other = (ReferenceEDIFormat) obj;
		return attributesEquals(other, false);
	}

	/**
	 * label and ref count as well, so two references built with the same key and value through the
	 * two-argument constructor can still differ once one of them gets a label or ref.
	 */
	protected boolean attributesEquals(ReferenceEDIFormat other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_key, other.m_key, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_label, other.m_label, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_ref, other.m_ref, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_value, other.m_value, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/** 
	 * The key of the referenced business entity.
	 */
	public void setKey(ReferenceKey value) {
		this.m_key = value;
	}

	public ReferenceKey getKey() {
		return m_key;
	}

	public void setLabel(String value) {
		this.m_label = value;
	}

	public String getLabel() {
		return m_label;
	}

	/** 
	 * The REST API ref of a referenced entity.
	 */
	public void setRef(String value) {
		this.m_ref = value;
	}

	public String getRef() {
		return m_ref;
	}

	/** 
	 * The value of the reference.
	 */
	public void setValue(String value) {
		this.m_value = value;
	}

	public String getValue() {
		return m_value;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
		// The write order follows the property names (key, label, ref, value), not the field
		// declaration order, which puts value second.
		ReferenceKey key = this.m_key;
		if (key != null) {
			nfon.serializeValue(PROPERTY_KEY, key);
		}
		String label = this.m_label;
		if (label != null) {
			nfon.serializeValue(PROPERTY_LABEL, label);
		}
		String ref = this.m_ref;
		if (ref != null) {
			nfon.serializeValue(PROPERTY_REF, ref);
		}
		String value = this.m_value;
		if (value != null) {
			nfon.serializeValue(PROPERTY_VALUE, value);
		}
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException {
		// The "@type" tag goes out first, before any field.
		nfon.serializeValue("@type", "n4.datainterchangeformat.ReferenceEDIFormat");
		serializeToNFON(nfon);
	}

}
