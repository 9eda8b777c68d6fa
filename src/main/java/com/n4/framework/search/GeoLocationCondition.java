/*
 * Describes a geolocation condition on one member, made of a GeoLocation value and an optional
 * distance, as pushed by the matchGeolocation methods. It has argument, cloning and map
 * constructors, plus getters and setters. Its NFON output is the "@type" tag, then each non-null
 * property, then the supertype's properties. The map constructor reads these back under the same
 * PROPERTY_ keys.
 */
package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class GeoLocationCondition extends SearchCondition implements SupportsNFON, Serializable {

	protected static final String PROPERTY_DISTANCE = "distance";
	protected static final String PROPERTY_MEMBER = "member";
	protected static final String PROPERTY_VALUE = "value";
	
	private static final long serialVersionUID = 20170405132224649L;
	@NFON_READ
	private Quantity<UnitOfLength> m_distance;
	@NFON_READ
	private String m_member;
	@NFON_READ
	private GeoLocation m_value;

	public GeoLocationCondition() {
		// Define the public default constructor that may be used to instantiate an object
		// using the canonical form of an N4 constructor.
	}

	/**
	 * Distance is not a parameter, so callers set it afterwards, as matchGeolocation does. A null
	 * member or value leaves that field null.
	 */
	public GeoLocationCondition(String member,GeoLocation value) {
		if (member != null) {
			this.m_member = member;
		}
		if (value != null) {
			this.m_value = value;
		}
	}

	protected GeoLocationCondition(GeoLocationCondition original, int depth) {
		super(original, depth);
		// Do the supertype first (done for all cloning constructors).
		
		m_distance = original.m_distance;
		
		m_member = original.m_member;
		
		// Distance and member are shared with the original, so the clone and the original hold the
		// same Quantity instance. The value is copied through N4Object.cloneCopy at the given
		// depth.
		m_value = N4Object.cloneCopy(original.m_value, depth);
	}

	public GeoLocationCondition(Map<String, Object> map) {
		super(map); // Do the supertype first (done for all initializing constructors).
		// An empty map leaves all three fields null.
		if (map.isEmpty()) {
			return;
		}
		
		// Keys are removed as they are read, so the map must be mutable. The distance cast is
		// unchecked: it enforces only that the value is a Quantity, not its unit type.
		Object distanceValue = map.remove(PROPERTY_DISTANCE);
		if (distanceValue != null) {
			m_distance = (Quantity<UnitOfLength>) distanceValue;
		}
		Object memberValue = map.remove(PROPERTY_MEMBER);
		if (memberValue != null) {
			m_member = (String) memberValue;
		}
		Object valueValue = map.remove(PROPERTY_VALUE);
		if (valueValue != null) {
			// A value that is not a GeoLocation fails here with ClassCastException.
			m_value = (GeoLocation) valueValue;
		}
	}

	public void setDistance(Quantity<UnitOfLength> distance) {
		this.m_distance = distance;
	}

	public Quantity<UnitOfLength> getDistance() {
		return m_distance;
	}

	public void setMember(String member) {
		this.m_member = member;
	}

	public String getMember() {
		return m_member;
	}

	public void setValue(GeoLocation value) {
		this.m_value = value;
	}

	public GeoLocation getValue() {
		return m_value;
	}

	@Override
	protected Object _createClone(int depth) {
		return new GeoLocationCondition(this, depth);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Only non-null properties are written, so a condition without a distance carries no
		// distance key.
		if (m_distance != null) {
			serializer.serializeValue(PROPERTY_DISTANCE, m_distance);
		}
		if (m_member != null) {
			serializer.serializeValue(PROPERTY_MEMBER, m_member);
		}
		if (m_value != null) {
			serializer.serializeValue(PROPERTY_VALUE, m_value);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The tag comes first, followed by the properties.
		serializer.serializeValue("@type", "n4.search.GeoLocationCondition");
		serializeToNFON(serializer);
	}
}
