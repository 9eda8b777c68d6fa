/*
 * Carries the result of verifying a sign-up: an access context, the sign-up organization, an
 * organization id string and the sign-up user. It has no value-object superclass. Instead it
 * implements the cloneable contract itself: the three public clone methods each pass a different
 * mode flag to _createClone, which calls the protected copy constructor. That constructor applies
 * the mode to each nested object through N4Object.cloneCopy. No equality methods are defined here,
 * so instances compare by Object identity.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.auth.AuthAccessContext;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class VerifySignUpOrganizationAndUserResult
implements N4Cloneable, SupportsNFON, Serializable {

	private static final long serialVersionUID = 20170405132222571L;
	protected static final String PROPERTY_ACCESSCONTEXT = "accessContext";
	protected static final String PROPERTY_ORGANIZATION = "organization";
	protected static final String PROPERTY_ORGANIZATIONID = "organizationId";
	protected static final String PROPERTY_USER = "user";

	@NFON_READ
	private AuthAccessContext m_accessContext;

	@NFON_READ
	private SignUpOrganization m_organization;

	@NFON_READ
	private String m_organizationId;

	@NFON_READ
	private SignUpUser m_user;

	public VerifySignUpOrganizationAndUserResult() {
		super();
	}

	public VerifySignUpOrganizationAndUserResult(AuthAccessContext accessContext_, SignUpOrganization organization_, String organizationId_, SignUpUser user_) {
		super();
		if (accessContext_ != null) {
			m_accessContext = accessContext_;
		}
		if (organization_ != null) {
			m_organization = organization_;
		}
		if (organizationId_ != null) {
			m_organizationId = organizationId_;
		}
		if (user_ != null) {
			m_user = user_;
		}
	}

	/**
	 * Each nested object is copied through cloneCopy using the same mode the public method chose.
	 * The id string is shared, since Java strings are immutable.
	 */
	protected VerifySignUpOrganizationAndUserResult(VerifySignUpOrganizationAndUserResult source, int cloneMode) {
		super();
		m_accessContext = N4Object.cloneCopy(source.m_accessContext, cloneMode);
		m_organization = N4Object.cloneCopy(source.m_organization, cloneMode);
		m_organizationId = source.m_organizationId;
		m_user = N4Object.cloneCopy(source.m_user, cloneMode);
	}

	/**
	 * Unlike the value-object classes, no map is passed to a superclass. The four keys are removed
	 * from the caller's map and cast directly, so a value of the wrong type throws
	 * ClassCastException. An empty map leaves every field null.
	 */
	public VerifySignUpOrganizationAndUserResult(Map<String, Object> jsonData) {
		super();
		if (jsonData.isEmpty()) {
			return;
		}

		Object accessContextData = jsonData.remove(PROPERTY_ACCESSCONTEXT);
		if (accessContextData != null) {
			m_accessContext = (AuthAccessContext) accessContextData;
		}

		Object organizationData = jsonData.remove(PROPERTY_ORGANIZATION);
		if (organizationData != null) {
			m_organization = (SignUpOrganization) organizationData;
		}

		Object organizationIdData = jsonData.remove(PROPERTY_ORGANIZATIONID);
		if (organizationIdData != null) {
			m_organizationId = (String) organizationIdData;
		}

		Object userData = jsonData.remove(PROPERTY_USER);
		if (userData != null) {
			m_user = (SignUpUser) userData;
		}
	}

	public void setAccessContext(AuthAccessContext accessContext) {
		m_accessContext = accessContext;
	}
	public AuthAccessContext getAccessContext() {
		return m_accessContext;
	}
	public void setOrganization(SignUpOrganization organization) {
		m_organization = organization;
	}
	public SignUpOrganization getOrganization() {
		return m_organization;
	}
	public void setOrganizationId(String organizationId) {
		m_organizationId = organizationId;
	}
	public String getOrganizationId() {
		return m_organizationId;
	}
	public void setUser(SignUpUser user) {
		m_user = user;
	}
	public SignUpUser getUser() {
		return m_user;
	}

	/**
	 * The result is cast unchecked to whatever type the caller assigns it to. A mismatched target
	 * type fails at that assignment with ClassCastException, not here.
	 */
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	/**
	 * All three public clone methods go through this one factory. A subclass that overrides it
	 * makes them produce the subclass type.
	 */
	protected Object _createClone(int cloneMode) {
		return new VerifySignUpOrganizationAndUserResult(this, cloneMode);
	}

	/**
	 * There is no superclass serialization to call. Null fields are left out, so the map
	 * constructor reads them back as null.
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		if (m_accessContext != null) {
			api.serializeValue(PROPERTY_ACCESSCONTEXT, m_accessContext);
		}
		if (m_organization != null) {
			api.serializeValue(PROPERTY_ORGANIZATION, m_organization);
		}
		if (m_organizationId != null) {
			api.serializeValue(PROPERTY_ORGANIZATIONID, m_organizationId);
		}
		if (m_user != null) {
			api.serializeValue(PROPERTY_USER, m_user);
		}
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is written first, ahead of the four optional fields.
		api.serializeValue("@type", "n4.coreservices.auth.VerifySignUpOrganizationAndUserResult");
		serializeToNFON(api);
	}
}
