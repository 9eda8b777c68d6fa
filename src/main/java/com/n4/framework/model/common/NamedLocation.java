/*
 * Pairs a location name with an address in a framework data object that can be cloned, compared,
 * observed and serialized. Setters call checkImmutable and then checkAndSetChangedValue. The
 * address goes through checkProperty in both the map constructor and the clone constructor, and it
 * is copied with cloneCopy under the caller's clone mode. The name is copied directly when
 * cloning. Equality and serialization both handle the address first and the name second, and then
 * hand over to the superclass.
 */
package com.n4.framework.model.common;

import java.util.Map;

public class NamedLocation extends com.n4.framework.model.SimpleDataObject implements com.n4.framework.model.SupportsNFON {
	protected static final String PROPERTY_ADDRESS = "address";
	/**
	 * These keys are used when reading from a map and when writing through serializeToNFON, so
	 * both sides must keep the same spelling.
	 */
	protected static final String PROPERTY_NAME = "name";

	private static final long serialVersionUID = 20170622175524272L;

	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.Address m_address;
	@com.n4.framework.NFON_READ
	private String m_name;

	public NamedLocation() {
		super();
	}

	protected NamedLocation(final NamedLocation otherObj, final int cloneMode) {
		super(otherObj, cloneMode);
		// The address is copied under the same clone mode as this object. The name string is
		// assigned as is, because strings are immutable.
		m_address = checkProperty(PROPERTY_ADDRESS, null, com.n4.framework.model.N4Object.cloneCopy(otherObj.m_address, cloneMode));
		m_name = otherObj.m_name;
	}

	@Override
	protected com.n4.framework.model.N4Object _createClone(final int cloneMode) {
		return new NamedLocation(this, cloneMode);
	}

	@SuppressWarnings("unchecked")
	public NamedLocation(final Map<String,Object> values) {
		super(values);
		// An empty map returns only after the superclass constructor has read it, which leaves
		// both fields null.
		if (values.isEmpty()) {
			return;
		}
		Object nllObject;
		// remove consumes each entry from the caller's map, so the map passed in loses these keys.
		nllObject = values.remove(PROPERTY_ADDRESS);
		if (nllObject != null) {
			m_address = checkProperty(PROPERTY_ADDRESS, null, (com.n4.framework.model.common.Address) nllObject);
		}
		nllObject = values.remove(PROPERTY_NAME);
		if (nllObject != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (String) nllObject);
		}
	}

	@Override
	public boolean strictEquals(final Object obj) {
		if (this == obj) {
	        return true;
	    }
		else {
			// Any NamedLocation or subclass instance is accepted, and its fields are compared in
			// strict mode.
			if (obj != null && obj instanceof NamedLocation) {
				return attributesEquals((NamedLocation) obj, true);
			}
			else {
				return false;
			}
		}
	}

	@Override
	public boolean looseEquals(final Object obj) {
		if (this == obj) {
	        return true;
	    }
		else {
			if (obj != null && obj instanceof NamedLocation) {
				return attributesEquals((NamedLocation) obj, false);
			}
			else {
				return false;
			}
		}
	}

	protected boolean attributesEquals(final NamedLocation otherObj, final boolean strictEquals) {
	    // The strict flag is passed on to the address comparison, so the nested address is checked
	    // in the same mode as this object.
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_address, otherObj.m_address, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_name, otherObj.m_name, strictEquals)) {
	    	return false;
	    }
		return super.attributesEquals(otherObj, strictEquals);
	}

	/**
	 * Set address
	 *
	 * @param address The value that will be stored in the internal
	 *               variable "m_address".
	 */
	public void setAddress(final com.n4.framework.model.common.Address address) {
		// checkImmutable runs before the old and new values are compared or stored.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ADDRESS, m_address, address, val -> m_address = val);
	}

	/**
	 * Get value of address
	 *
	 * @return address
	 */
	public com.n4.framework.model.common.Address getAddress() {
		return m_address;
	}
	
	/**
	 * Set name
	 * @param name The name of the location
	 */
	public void setName(final String name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, val -> m_name = val);
	}

	/**
	 * @return the name of the location
	 */
	public String getName() {
		return m_name;
	}

	@Override
	protected void observingChanged(final boolean isObserving)
	{
		// Only the address, the one nested object field, is passed on when observing is switched
		// on or off, and the superclass is notified afterwards.
		checkForObserving(isObserving, PROPERTY_ADDRESS, m_address);
		super.observingChanged(isObserving);
	}
	
	@Override
	protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		if (m_address != null) {
			serializer.serializeValue(PROPERTY_ADDRESS, m_address);
		}
		if (m_name != null) {
			serializer.serializeValue(PROPERTY_NAME, m_name);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws java.io.IOException {
		// The type tag is written before any property. serializeToNFON then writes the non-null
		// fields, followed by the superclass properties.
		serializer.serializeValue("@type", "n4.model.common.NamedLocation");
		serializeToNFON(serializer);
	}
}
