/*
 * Represents a data object with two optional properties, a Long leg count and a String name. It
 * supports cloning, building from a data map, strict and loose equality, checked setters and NFON
 * output. The map constructor removes each known key from the given map and passes each value
 * through checkProperty. Setters call checkImmutable and then hand the old value, the new value
 * and a writer lambda to checkAndSetChangedValue. Equality compares legs, then name, then the
 * superclass attributes. Serialization writes "@type", then each non-null field, then the
 * superclass properties.
 */
package com.n4.framework.test.model;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class Frog extends SimpleDataObject implements SupportsNFON {

	// Static properties
	protected final static String PROPERTY_LEGS = "legs";
	protected final static String PROPERTY_NAME = "name";

	// Serialization
	private static final long serialVersionUID = 20170622175524490L;


	@NFON_READ
	private Long m_legs;

	@NFON_READ
	private String m_name;


	// Constructors

	public Frog() {
	}

	/**
	 * Copy constructor reached through _createClone. Long and String are immutable, so sharing the
	 * references links no mutable state between the copies.
	 */
	protected Frog(Frog p_original, int p_cloneModes) {
		super(p_original, p_cloneModes);

		m_legs = p_original.m_legs;
		m_name = p_original.m_name;
	}

	@Override
	protected N4Object _createClone(int p_cloneModes) {
		// Builds a Frog, so a clone keeps the concrete type.
		return new Frog(this, p_cloneModes);
	}

	public Frog(Map<String, Object> p_dataMap) {
		super(p_dataMap);

		if (p_dataMap.isEmpty()) {
			// NOP
		} else {
			Object value;

			// Each key is removed from the caller's map as it is read. A value of the wrong type
			// throws ClassCastException at the cast.
			value = p_dataMap.remove(PROPERTY_LEGS);
			if (value != null) {
				// checkProperty gets null as its second argument, both here and for name.
				m_legs = checkProperty(PROPERTY_LEGS, null, (Long) value);
			}

			value = p_dataMap.remove(PROPERTY_NAME);
			if (value != null) {
				m_name = checkProperty(PROPERTY_NAME, null, (String) value);
			}
		}
	}


	// Equals

	@Override
	public boolean strictEquals(Object p_value) {
		if (this == p_value) {
			return true;
		}
		if (p_value != null && p_value instanceof Frog) {
			return this.attributesEquals((Frog) p_value, true);		// NOSONAR
		}
		return false;
	}


	@Override
	public boolean looseEquals(Object p_value) {
		if (this == p_value) {
			return true;
		}
		if (p_value != null && p_value instanceof Frog) {
			return this.attributesEquals((Frog) p_value, false);		// NOSONAR
		}
		return false;
	}


	protected boolean attributesEquals(
		Frog p_value,
		boolean p_strict
		) {
		// legs is compared before name, and the first mismatch returns false.
		if (!CompareHelper.strictOrLooseEquals(m_legs, p_value.m_legs, p_strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_name, p_value.m_name, p_strict)) {
			return false;
		}
		return super.attributesEquals(p_value, p_strict);
	}


	// Updatable properties

	public void setLegs(Long p_legs) {
		// Runs before the field is touched, so its check applies before any change.
		checkImmutable();
		// The field is written inside checkAndSetChangedValue through the lambda, not assigned
		// here.
		checkAndSetChangedValue(PROPERTY_LEGS, m_legs, p_legs, value -> m_legs = value);
	}


	public Long getLegs() {
		return m_legs;
	}


	public void setName(String p_name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, p_name, value -> m_name = value);
	}


	public String getName() {
		return m_name;
	}


	// NFON

	@Override
	protected void serializeToNFON(NFONSerializerAPI p_serializer) throws IOException {
		Long legsValue;
		String nameValue;

		legsValue = m_legs;
		// A null field is skipped, so an unset property does not appear in the output.
		if (legsValue != null) {
			p_serializer.serializeValue(PROPERTY_LEGS, legsValue);
		}

		nameValue = m_name;
		if (nameValue != null) {
			p_serializer.serializeValue(PROPERTY_NAME, nameValue);
		}

		super.serializeToNFON(p_serializer);
	}


	@Override
	public void toNFON(NFONSerializerAPI p_serializer) throws IOException {
		// The type tag comes first, followed by the properties.
		p_serializer.serializeValue("@type", "n4.test.model.Frog");
		serializeToNFON(p_serializer);
	}


}
