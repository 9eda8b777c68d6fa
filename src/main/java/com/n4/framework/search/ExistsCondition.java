package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Condition on a single member. A null member is left out of NFON output.
 */
public class ExistsCondition extends SearchCondition implements SupportsNFON, Serializable {

	protected static final String PROPERTY_MEMBER = "member";
	
	private static final long serialVersionUID = 20170405132224648L;
	@NFON_READ
	private String m_member;

	public ExistsCondition() {
		// Define the public default constructor that may be used to instantiate an object
		// using the canonical form of an N4 constructor.
	}

	/**
	 * A null member leaves the field unset, the same as the default constructor.
	 */
	public ExistsCondition(String member) {
		if (member != null) {
			this.m_member = member;
		}
	}

	protected ExistsCondition(ExistsCondition original, int depth) {
		super(original, depth);
		// Do the supertype first (done for all cloning constructors).
		
		m_member = original.m_member;
	}

	/**
	 * Removes "member" from the caller's map, so the map is mutated. A non-String value throws
	 * ClassCastException.
	 */
	public ExistsCondition(Map<String, Object> map) {
		super(map); // Do the supertype first (done for all initializing constructors).
		// An empty map after the supertype's pass leaves member null.
		if (map.isEmpty()) {
			return;
		}
		
		Object memberValue = map.remove(PROPERTY_MEMBER);
		if (memberValue != null) {
			m_member = (String) memberValue;
		}
	}

	public void setMember(String member) {
		this.m_member = member;
	}

	public String getMember() {
		return m_member;
	}

	@Override
	protected Object _createClone(int depth) {
		return new ExistsCondition(this, depth);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		if (m_member != null) {
			serializer.serializeValue(PROPERTY_MEMBER, m_member);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The @type tag comes before the member and the supertype's properties.
		serializer.serializeValue("@type", "n4.search.ExistsCondition");
		serializeToNFON(serializer);
	}
}
