/*
 * Holds a distance-based scoring condition made of a member name, an origin, a scale and an
 * optional boost. It can be built from arguments, cloned at a given depth, or read back from a
 * property map. It writes itself as NFON: first an "@type" tag, then each non-null property, then
 * the supertype's properties. The map constructor and serializeToNFON share the PROPERTY_ keys, so
 * a written condition reads back under the same names.
 */
package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class DistanceScoringCondition extends SearchCondition implements SupportsNFON, Serializable {

	protected static final String PROPERTY_BOOST = "boost";
	protected static final String PROPERTY_MEMBER = "member";
	protected static final String PROPERTY_ORIGIN = "origin";
	protected static final String PROPERTY_SCALE = "scale";
	
	private static final long serialVersionUID = 20170405132224647L;
	@NFON_READ
	private Double m_boost;
	@NFON_READ
	private String m_member;
	/**
	 * Origin and scale are untyped, so any value is accepted and nothing here ties their type to
	 * the member.
	 */
	@NFON_READ
	private Object m_origin;
	@NFON_READ
	private Object m_scale;

	public DistanceScoringCondition() {
		// Define the public default constructor that may be used to instantiate an object
		// using the canonical form of an N4 constructor.
	}

	/**
	 * Null arguments are skipped, leaving the field null. Boost is not set by this constructor and
	 * stays null until setBoost.
	 */
	public DistanceScoringCondition(String member,Object origin,Object scale) {
		if (member != null) {
			this.m_member = member;
		}
		if (origin != null) {
			this.m_origin = origin;
		}
		if (scale != null) {
			this.m_scale = scale;
		}
	}

	protected DistanceScoringCondition(DistanceScoringCondition original, int depth) {
		super(original, depth);
		// Do the supertype first (done for all cloning constructors).
		
		m_boost = original.m_boost;
		
		// Boost and member are copied by reference, which is harmless for the immutable Double and
		// String. Origin and scale go through N4Object.cloneCopy with the same depth as the rest
		// of the clone.
		m_member = original.m_member;
		
		m_origin = N4Object.cloneCopy(original.m_origin, depth);
		m_scale = N4Object.cloneCopy(original.m_scale, depth);
	}

	public DistanceScoringCondition(Map<String, Object> map) {
		super(map); // Do the supertype first (done for all initializing constructors).
		// An empty map leaves every field null.
		if (map.isEmpty()) {
			return;
		}
		
		// Each key is removed from the map as it is read, so the map must be mutable and is left
		// holding only keys not read here. A value of the wrong type fails with ClassCastException
		// at its cast.
		Object boostValue = map.remove(PROPERTY_BOOST);
		if (boostValue != null) {
			m_boost = (Double) boostValue;
		}
		Object memberValue = map.remove(PROPERTY_MEMBER);
		if (memberValue != null) {
			m_member = (String) memberValue;
		}
		Object originValue = map.remove(PROPERTY_ORIGIN);
		if (originValue != null) {
			m_origin = originValue;
		}
		Object scaleValue = map.remove(PROPERTY_SCALE);
		if (scaleValue != null) {
			m_scale = scaleValue;
		}
	}

	public void setBoost(Double boost) {
		this.m_boost = boost;
	}

	public Double getBoost() {
		return m_boost;
	}

	public void setMember(String member) {
		this.m_member = member;
	}

	public String getMember() {
		return m_member;
	}

	public void setOrigin(Object origin) {
		this.m_origin = origin;
	}

	public Object getOrigin() {
		return m_origin;
	}

	public void setScale(Object scale) {
		this.m_scale = scale;
	}

	public Object getScale() {
		return m_scale;
	}

	@Override
	protected Object _createClone(int depth) {
		return new DistanceScoringCondition(this, depth);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null fields are left out, so the map constructor reads them back as null.
		if (m_boost != null) {
			serializer.serializeValue(PROPERTY_BOOST, m_boost);
		}
		if (m_member != null) {
			serializer.serializeValue(PROPERTY_MEMBER, m_member);
		}
		if (m_origin != null) {
			serializer.serializeValue(PROPERTY_ORIGIN, m_origin);
		}
		if (m_scale != null) {
			serializer.serializeValue(PROPERTY_SCALE, m_scale);
		}
		// The supertype's properties are written after this class's own.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before any property.
		serializer.serializeValue("@type", "n4.search.DistanceScoringCondition");
		serializeToNFON(serializer);
	}
}
