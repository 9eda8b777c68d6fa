/*
 * Describes whether a space is active, with an optional reason and the Space itself, as a value
 * object built from arguments or a parsed map. It supports strict and loose comparison and NFON
 * output. Any field may be null. The map constructor and serialization treat a null field and an
 * absent key alike: nulls are skipped on output, and missing keys leave the field null on input.
 * Comparison and serialization handle this class's fields first and then delegate to the
 * superclass.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.Space;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SpaceState
extends ValueObject
implements SupportsNFON {

	private static final long serialVersionUID = 20190904124924033L;
	protected static final String PROPERTY_ISACTIVE = "isActive";
	protected static final String PROPERTY_REASON = "reason";
	protected static final String PROPERTY_SPACE = "space";

	/**
	 * A boxed Boolean, so it has three states: true, false, or null when never set.
	 */
	@NFON_READ
	private Boolean m_isActive;

	@NFON_READ
	private String m_reason;

	@NFON_READ
	private Space m_space;

	public SpaceState() {
		super();
	}

	/**
	 * Null arguments leave the matching field null, which is the same as not passing them.
	 */
	public SpaceState(Boolean isActive_, String reason_, Space space_) {
		super();
		if (isActive_ != null) {
			m_isActive = isActive_;
		}
		if (reason_ != null) {
			m_reason = reason_;
		}
		if (space_ != null) {
			m_space = space_;
		}
	}

	/**
	 * The superclass receives the full map before the three keys are removed from the caller's
	 * map. An empty map leaves all fields null. Values are cast directly, so a wrong type, such as
	 * a string under "isActive", throws ClassCastException.
	 */
	public SpaceState(Map<String, Object> jsonData) {
		super(jsonData);
		if (jsonData.isEmpty()) {
			return;
		}

		Object isActiveData = jsonData.remove(PROPERTY_ISACTIVE);
		if (isActiveData != null) {
			m_isActive = (Boolean) isActiveData;
		}

		Object reasonData = jsonData.remove(PROPERTY_REASON);
		if (reasonData != null) {
			m_reason = (String) reasonData;
		}

		Object spaceData = jsonData.remove(PROPERTY_SPACE);
		if (spaceData != null) {
			m_space = (Space) spaceData;
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof SpaceState)) {
			return false;
		}
		return attributesEquals((SpaceState) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof SpaceState)) {
			return false;
		}
		return attributesEquals((SpaceState) other, false);
	}

	/**
	 * Compares active flag, then reason, then space, then the superclass attributes, stopping at
	 * the first difference.
	 */
	protected boolean attributesEquals(SpaceState other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_isActive, other.m_isActive, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_reason, other.m_reason, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_space, other.m_space, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	public void setIsActive(Boolean isActive) {
		m_isActive = isActive;
	}
	public Boolean getIsActive() {
		return m_isActive;
	}
	public void setReason(String reason) {
		m_reason = reason;
	}
	public String getReason() {
		return m_reason;
	}
	public void setSpace(Space space) {
		m_space = space;
	}
	public Space getSpace() {
		return m_space;
	}

	/**
	 * Null fields are not written, so a reader using the map constructor gets null back for them,
	 * matching the original state.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		if (m_isActive != null) {
			api.serializeValue(PROPERTY_ISACTIVE, m_isActive);
		}
		if (m_reason != null) {
			api.serializeValue(PROPERTY_REASON, m_reason);
		}
		if (m_space != null) {
			api.serializeValue(PROPERTY_SPACE, m_space);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.coreservices.auth.SpaceState");
		serializeToNFON(api);
	}
}
