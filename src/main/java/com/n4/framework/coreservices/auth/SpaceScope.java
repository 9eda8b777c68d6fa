/*
 * Holds a list of scope strings and an optional space id as a value object that can be built from
 * a parsed key-value map, compared strictly or loosely, and written to NFON. The map constructor
 * hands the whole map to the superclass first and only then removes the two keys it reads.
 * Equality and serialization both handle this class's two fields before delegating to the
 * superclass, so subclass-specific fields are checked or written first.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SpaceScope
extends ValueObject
implements SupportsNFON {

	private static final long serialVersionUID = 20181018064618831L;
	protected static final String PROPERTY_SCOPE = "scope";
	protected static final String PROPERTY_SPACEID = "spaceId";

	/**
	 * Final and never null: every constructor assigns a list, either a fresh empty one or the one
	 * taken from the map. There is no setter, so callers change the scope by editing the list
	 * returned from getScope.
	 */
	@NFON_READ
	private final DataList<String> m_scope;

	@NFON_READ
	private String m_spaceId;

	public SpaceScope() {
		super();
		_setupPropertyDefaults();
		m_scope = new DataList<String>();
	}

	/**
	 * The entries of scope_ are pushed into a list this object owns instead of keeping scope_
	 * itself. A null scope_ gives an empty list, and a null spaceId_ leaves the id null.
	 */
	public SpaceScope(DataList<String> scope_, String spaceId_) {
		super();
		_setupPropertyDefaults();
		m_scope = new DataList<String>();
		if (scope_ != null) {
			m_scope.pushAll(scope_);
		}
		if (spaceId_ != null) {
			m_spaceId = spaceId_;
		}
	}

	public SpaceScope(String spaceId) {
		super();
		_setupPropertyDefaults();
		m_scope = new DataList<String>();
		if (spaceId != null) {
			m_spaceId = spaceId;	
		}	
	}

	/**
	 * The map must not be null. Keys consumed here are removed from the caller's map. A present
	 * scope value is cast unchecked and stored as the same list object, not copied. A value of
	 * another type throws ClassCastException.
	 */
	public SpaceScope(Map<String, Object> jsonData) {
		super(jsonData);
		// The early return still has to assign m_scope, because the field is final.
		if (jsonData.isEmpty()) {
			_setupPropertyDefaults();
			m_scope = new DataList<String>();
			return;
		}

		Object scopeData = jsonData.remove(PROPERTY_SCOPE);
		m_scope = (scopeData != null) ? (DataList<String>) scopeData : new DataList<String>();

		Object spaceIdData = jsonData.remove(PROPERTY_SPACEID);
		if (spaceIdData != null) {
			m_spaceId = (String) spaceIdData;
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof SpaceScope)) {
			return false;
		}
		return attributesEquals((SpaceScope) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof SpaceScope)) {
			return false;
		}
		return attributesEquals((SpaceScope) other, false);
	}

	/**
	 * Fields are compared in this order: scope, then space id, then the superclass attributes. The
	 * first mismatch returns false without checking the rest.
	 */
	protected boolean attributesEquals(SpaceScope other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_scope, other.m_scope, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_spaceId, other.m_spaceId, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	public DataList<String> getScope() {
		return m_scope;
	}
	public void setSpaceId(String spaceId) {
		m_spaceId = spaceId;
	}
	public String getSpaceId() {
		return m_spaceId;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Scope is always written, even when empty, while the space id is left out when null.
		api.serializeValue(PROPERTY_SCOPE, m_scope);
		if (m_spaceId != null) {
			api.serializeValue(PROPERTY_SPACEID, m_spaceId);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is written before any field, so it leads the serialized object.
		api.serializeValue("@type", "n4.coreservices.auth.SpaceScope");
		serializeToNFON(api);
	}

	private void _setupPropertyDefaults() {}
}
