/*
 * Holds five String values: certificateId, password, serverUri, username and zdaId, and is what
 * RequestRksvSigningCredentials resolves with. It is built empty, from all five values, or from a
 * property map. It is cloned through _createClone, and toNFON writes a type tag followed by each
 * value that is not null.
 */
package com.n4.framework.provisioning;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class RksvSigningCredentials implements N4Cloneable, SupportsNFON, Serializable{
	private static final long serialVersionUID = 20200128104926211l;

	/**
	 * The map constructor and serializeToNFON share these keys, so renaming one changes both the
	 * accepted map key and the written NFON name.
	 */
	protected static final String PROPERTY_CERTIFICATEID = "certificateId";
	protected static final String PROPERTY_PASSWORD = "password";
	protected static final String PROPERTY_SERVERURI = "serverUri";
	protected static final String PROPERTY_USERNAME = "username";
	protected static final String PROPERTY_ZDAID = "zdaId";

	@NFON_READ
	private String m_certificateId;
	@NFON_READ
	private String m_password;
	@NFON_READ
	private String m_serverUri;
	@NFON_READ
	private String m_username;
	@NFON_READ
	private String m_zdaId;

	public RksvSigningCredentials(){
	}

	/**
	 * A null argument leaves its field null, and serializeToNFON then leaves that value out. All
	 * five parameters are Strings, so arguments passed in the wrong order still compile without
	 * error.
	 */
	public RksvSigningCredentials(String certificateId, String password, String serverUri, String username, String zdaId){
		if (certificateId != null) {
			m_certificateId = certificateId;
		}
		if (password != null) {
			m_password = password;
		}
		if (serverUri != null) {
			m_serverUri = serverUri;
		}
		if (username != null) {
			m_username = username;
		}
		if (zdaId != null) {
			m_zdaId = zdaId;
		}
	}

	/**
	 * An empty map returns at once with every field null. Otherwise the five keys are removed from
	 * props in turn, so the caller's map keeps only keys this class does not know. props must not
	 * be null, and a value that is not a String throws ClassCastException.
	 */
	public RksvSigningCredentials(Map<String, Object> props) {
		if (props.isEmpty()) {
			return;
		}
		Object certificateId = props.remove(PROPERTY_CERTIFICATEID);
		if (certificateId != null) {
			m_certificateId = (String) certificateId;
		}
		Object password = props.remove(PROPERTY_PASSWORD);
		if (password != null) {
			m_password = (String) password;
		}
		Object serverUri = props.remove(PROPERTY_SERVERURI);
		if (serverUri != null) {
			m_serverUri = (String) serverUri;
		}
		Object username = props.remove(PROPERTY_USERNAME);
		if (username != null) {
			m_username = (String) username;
		}
		Object zdaId = props.remove(PROPERTY_ZDAID);
		if (zdaId != null) {
			m_zdaId = (String) zdaId;
		}
	}

	/**
	 * Copies all five String references. Strings are immutable, so later setter calls on either
	 * object do not affect the other.
	 */
	protected RksvSigningCredentials(RksvSigningCredentials prototype, int cloneType) {
		m_certificateId = prototype.m_certificateId;
		m_password = prototype.m_password;
		m_serverUri = prototype.m_serverUri;
		m_username = prototype.m_username;
		m_zdaId = prototype.m_zdaId;
	}

	public void setCertificateId(String value) {
		m_certificateId = value;
	}

	public String getCertificateId() {
		return m_certificateId;
	}

	public void setPassword(String value) {
		m_password = value;
	}

	public String getPassword() {
		return m_password;
	}

	public void setServerUri(String value) {
		m_serverUri = value;
	}

	public String getServerUri() {
		return m_serverUri;
	}

	public void setUsername(String value) {
		m_username = value;
	}

	public String getUsername() {
		return m_username;
	}

	public void setZdaId(String value) {
		m_zdaId = value;
	}

	public String getZdaId() {
		return m_zdaId;
	}

	/**
	 * The three clone methods differ only in the flag they pass to _createClone, which subclasses
	 * can override to return their own type. Because the cast is unchecked, a wrong target type
	 * fails where the caller assigns the result.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected Object _createClone(int cloneType){
		return new RksvSigningCredentials(this, cloneType);
	}

	/**
	 * Values are written in the fixed order certificateId, password, serverUri, username, zdaId,
	 * each only when it is not null.
	 */
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		String certificateId = m_certificateId;
		if (certificateId != null) {
			serializer.serializeValue(PROPERTY_CERTIFICATEID, certificateId);
		}
		String password = m_password;
		if (password != null) {
			serializer.serializeValue(PROPERTY_PASSWORD, password);
		}
		String serverUri = m_serverUri;
		if (serverUri != null) {
			serializer.serializeValue(PROPERTY_SERVERURI, serverUri);
		}
		String username = m_username;
		if (username != null) {
			serializer.serializeValue(PROPERTY_USERNAME, username);
		}
		String zdaId = m_zdaId;
		if (zdaId != null) {
			serializer.serializeValue(PROPERTY_ZDAID, zdaId);
		}
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.provisioning.RksvSigningCredentials");
		serializeToNFON(serializer);
	}

}
