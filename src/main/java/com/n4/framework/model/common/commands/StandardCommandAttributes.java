/*
 * Holds the common attributes of a command and moves them between a key map, NFON output and
 * clones. These include target and response URIs, an auth token, revisions, a hop count and lists
 * of reverse and secondary commands. Construction from a map consumes each known key, and
 * serializeToNFON writes every non-null field under the same key names. The copy constructor
 * shares scalar values by reference and passes the lists and snippet through N4Object.cloneCopy.
 * The two command lists start as empty lists in every constructor but the copy one, and all other
 * fields start null.
 */
package com.n4.framework.model.common.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class StandardCommandAttributes
	implements N4Cloneable, SupportsNFON, Serializable {
	/**
	 * Key names shared by the map constructor and serializeToNFON; renaming one changes both what
	 * is read and what is written.
	 */
	protected final static String PROPERTY_AUTHTOKEN = "authToken";
	protected final static String PROPERTY_COMMANDID = "commandID";
	protected final static String PROPERTY_DEVICEIDENTIFIER = "deviceIdentifier";
	protected final static String PROPERTY_ENDPOINT = "endpoint";
	protected final static String PROPERTY_HOPCOUNT = "hopCount";
	protected final static String PROPERTY_MINORREVISION = "minorRevision";
	protected final static String PROPERTY_REPRESENTATION = "representation";
	protected final static String PROPERTY_RESPONSEURI = "responseUri";
	protected final static String PROPERTY_RETURNTYPE = "returnType";
	protected final static String PROPERTY_REVERSECOMMANDS = "reverseCommands";
	protected final static String PROPERTY_REVISION = "revision";
	protected final static String PROPERTY_SECONDARYCOMMANDS = "secondaryCommands";
	protected final static String PROPERTY_SNIPPET = "snippet";
	protected final static String PROPERTY_TARGETURI = "targetUri";

	/**
	 * @serial Default Serialized version ID
	 */
	private static final long serialVersionUID = 20170405132224558L;

	/**
	 * Nullable fields where null means unset; serializeToNFON skips every null field, so an unset
	 * value produces no key at all.
	 */
	@NFON_READ private String m_authToken;
	@NFON_READ private String m_commandID;
	@NFON_READ private String m_deviceIdentifier;
	@NFON_READ private String m_endpoint;
	@NFON_READ private Long m_hopCount;
	@NFON_READ private Long m_minorRevision;
	@NFON_READ private PDORef<? extends Representation> m_representation;
	@NFON_READ private String m_responseUri;
	@NFON_READ private String m_returnType;
	/**
	 * Lists of plain Object, so any value can be stored in them; they are the only fields given
	 * non-null defaults.
	 */
	@NFON_READ private DataList<Object> m_reverseCommands;
	@NFON_READ private Long m_revision;
	@NFON_READ private DataList<Object> m_secondaryCommands;
	/**
	 * Untyped; the map constructor stores whatever object it receives without a cast.
	 */
	@NFON_READ private Object m_snippet;
	@NFON_READ private String m_targetUri;

	/**
	 * Only the two command lists get defaults; every other field keeps Java's null default.
	 */
	private final void _setupPropertyDefaults() {
		m_reverseCommands = new DataList<Object>();
		m_secondaryCommands = new DataList<Object>();
	}

	public StandardCommandAttributes() {
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Strings and Longs are immutable and are shared by reference, as is the representation
	 * reference. Only the two lists and the snippet are passed through N4Object.cloneCopy, with
	 * the caller's cloneType. No super copy call is needed, because the class extends Object
	 * directly.
	 */
	protected StandardCommandAttributes(final StandardCommandAttributes orig, final int cloneType) {
		m_authToken = orig.m_authToken;
		m_commandID = orig.m_commandID;
		m_deviceIdentifier = orig.m_deviceIdentifier;
		m_endpoint = orig.m_endpoint;
		m_hopCount = orig.m_hopCount;
		m_minorRevision = orig.m_minorRevision;
		m_representation = orig.m_representation;
		m_responseUri = orig.m_responseUri;
		m_returnType = orig.m_returnType;
		m_reverseCommands = N4Object.cloneCopy(orig.m_reverseCommands, cloneType);
		m_revision = orig.m_revision;
		m_secondaryCommands = N4Object.cloneCopy(orig.m_secondaryCommands, cloneType);
		m_snippet = N4Object.cloneCopy(orig.m_snippet, cloneType);
		m_targetUri = orig.m_targetUri;
	}

	/**
	 * An empty map yields the defaults and returns early. Otherwise each known key is removed and,
	 * if non-null, cast to its field type, so a wrong type such as an Integer hop count throws
	 * ClassCastException. Example: the map {targetUri:"u", hopCount:3L, extra:1} sets the target
	 * URI to "u" and the hop count to 3 and gives two empty command lists. The map is left holding
	 * only extra.
	 */
	public StandardCommandAttributes(final Map<String, Object> aValues) {
		if (aValues.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object value_authToken = aValues.remove(PROPERTY_AUTHTOKEN);
		if (value_authToken != null) {
			m_authToken = (String)value_authToken;
		}
		Object value_commandID = aValues.remove(PROPERTY_COMMANDID);
		if (value_commandID != null) {
			m_commandID = (String)value_commandID;
		}
		Object value_deviceIdentifier = aValues.remove(PROPERTY_DEVICEIDENTIFIER);
		if (value_deviceIdentifier != null) {
			m_deviceIdentifier = (String)value_deviceIdentifier;
		}
		Object value_endpoint = aValues.remove(PROPERTY_ENDPOINT);
		if (value_endpoint != null) {
			m_endpoint = (String)value_endpoint;
		}
		Object value_hopCount = aValues.remove(PROPERTY_HOPCOUNT);
		if (value_hopCount != null) {
			m_hopCount = (Long)value_hopCount;
		}
		Object value_minorRevision = aValues.remove(PROPERTY_MINORREVISION);
		if (value_minorRevision != null) {
			m_minorRevision = (Long)value_minorRevision;
		}
		Object value_representation = aValues.remove(PROPERTY_REPRESENTATION);
		if (value_representation != null) {
			m_representation = (PDORef<? extends Representation>)value_representation;
		}
		Object value_responseUri = aValues.remove(PROPERTY_RESPONSEURI);
		if (value_responseUri != null) {
			m_responseUri = (String)value_responseUri;
		}
		Object value_returnType = aValues.remove(PROPERTY_RETURNTYPE);
		if (value_returnType != null) {
			m_returnType = (String)value_returnType;
		}
		Object value_reverseCommands = aValues.remove(PROPERTY_REVERSECOMMANDS);
		// Command lists fall back to new empty lists when absent, matching the no-argument
		// constructor, while the scalar fields around them stay null.
		m_reverseCommands = (value_reverseCommands != null) ? (DataList<Object>)value_reverseCommands : new DataList<Object>();
		Object value_revision = aValues.remove(PROPERTY_REVISION);
		if (value_revision != null) {
			m_revision = (Long)value_revision;
		}
		Object value_secondaryCommands = aValues.remove(PROPERTY_SECONDARYCOMMANDS);
		m_secondaryCommands = (value_secondaryCommands != null) ? (DataList<Object>)value_secondaryCommands : new DataList<Object>();
		Object value_snippet = aValues.remove(PROPERTY_SNIPPET);
		if (value_snippet != null) {
			m_snippet = value_snippet;
		}
		Object value_targetUri = aValues.remove(PROPERTY_TARGETURI);
		if (value_targetUri != null) {
			m_targetUri = (String)value_targetUri;
		}
	}

	/**
	 * A null target URI is accepted and leaves the field null, giving the same state as the
	 * no-argument constructor.
	 */
	public StandardCommandAttributes(final String aTargetUri) {
		super();
		_setupPropertyDefaults();
		if (aTargetUri != null) {
			m_targetUri = aTargetUri;
		}
	}

	public void setAuthToken(final String aAuthToken) {
		m_authToken = aAuthToken;
	}

	public String getAuthToken() {
		return m_authToken;
	}

	public void setCommandID(final String aCommandID) {
		m_commandID = aCommandID;
	}

	public String getCommandID() {
		return m_commandID;
	}

	public void setDeviceIdentifier(final String aDeviceIdentifier) {
		m_deviceIdentifier = aDeviceIdentifier;
	}

	public String getDeviceIdentifier() {
		return m_deviceIdentifier;
	}

	public void setEndpoint(final String aEndpoint) {
		m_endpoint = aEndpoint;
	}

	public String getEndpoint() {
		return m_endpoint;
	}

	public void setHopCount(final Long aHopCount) {
		m_hopCount = aHopCount;
	}

	public Long getHopCount() {
		return m_hopCount;
	}

	public void setMinorRevision(final Long aMinorRevision) {
		m_minorRevision = aMinorRevision;
	}

	public Long getMinorRevision() {
		return m_minorRevision;
	}

	public void setRepresentation(final PDORef<? extends Representation> aRepresentation) {
		m_representation = aRepresentation;
	}

	public PDORef<? extends Representation> getRepresentation() {
		return m_representation;
	}

	public void setResponseUri(final String aResponseUri) {
		m_responseUri = aResponseUri;
	}

	public String getResponseUri() {
		return m_responseUri;
	}

	public void setReturnType(final String aReturnType) {
		m_returnType = aReturnType;
	}

	public String getReturnType() {
		return m_returnType;
	}

	/**
	 * Accepts null, which replaces the default list and makes serializeToNFON omit the key.
	 */
	public void setReverseCommands(final DataList<Object> aReverseCommands) {
		m_reverseCommands = aReverseCommands;
	}

	public DataList<Object> getReverseCommands() {
		return m_reverseCommands;
	}

	public void setRevision(final Long aRevision) {
		m_revision = aRevision;
	}

	public Long getRevision() {
		return m_revision;
	}

	public void setSecondaryCommands(final DataList<Object> aSecondaryCommands) {
		m_secondaryCommands = aSecondaryCommands;
	}

	public DataList<Object> getSecondaryCommands() {
		return m_secondaryCommands;
	}

	public void setSnippet(final Object aSnippet) {
		m_snippet = aSnippet;
	}

	public Object getSnippet() {
		return m_snippet;
	}

	public void setTargetUri(final String aTargetUri) {
		m_targetUri = aTargetUri;
	}

	public String getTargetUri() {
		return m_targetUri;
	}

	/**
	 * The three N4Cloneable methods differ only in the flag they hand to _createClone; the result
	 * is cast unchecked to whatever type the caller expects.
	 */
	@Override // N4Cloneable
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override // N4Cloneable
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override // N4Cloneable
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
	}

	/**
	 * Protected and non-final, so it is the one place all three clone methods end up, and a
	 * subclass may override it.
	 */
	protected Object _createClone(final int cloneType) {
		return new StandardCommandAttributes(this, cloneType);
	}

	/**
	 * Writes fields in alphabetical key order, one serializeValue call per non-null field; empty
	 * command lists are non-null and so are still written.
	 */
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer)
						throws IOException {
		if (m_authToken != null) {
			serializer.serializeValue(PROPERTY_AUTHTOKEN, m_authToken);
		}
		if (m_commandID != null) {
			serializer.serializeValue(PROPERTY_COMMANDID, m_commandID);
		}
		if (m_deviceIdentifier != null) {
			serializer.serializeValue(PROPERTY_DEVICEIDENTIFIER, m_deviceIdentifier);
		}
		if (m_endpoint != null) {
			serializer.serializeValue(PROPERTY_ENDPOINT, m_endpoint);
		}
		if (m_hopCount != null) {
			serializer.serializeValue(PROPERTY_HOPCOUNT, m_hopCount);
		}
		if (m_minorRevision != null) {
			serializer.serializeValue(PROPERTY_MINORREVISION, m_minorRevision);
		}
		if (m_representation != null) {
			serializer.serializeValue(PROPERTY_REPRESENTATION, m_representation);
		}
		if (m_responseUri != null) {
			serializer.serializeValue(PROPERTY_RESPONSEURI, m_responseUri);
		}
		if (m_returnType != null) {
			serializer.serializeValue(PROPERTY_RETURNTYPE, m_returnType);
		}
		if (m_reverseCommands != null) {
			serializer.serializeValue(PROPERTY_REVERSECOMMANDS, m_reverseCommands);
		}
		if (m_revision != null) {
			serializer.serializeValue(PROPERTY_REVISION, m_revision);
		}
		if (m_secondaryCommands != null) {
			serializer.serializeValue(PROPERTY_SECONDARYCOMMANDS, m_secondaryCommands);
		}
		if (m_snippet != null) {
			serializer.serializeValue(PROPERTY_SNIPPET, m_snippet);
		}
		if (m_targetUri != null) {
			serializer.serializeValue(PROPERTY_TARGETURI, m_targetUri);
		}
	}

	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI serializer)
						throws IOException {
		// The type tag is written before any field, so it is always the first key in the output.
		serializer.serializeValue(
		"@type", "n4.model.common.commands.StandardCommandAttributes"
		);
		serializeToNFON(serializer);
	}
}
