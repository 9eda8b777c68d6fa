/*
 * Carries an access token with an optional organization reference and space scope as a value
 * object. Instances come from the no-argument or token-and-scope constructors, from setters, or
 * from an attribute map whose recognised entries are consumed. Equality checks the three fields in
 * turn, strictly or loosely, before the inherited attributes. Serialization writes a type tag
 * followed by the non-null fields and then the parent's.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.Organization;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

// Value Object
public class AccessTokenInfo extends ValueObject implements SupportsNFON {

	/**
	 * Keys read by the map constructor; they match the names that serializeToNFON writes.
	 */
	protected final static String PROPERTY_ACCESSTOKEN = "accessToken";
	protected final static String PROPERTY_ORGANIZATION = "organization";
	protected final static String PROPERTY_SPACESCOPE = "spaceScope";
	private static final long serialVersionUID = 20181018064618770L;
	@NFON_READ
	private String m_accessToken;
	@NFON_READ
	private PDORef<Organization> m_organization;
	@NFON_READ
	private SpaceScope m_spaceScope;

	public AccessTokenInfo() {
		super();
	}

	/**
	 * Organization stays null here; only the map constructor or its setter can fill it.
	 */
	public AccessTokenInfo(String accessToken, SpaceScope spaceScope) {
		super();
		if (accessToken != null) {
			this.m_accessToken = accessToken;
		}
		if (spaceScope != null) {
			this.m_spaceScope = spaceScope;
		}
	}

	/**
	 * Each recognised key is removed from the map, so entries left over were not read here, and an
	 * empty map leaves every field null. Values are cast without checks, so a value of the wrong
	 * class throws ClassCastException.
	 */
	public AccessTokenInfo(Map<String, Object> attributes) {
		super(attributes);
		if (attributes.isEmpty()) {
			return;
		}
		Object attrValue;
		attrValue = attributes.remove(PROPERTY_ACCESSTOKEN);
		if (attrValue != null) {
			m_accessToken = (String) attrValue;
		}
		attrValue = attributes.remove(PROPERTY_ORGANIZATION);
		if (attrValue != null) {
			m_organization = (PDORef<Organization>) attrValue;
		}
		attrValue = attributes.remove(PROPERTY_SPACESCOPE);
		if (attrValue != null) {
			m_spaceScope = (SpaceScope) attrValue;
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		} else if ((other == null) || !(other instanceof AccessTokenInfo)) {
			return false;
		}
		return attributesEquals((AccessTokenInfo) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		} else if ((other == null) || !(other instanceof AccessTokenInfo)) {
			return false;
		}
		return attributesEquals((AccessTokenInfo) other, false);
	}

	/**
	 * Fields are compared in the order token, organization, scope, and the first mismatch ends the
	 * check; strict picks CompareHelper's strict or loose rule for each.
	 */
	protected boolean attributesEquals(AccessTokenInfo other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_accessToken, other.m_accessToken, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_organization, other.m_organization, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_spaceScope, other.m_spaceScope, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	public void setAccessToken(String accessToken) {
		m_accessToken = accessToken;
	}

	public String getAccessToken() {
		return m_accessToken;
	}

	public void setOrganization(PDORef<Organization> organization) {
		m_organization = organization;
	}

	public PDORef<Organization> getOrganization() {
		return m_organization;
	}

	public void setSpaceScope(SpaceScope spaceScope) {
		m_spaceScope = spaceScope;
	}

	public SpaceScope getSpaceScope() {
		return m_spaceScope;
	}

	/**
	 * Null fields are omitted, so reading the output back through the map constructor leaves them
	 * null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		if (m_accessToken != null) {
			serializer.serializeValue("accessToken", m_accessToken);
		}
		if (m_organization != null) {
			serializer.serializeValue("organization", m_organization);
		}
		if (m_spaceScope != null) {
			serializer.serializeValue("spaceScope", m_spaceScope);
		}
		super.serializeToNFON(serializer);
	}

	/**
	 * The type tag is written before any field.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.coreservices.auth.AccessTokenInfo");
		serializeToNFON(serializer);
	}

}
