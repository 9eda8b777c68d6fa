/*
 * Returns context information as a state value plus optional details. These are
 * accept-access-rights info, an access token and its type, an invitation id, a login email and a
 * reference to the user's representation. It follows the same pattern as the other results. A map
 * constructor removes and casts known keys. Three clone entry points funnel through _createClone
 * into a mode-aware copy constructor. Serialization writes a type tag, then each non-null field in
 * a fixed order.
 */
package com.n4.framework.coreservices.auth.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.auth.GetAcceptAccessRightsInfoResult;
import com.n4.framework.graph.Representation;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class GetContextInfoResult
implements N4Cloneable, SupportsNFON, Serializable {

	private static final long serialVersionUID = 20170405132222575L;
	protected static final String PROPERTY_ACCEPTACCESSRIGHTSINFO = "acceptAccessRightsInfo";
	/**
	 * The snake-case key names are written as-is in the serialized output, matching the field
	 * names and accessors.
	 */
	protected static final String PROPERTY_ACCESS_TOKEN = "access_token";
	protected static final String PROPERTY_INVITATIONID = "invitationId";
	protected static final String PROPERTY_LOGINEMAIL = "loginEmail";
	protected static final String PROPERTY_STATE = "state";
	protected static final String PROPERTY_TOKEN_TYPE = "token_type";
	protected static final String PROPERTY_USERREPRESENTATION = "userRepresentation";

	@NFON_READ
	private GetAcceptAccessRightsInfoResult m_acceptAccessRightsInfo;

	@NFON_READ
	private String m_access_token;

	@NFON_READ
	private String m_invitationId;

	@NFON_READ
	private String m_loginEmail;

	@NFON_READ
	private GetContextInfoState m_state;

	@NFON_READ
	private String m_token_type;

	/**
	 * The wildcard lets the reference point at any Representation subtype.
	 */
	@NFON_READ
	private PDORef<? extends Representation> m_userRepresentation;

	public GetContextInfoResult() {
		super();
	}

	/**
	 * Only the state is set here; the remaining fields stay null until their setters are called.
	 */
	public GetContextInfoResult(GetContextInfoState state_) {
		super();
		if (state_ != null) {
			m_state = state_;
		}
	}

	/**
	 * Only acceptAccessRightsInfo is copied through cloneCopy with the requested mode. The strings
	 * and the enum are shared, which is harmless because they are immutable. The user
	 * representation reference is the same object in source and copy whatever the mode, so changes
	 * made through it show in both.
	 */
	protected GetContextInfoResult(GetContextInfoResult source, int cloneMode) {
		super();
		m_acceptAccessRightsInfo = N4Object.cloneCopy(source.m_acceptAccessRightsInfo, cloneMode);
		m_access_token = source.m_access_token;
		m_invitationId = source.m_invitationId;
		m_loginEmail = source.m_loginEmail;
		m_state = source.m_state;
		m_token_type = source.m_token_type;
		m_userRepresentation = (PDORef<Representation>) source.m_userRepresentation;
	}

	/**
	 * Keys are removed from the caller's map as they are read, and each value is cast directly. An
	 * empty map leaves all fields null. A present value of the wrong type throws
	 * ClassCastException.
	 */
	public GetContextInfoResult(Map<String, Object> jsonData) {
		super();
		if (jsonData.isEmpty()) {
			return;
		}

		Object acceptAccessRightsInfoData = jsonData.remove(PROPERTY_ACCEPTACCESSRIGHTSINFO);
		if (acceptAccessRightsInfoData != null) {
			m_acceptAccessRightsInfo = (GetAcceptAccessRightsInfoResult) acceptAccessRightsInfoData;
		}

		Object access_tokenData = jsonData.remove(PROPERTY_ACCESS_TOKEN);
		if (access_tokenData != null) {
			m_access_token = (String) access_tokenData;
		}

		Object invitationIdData = jsonData.remove(PROPERTY_INVITATIONID);
		if (invitationIdData != null) {
			m_invitationId = (String) invitationIdData;
		}

		Object loginEmailData = jsonData.remove(PROPERTY_LOGINEMAIL);
		if (loginEmailData != null) {
			m_loginEmail = (String) loginEmailData;
		}

		Object stateData = jsonData.remove(PROPERTY_STATE);
		if (stateData != null) {
			m_state = (GetContextInfoState) stateData;
		}

		Object token_typeData = jsonData.remove(PROPERTY_TOKEN_TYPE);
		if (token_typeData != null) {
			m_token_type = (String) token_typeData;
		}

		Object userRepresentationData = jsonData.remove(PROPERTY_USERREPRESENTATION);
		if (userRepresentationData != null) {
			// The cast is unchecked: the reference's type argument is not verified at runtime.
			m_userRepresentation = (PDORef<Representation>) userRepresentationData;
		}
	}

	public void setAcceptAccessRightsInfo(GetAcceptAccessRightsInfoResult acceptAccessRightsInfo) {
		m_acceptAccessRightsInfo = acceptAccessRightsInfo;
	}
	public GetAcceptAccessRightsInfoResult getAcceptAccessRightsInfo() {
		return m_acceptAccessRightsInfo;
	}
	public void setAccess_token(String access_token) {
		m_access_token = access_token;
	}
	public String getAccess_token() {
		return m_access_token;
	}
	public void setInvitationId(String invitationId) {
		m_invitationId = invitationId;
	}
	public String getInvitationId() {
		return m_invitationId;
	}
	public void setLoginEmail(String loginEmail) {
		m_loginEmail = loginEmail;
	}
	public String getLoginEmail() {
		return m_loginEmail;
	}
	public void setState(GetContextInfoState state) {
		m_state = state;
	}
	public GetContextInfoState getState() {
		return m_state;
	}
	public void setToken_type(String token_type) {
		m_token_type = token_type;
	}
	public String getToken_type() {
		return m_token_type;
	}
	public void setUserRepresentation(PDORef<? extends Representation> userRepresentation) {
		m_userRepresentation = userRepresentation;
	}
	public PDORef<? extends Representation> getUserRepresentation() {
		return m_userRepresentation;
	}

	/**
	 * Like the other clone entry points, the result is cast unchecked to the caller's target type.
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

	protected Object _createClone(int cloneMode) {
		return new GetContextInfoResult(this, cloneMode);
	}

	/**
	 * Fields are written in declaration order, and null ones are skipped, so an object built with
	 * only a state serializes as the type tag plus "state".
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		if (m_acceptAccessRightsInfo != null) {
			api.serializeValue(PROPERTY_ACCEPTACCESSRIGHTSINFO, m_acceptAccessRightsInfo);
		}
		if (m_access_token != null) {
			api.serializeValue(PROPERTY_ACCESS_TOKEN, m_access_token);
		}
		if (m_invitationId != null) {
			api.serializeValue(PROPERTY_INVITATIONID, m_invitationId);
		}
		if (m_loginEmail != null) {
			api.serializeValue(PROPERTY_LOGINEMAIL, m_loginEmail);
		}
		if (m_state != null) {
			api.serializeValue(PROPERTY_STATE, m_state);
		}
		if (m_token_type != null) {
			api.serializeValue(PROPERTY_TOKEN_TYPE, m_token_type);
		}
		if (m_userRepresentation != null) {
			api.serializeValue(PROPERTY_USERREPRESENTATION, m_userRepresentation);
		}
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The tag uses the commands namespace, matching this class's package.
		api.serializeValue("@type", "n4.coreservices.auth.commands.GetContextInfoResult");
		serializeToNFON(api);
	}
}
