/*
 * Carries the data returned for accepting access rights: a contact reference, the new and previous
 * access rights, an organization name and a sign-up flag. With no superclass, it implements
 * cloning and NFON serialization itself. The three public clone methods pass a mode flag to
 * _createClone, which calls the copy constructor, and toNFON writes a type tag before the non-null
 * fields. Fields can also be filled from constructor arguments, from setters, or from an attribute
 * map whose recognised keys are removed.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.auth.AuthAccessRights;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

// Result
@SuppressWarnings("serial")
public class GetAcceptAccessRightsInfoResult implements N4Cloneable, SupportsNFON, Serializable {

	protected final static String PROPERTY_CONTACTREF = "contactRef";
	protected final static String PROPERTY_NEWACCESSRIGHTS = "newAccessRights";
	protected final static String PROPERTY_OLDACCESSRIGHTS = "oldAccessRights";
	protected final static String PROPERTY_ORGANIZATIONNAME = "organizationName";
	protected final static String PROPERTY_SIGNUPUSER = "signUpUser";
	private static final long serialVersionUID = 20170405132222558L;
	@NFON_READ
	private ContactRef m_contactRef;
	@NFON_READ
	private AuthAccessRights m_newAccessRights;
	@NFON_READ
	private AuthAccessRights m_oldAccessRights;
	@NFON_READ
	private OrganizationName m_organizationName;
	@NFON_READ
	private Boolean m_signUpUser;

	public GetAcceptAccessRightsInfoResult() {
		super();
	}

	/**
	 * A null argument leaves its field null, the same as the no-argument constructor.
	 */
	public GetAcceptAccessRightsInfoResult(ContactRef contactRef, AuthAccessRights newAccessRights,
			AuthAccessRights oldAccessRights, OrganizationName organizationName, Boolean signUpUser) {
		super();
		if (contactRef != null) {
			this.m_contactRef = contactRef;
		}
		if (newAccessRights != null) {
			this.m_newAccessRights = newAccessRights;
		}
		if (oldAccessRights != null) {
			this.m_oldAccessRights = oldAccessRights;
		}
		if (organizationName != null) {
			this.m_organizationName = organizationName;
		}
		if (signUpUser != null) {
			this.m_signUpUser = signUpUser;
		}
	}

	/**
	 * Each reference field is cloned by cloneMode; the Boolean is shared as it is, since a Boolean
	 * value cannot change.
	 */
	protected GetAcceptAccessRightsInfoResult(GetAcceptAccessRightsInfoResult src, int cloneMode) {
		super();
		m_contactRef = N4Object.cloneCopy(src.m_contactRef, cloneMode);
		m_newAccessRights = N4Object.cloneCopy(src.m_newAccessRights, cloneMode);
		m_oldAccessRights = N4Object.cloneCopy(src.m_oldAccessRights, cloneMode);
		m_organizationName = N4Object.cloneCopy(src.m_organizationName, cloneMode);
		m_signUpUser = src.m_signUpUser;
	}

	/**
	 * Each recognised key is removed from the map, and values are cast without checks, so a value
	 * of the wrong class throws ClassCastException; an empty map leaves every field null.
	 */
	public GetAcceptAccessRightsInfoResult(Map<String, Object> attributes) {
		super();
		if (attributes.isEmpty()) {
			return;
		}
		Object attrValue;
		attrValue = attributes.remove(PROPERTY_CONTACTREF);
		if (attrValue != null) {
			m_contactRef = (ContactRef) attrValue;
		}
		attrValue = attributes.remove(PROPERTY_NEWACCESSRIGHTS);
		if (attrValue != null) {
			m_newAccessRights = (AuthAccessRights) attrValue;
		}
		attrValue = attributes.remove(PROPERTY_OLDACCESSRIGHTS);
		if (attrValue != null) {
			m_oldAccessRights = (AuthAccessRights) attrValue;
		}
		attrValue = attributes.remove(PROPERTY_ORGANIZATIONNAME);
		if (attrValue != null) {
			m_organizationName = (OrganizationName) attrValue;
		}
		attrValue = attributes.remove(PROPERTY_SIGNUPUSER);
		if (attrValue != null) {
			m_signUpUser = (Boolean) attrValue;
		}
	}

	public void setContactRef(ContactRef contactRef) {
		m_contactRef = contactRef;
	}

	public ContactRef getContactRef() {
		return m_contactRef;
	}

	public void setNewAccessRights(AuthAccessRights newAccessRights) {
		m_newAccessRights = newAccessRights;
	}

	public AuthAccessRights getNewAccessRights() {
		return m_newAccessRights;
	}

	public void setOldAccessRights(AuthAccessRights oldAccessRights) {
		m_oldAccessRights = oldAccessRights;
	}

	public AuthAccessRights getOldAccessRights() {
		return m_oldAccessRights;
	}

	public void setOrganizationName(OrganizationName organizationName) {
		m_organizationName = organizationName;
	}

	public OrganizationName getOrganizationName() {
		return m_organizationName;
	}

	public void setSignUpUser(Boolean signUpUser) {
		m_signUpUser = signUpUser;
	}

	public Boolean getSignUpUser() {
		return m_signUpUser;
	}

	/**
	 * @see com.n4.framework.lang.N4Cloneable#createMutableClone()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	/**
	 * @see com.n4.framework.lang.N4Cloneable#copyObject()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	/**
	 * @see com.n4.framework.lang.N4Cloneable#cloneObject()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	/**
	 * All three public clone methods end here with different flags, so a subclass that overrides
	 * this makes them return its own type.
	 */
	protected Object _createClone(int cloneMode) {
		return new GetAcceptAccessRightsInfoResult(this, cloneMode);
	}

	/**
	 * Null fields are skipped, and with no parent serialization to call, this writes the whole
	 * object.
	 */
	@SuppressWarnings("unchecked")
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		if (m_contactRef != null) {
			serializer.serializeValue("contactRef", m_contactRef);
		}
		if (m_newAccessRights != null) {
			serializer.serializeValue("newAccessRights", m_newAccessRights);
		}
		if (m_oldAccessRights != null) {
			serializer.serializeValue("oldAccessRights", m_oldAccessRights);
		}
		if (m_organizationName != null) {
			serializer.serializeValue("organizationName", m_organizationName);
		}
		if (m_signUpUser != null) {
			serializer.serializeValue("signUpUser", m_signUpUser);
		}
	}

	/**
	 * The type tag is written before any field.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.coreservices.auth.GetAcceptAccessRightsInfoResult");
		serializeToNFON(serializer);
	}

}
