/*
 * Holds an icon identifier and a value string for one register receipt option template, and
 * converts them to and from a field map, a clone and NFON output. Both fields are optional: the
 * map constructor fills only those that are present, and the serializer writes only those that are
 * non-null, after a type tag and before the base class fields.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Values for the RegisterReceiptOption template.
 */
public class RegisterReceiptOptionTemplateValue extends TemplateValue implements SupportsNFON, Serializable  {

	private static final long serialVersionUID = 20170405132224750L;

	@NFON_READ
	private String m_iconIdentifier;

	@NFON_READ
	private String m_value;

	public RegisterReceiptOptionTemplateValue() {
		super();
	}

	/**
	 * Copies both strings by plain assignment after the base class has copied its part with the
	 * same cloneCount.
	 */
	protected RegisterReceiptOptionTemplateValue(RegisterReceiptOptionTemplateValue source, int cloneCount) {
		super(source, cloneCount);

		m_iconIdentifier = source.m_iconIdentifier;
		m_value = source.m_value;
	}

	/**
	 * Removes iconIdentifier and value from the given map when they are present; a non-String
	 * value under either key fails at the cast with a ClassCastException.
	 */
	public RegisterReceiptOptionTemplateValue(Map<String, Object> fields) {
		super(fields);
		if (fields.isEmpty()) {
			return;
		}

		Object iconIdentifier = fields.remove(PROPERTY_ICONIDENTIFIER);
		if (iconIdentifier != null) {
			m_iconIdentifier = (String) iconIdentifier;
		}
		Object value = fields.remove(PROPERTY_VALUE);
		if (value != null) {
			m_value = (String) value;
		}
	}

	public void setIconIdentifier(String iconIdentifier) {
		// Stores the new value only when it differs from the current one under a strict
		// comparison.
		if (!CompareHelper.strictOrLooseEquals(m_iconIdentifier, iconIdentifier, true)) {
			m_iconIdentifier = iconIdentifier;
		}
	}

	public String getIconIdentifier() {
		return m_iconIdentifier;
	}

	public void setValue(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_value, value, true)) {
			m_value = value;
		}
	}

	public String getValue() {
		return m_value;
	}

	protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
	
	protected static final String PROPERTY_VALUE = "value";
	
	@Override
	protected N4Object _createClone(int cloneCount) {
		return new RegisterReceiptOptionTemplateValue(this, cloneCount);
	}

	/**
	 * An option whose two fields are both null writes nothing of its own here, only what the base
	 * class writes.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {

			if (m_iconIdentifier != null) {
				ser.serializeValue(PROPERTY_ICONIDENTIFIER, m_iconIdentifier);
			}
			if (m_value != null) {
				ser.serializeValue(PROPERTY_VALUE, m_value);
			}
		super.serializeToNFON(ser);
	}
	
	/**
	 * The type tag is written first, ahead of both fields.
	 */
	@Override
	public void toNFON(NFONSerializerAPI ser) throws IOException {
		ser.serializeValue("@type", "n4.ui.templates.RegisterReceiptOptionTemplateValue");
		serializeToNFON(ser);
	}
}
