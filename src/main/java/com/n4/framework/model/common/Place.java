/*
 * Models a place by an optional address, identifier and name. It can be built from a map during
 * NFON reading, cloned, compared strictly or loosely, and serialized with null fields left out.
 * The address is the one nested model value: it is deep-copied through cloneCopy when cloning and
 * registered with checkForObserving when observation changes. The identifier has no setter, so it
 * is fixed once the map or clone constructor has run.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Generic concept to represent a place in physical space (a point or more
 * generally just a relatively small bordered area in space).
 */

public class Place extends SimpleDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20170622175524292L;
	protected static final String PROPERTY_ADDRESS = "address";
	protected static final String PROPERTY_IDENTIFIER = "identifier";
	protected static final String PROPERTY_NAME = "name";

	public Place() {
		super();
	}

	/**
	 * Clone constructor (used from _createClone() to preserve the type).
	 *
	 * @param template
	 * @param freezeMode
	 */
	protected Place(Place template, int freezeMode) {
		super(template, freezeMode);

		// The address is copied through cloneCopy with the same freezeMode, and that copy then
		// goes through checkProperty. Identifier and name are Strings and are shared directly.
		this.m_address = checkProperty(PROPERTY_ADDRESS, null, cloneCopy(template.m_address, freezeMode));
		this.m_identifier = template.m_identifier;
		this.m_name = template.m_name;
	}

	@Override
	protected N4Object _createClone(int freezeMode) {
		return new Place(this, freezeMode);
	}

	/**
	 * Constructor based on Map content (used for NFON de-serialization).
	 *
	 * @param properties
	 */
	public Place(Map<String, Object> properties) {
		super(properties);
		if (properties.isEmpty()) {
			return;
		}
		Object obj;
		obj = properties.remove(PROPERTY_ADDRESS);
		if (obj != null) {
			// A value under this key that is not an Address throws ClassCastException here, and so
			// does a non-String under either of the two keys below.
			this.m_address = checkProperty(PROPERTY_ADDRESS, null, (Address) obj);
		}
		obj = properties.remove(PROPERTY_IDENTIFIER);
		if (obj != null) {
			this.m_identifier = checkProperty(PROPERTY_IDENTIFIER, null, (String) obj);
		}
		obj = properties.remove(PROPERTY_NAME);
		if (obj != null) {
			this.m_name = checkProperty(PROPERTY_NAME, null, (String) obj);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof Place)) {
			return false;
		}
		final Place ao_ = (Place) obj;
		return attributesEquals(ao_, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof Place)) {
			return false;
		}
		final Place ao_ = (Place) obj;
		return attributesEquals(ao_, false);
	}

	/**
	 * Compares address first, then identifier and name, stopping at the first difference. strict
	 * is passed to CompareHelper for each field and then to the superclass.
	 */
	protected boolean attributesEquals(Place ao_, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_address, ao_.m_address, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_identifier, ao_.m_identifier, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_name, ao_.m_name, strict)) {
			return false;
		}
		return super.attributesEquals(ao_, strict);
	}

	public void setAddress(Address value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ADDRESS, m_address, value, (v) -> {
			m_address = v;
		});
	}

	@NFON_READ
	private Address m_address;

	public Address getAddress() {
		return m_address;
	}

	/**
	 * There is no setter, so only the map and clone constructors assign this field.
	 */
	@NFON_READ
	private String m_identifier;

	public String getIdentifier() {
		return m_identifier;
	}

	public void setName(String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, value, (v) -> {
			m_name = v;
		});
	}

	@NFON_READ
	private String m_name;

	public String getName() {
		return m_name;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// Only the address is handed to checkForObserving; identifier and name are Strings and are
		// not. The superclass is told afterwards.
		checkForObserving(observing, PROPERTY_ADDRESS, m_address);
		super.observingChanged(observing);
	}

	/**
	 * Dto -> NFON serialization
	 *
	 * @param api
	 * @throws IOException
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Writes address, identifier and name in that order, leaving out nulls, then the
		// superclass fields. toNFON below puts the type tag ahead of all of them.
		Address attaddress = m_address;
		if (attaddress != null) {
			api.serializeValue(PROPERTY_ADDRESS, attaddress);
		}
		String attidentifier = m_identifier;
		if (attidentifier != null) {
			api.serializeValue(PROPERTY_IDENTIFIER, attidentifier);
		}
		String attname = m_name;
		if (attname != null) {
			api.serializeValue(PROPERTY_NAME, attname);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.model.common.Place");
		serializeToNFON(api);
	}

}
