/*
 * Holds a beacon's MAC address and name, and the object can be built empty, from one uid used as
 * the MAC address, from an attribute map, or by copying another instance. Strict and loose
 * equality both compare these two fields and then defer to the superclass. Setters run the
 * immutability check first and pass each change to checkAndSetChangedValue. Output writes a type
 * tag, then the non-null fields, then the superclass fields.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class StaffBeacon extends SimpleDataObject implements SupportsNFON {
	private static final long serialVersionUID = 20190227162357480L;

	protected static final String PROPERTY_MACADDRESS = "macAddress";
	protected static final String PROPERTY_NAME = "name";

	@NFON_READ
	private String m_macAddress;

	@NFON_READ
	private String m_name;

	public StaffBeacon() {
	};

	/**
	 * The uid becomes the MAC address, and a null uid leaves it null.
	 */
	public StaffBeacon(String uid) {
		if (uid != null) {
			m_macAddress = checkProperty(PROPERTY_MACADDRESS,
					m_macAddress, uid);
		}
	}

	/**
	 * Copies both fields directly after the superclass copy, whatever the clone depth.
	 */
	protected StaffBeacon(StaffBeacon source, int cloneDepth) {
		super(source, cloneDepth);

		m_macAddress = source.m_macAddress;
		m_name = source.m_name;
	}

	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new StaffBeacon(this, cloneDepth);
	}

	/**
	 * Each known key is removed after super(attributes) has read the map, so the caller's map is
	 * changed. A value that is not a String makes the cast throw ClassCastException.
	 */
	public StaffBeacon(Map<String, Object> attributes) {
		super(attributes);

		if (attributes.isEmpty()) {
			return;
		}

		Object value = attributes.remove(PROPERTY_MACADDRESS);
		if (value != null) {
			m_macAddress = checkProperty(PROPERTY_MACADDRESS, null,
					(String) value);
		}

		value = attributes.remove(PROPERTY_NAME);
		if (value != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (String) value);
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}

		// Because instanceof is used, instances of subclasses also pass this check.
		if (other == null || !(other instanceof StaffBeacon)) {
			return false;
		}

		return attributesEquals((StaffBeacon) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}

		if (other == null || !(other instanceof StaffBeacon)) {
			return false;
		}

		return attributesEquals((StaffBeacon) other, false);
	}

	/**
	 * Determines whether the attributes of this object and the
	 * provided object are equal.
	 * 
	 * @param other
	 *            The object the attributes are compared against.
	 * @param strict
	 *            <code>true</code> for strict equality, <code>false</code> for
	 *            loose equality.
	 * @return <code>true</code> if both objects have the same attributes,
	 *         otherwise <code>false</code>.
	 */
	protected boolean attributesEquals(StaffBeacon other, boolean strict) {
		// Both fields are compared before the superclass fields, so a mismatch here returns
		// without calling the superclass.
		if (!CompareHelper.strictOrLooseEquals(this.m_macAddress,
				other.m_macAddress, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_name, other.m_name,
				strict)) {
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	public void setMacAddress(String macAddress) {
		// The field is assigned only inside the callback given to checkAndSetChangedValue, which
		// receives the property name, the old value and the new value.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MACADDRESS, this.m_macAddress,
				macAddress, m_macAddress -> {
					this.m_macAddress = m_macAddress;
				});
	}

	public String getMacAddress() {
		return m_macAddress;
	}

	public void setName(String name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, this.m_name, name, m_name -> {
			this.m_name = m_name;
		});
	}

	public String getName() {
		return m_name;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {
		// A null field is left out of the output instead of being written as null.
		if (m_macAddress != null) {
			ser.serializeValue(PROPERTY_MACADDRESS, m_macAddress);
		}

		if (m_name != null) {
			ser.serializeValue(PROPERTY_NAME, m_name);
		}

		super.serializeToNFON(ser);
	}

	@Override
	public void toNFON(NFONSerializerAPI ser) throws IOException {
		// The type tag is written before any property.
		ser.serializeValue("@type",
				"n4.metacompany.contacts.StaffBeacon");
		serializeToNFON(ser);
	}
}
