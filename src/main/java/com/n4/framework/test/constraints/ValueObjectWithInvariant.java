/*
 * Holds one optional Long property, "notNegative", on a ValueObject. It can be built from a value
 * or from a data map, compared strictly or loosely, read and set, and written as NFON. The map
 * constructor takes its key out of the map it is given, so the caller's map is changed. Equality
 * checks this field first and then defers to the superclass. Output writes the type tag, then the
 * field when it is non-null, then the superclass properties.
 */
package com.n4.framework.test.constraints;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ValueObjectWithInvariant extends ValueObject implements SupportsNFON {

	// Static properties
	protected final static String PROPERTY_NOTNEGATIVE = "notNegative";

	// Serialization
	private static final long serialVersionUID = 20170223154954541L;


	/**
	 * Stays null when no value is supplied.
	 */
	@NFON_READ
	private Long m_notNegative;


	// Constructors

	public ValueObjectWithInvariant() {
	}


	public ValueObjectWithInvariant(
		Long p_notNegative
		) {
		super();

		// A null argument leaves the field null, giving the same state as the no-argument
		// constructor.
		if (p_notNegative != null) {
			m_notNegative = p_notNegative;
		}
	}


	public ValueObjectWithInvariant(Map<String, Object> p_dataMap) {
		// The superclass sees the map before this class removes its own key from it.
		super(p_dataMap);

		if (p_dataMap.isEmpty()) {
			// NOP
		} else {
			Object value;

			// remove rather than get, so the key no longer appears in the caller's map afterwards.
			value = p_dataMap.remove(PROPERTY_NOTNEGATIVE);
			if (value != null) {
				// A value that is not a Long throws ClassCastException here.
				m_notNegative = (Long) value;
			}
		}
	}


	// Equals

	@Override
	public boolean strictEquals(Object p_value) {
		// The same reference matches at once, without comparing fields.
		if (this == p_value) {
			return true;
		}
		// Uses instanceof, so subclass instances can match too.
		if (p_value != null && p_value instanceof ValueObjectWithInvariant) {
			return this.attributesEquals((ValueObjectWithInvariant) p_value, true);		// NOSONAR
		}
		return false;
	}


	@Override
	public boolean looseEquals(Object p_value) {
		if (this == p_value) {
			return true;
		}
		if (p_value != null && p_value instanceof ValueObjectWithInvariant) {
			return this.attributesEquals((ValueObjectWithInvariant) p_value, false);		// NOSONAR
		}
		return false;
	}


	protected boolean attributesEquals(
		ValueObjectWithInvariant p_value,
		boolean p_strict
		) {
		// A mismatch on this field returns false without asking the superclass.
		if (!CompareHelper.strictOrLooseEquals(m_notNegative, p_value.m_notNegative, p_strict)) {
			return false;
		}
		return super.attributesEquals(p_value, p_strict);
	}


	// Updatable properties

	public void setNotNegative(Long p_notNegative) {
		// Assigns directly with no other call; null clears the value.
		m_notNegative = p_notNegative;
	}


	public Long getNotNegative() {
		return m_notNegative;
	}


	// NFON

	@Override
	protected void serializeToNFON(NFONSerializerAPI p_serializer) throws IOException {
		Long value;

		value = m_notNegative;
		// A null value is left out of the output rather than written.
		if (value != null) {
			p_serializer.serializeValue(PROPERTY_NOTNEGATIVE, value);
		}

		super.serializeToNFON(p_serializer);
	}


	@Override
	public void toNFON(NFONSerializerAPI p_serializer) throws IOException {
		// The type tag is written before any property.
		p_serializer.serializeValue("@type", "n4.test.constraints.ValueObjectWithInvariant");
		serializeToNFON(p_serializer);
	}
}
