/*
 * Builds a search condition on one member name, filled from a constructor argument or from the
 * "member" entry of an NFON property map. Cloning copies the name with the superclass state, and
 * NFON output writes the type tag, then the member, then the superclass fields.
 */
package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * The counterpart of ExistsCondition: matches objects that have no value at the member. A null
 * member is left out of NFON output.
 */
public class MissingCondition extends SearchCondition implements SupportsNFON, Serializable {

	protected static final String PROPERTY_MEMBER = "member";

	private static final long serialVersionUID = 20170405132224652L;
	@NFON_READ
	private String m_member;

	public MissingCondition() {
	}

	public MissingCondition(String member) {
		if (member != null) {
			this.m_member = member;
		}
	}

	/**
	 * The member is a String, so the clone shares it with the original.
	 */
	protected MissingCondition(MissingCondition original, int depth) {
		super(original, depth);
		m_member = original.m_member;
	}

	/**
	 * Removes "member" from the caller's map.
	 */
	public MissingCondition(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			return;
		}

		// Removing the key means it is not left in the map for NFON to report as unhandled.
		Object memberValue = map.remove(PROPERTY_MEMBER);
		if (memberValue != null) {
			// A value that is not a String makes this cast throw ClassCastException.
			m_member = (String) memberValue;
		}
	}

	@Override
	protected Object _createClone(int depth) {
		return new MissingCondition(this, depth);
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
		// The type tag is written before any property.
		serializer.serializeValue("@type", "n4.search.MissingCondition");
		serializeToNFON(serializer);
	}
}
