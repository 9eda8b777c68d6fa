/*
 * Holds a space's type and id, read from an NFON property map and written back by toNFON. The map
 * constructor calls super first and then removes the spaceType and spaceID keys it consumes, so
 * any other keys stay in the caller's map. serializeToNFON writes only the fields that are set and
 * then the superclass properties, so a null field comes back as a missing key. Equality compares
 * the type, then the id, then the superclass attributes.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A space, named as in an N4URI by its type and id ("n4://organization:ID"). Both fields may be
 * null; a GRAPH space has no id.
 */
public class Space
extends ValueObject
implements SupportsNFON {

	private static final long serialVersionUID = 20190904124924034L;
	protected static final String PROPERTY_SPACETYPE = "spaceType";
	protected static final String PROPERTY_SPACEID = "spaceID";

	@NFON_READ
	private SpaceType m_spaceType;

	@NFON_READ
	private String m_spaceID;

	/**
	 * Removes each key it reads from jsonData; an empty map leaves both fields null.
	 */
	public Space(Map<String, Object> jsonData) {
		super(jsonData);
		if (jsonData.isEmpty()) {
			return;
		}

		Object spaceTypeData = jsonData.remove(PROPERTY_SPACETYPE);
		if (spaceTypeData != null) {
			// A value of any other type throws ClassCastException at this cast instead of being
			// skipped. The same holds for spaceID below.
			m_spaceType = (SpaceType) spaceTypeData;
		}

		Object spaceIDData = jsonData.remove(PROPERTY_SPACEID);
		if (spaceIDData != null) {
			m_spaceID = (String) spaceIDData;
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof Space)) {
			return false;
		}
		// strictEquals and looseEquals differ only in the flag they pass to attributesEquals, and
		// CompareHelper applies that flag to each field.
		return attributesEquals((Space) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof Space)) {
			return false;
		}
		return attributesEquals((Space) other, false);
	}

	protected boolean attributesEquals(Space other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_spaceType, other.m_spaceType, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_spaceID, other.m_spaceID, strict)) {
			return false;
		}
		// The superclass comparison runs only when both type and id match.
		return super.attributesEquals(other, strict);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Null fields write no key.
		if (m_spaceType != null) {
			api.serializeValue(PROPERTY_SPACETYPE, m_spaceType);
		}
		if (m_spaceID != null) {
			api.serializeValue(PROPERTY_SPACEID, m_spaceID);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.model.common.Space");
		serializeToNFON(api);
	}
}
