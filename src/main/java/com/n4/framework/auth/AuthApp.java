package com.n4.framework.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings({"unused", "ConstantConditions"})
public class AuthApp extends PersistableDataObject implements SupportsNFON
{
	static private final long serialVersionUID = 20190516132221692L;

	protected static final String	PROPERTY_DISPLAYNAME				= "displayName";
	protected static final String	PROPERTY_EMAIL						= "email";
	protected static final String	PROPERTY_INFOURL					= "infoURL";
	protected static final String	PROPERTY_NAME						= "name";
	protected static final String	PROPERTY_SCOPES						= "scopes";
	
	@NFON_READ
	private String					m_displayName;
	@NFON_READ
	private String					m_email;
	@NFON_READ
	private String					m_infoURL;
	@NFON_READ
	private String					m_name;
	@NFON_READ
	private AudienceScopes			m_scopes;
	
	public AuthApp()
	{
		super();
	}
	
	// Only non-null arguments are applied; email has no parameter here and stays null until
	// setEmail is called. Each field is still null when it is passed as the old value.
	public AuthApp(String displayName, String infoURL, String name, AudienceScopes scopes)
	{
		super();
		if (displayName != null)
			m_displayName = checkProperty(PROPERTY_DISPLAYNAME, m_displayName, displayName);

		if (infoURL != null)
			m_infoURL = checkProperty(PROPERTY_INFOURL, m_infoURL, infoURL);

		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		
		if (scopes != null)
			m_scopes = checkProperty(PROPERTY_SCOPES, m_scopes, scopes);
	}
	
	// Strings are copied by reference, while scopes goes through N4Object.cloneCopy with the same
	// copy mode and is then passed to checkProperty with no prior value.
	protected AuthApp(AuthApp other, int copyMode)
	{
		super(other, copyMode);
		
		m_displayName = other.m_displayName;
		m_email = other.m_email;
		m_infoURL = other.m_infoURL;
		m_name = other.m_name;
		
		AudienceScopes tempScopes = other.m_scopes;
		m_scopes = checkProperty(PROPERTY_SCOPES, null, N4Object.cloneCopy(tempScopes, copyMode));
	}
	
	@Override
	protected N4Object _createClone(int copyMode)
	{
		return new AuthApp(this, copyMode);
	}
	
	// Each recognized key is removed from the map after the superclass constructor has run, and a
	// missing or null entry leaves that property null. For an empty map none of the lookups run.
	public AuthApp(Map<String,Object> nfon)
	{
		super(nfon);

		if (nfon.isEmpty())
			return;

		Object propObj = nfon.remove(PROPERTY_DISPLAYNAME);
		if (propObj != null)
			m_displayName = checkProperty(PROPERTY_DISPLAYNAME, null, (String)propObj);
		
		propObj = nfon.remove(PROPERTY_EMAIL);
		if (propObj != null)
			m_email = checkProperty(PROPERTY_EMAIL, null, (String)propObj);
		
		propObj = nfon.remove(PROPERTY_INFOURL);
		if (propObj != null)
			m_infoURL = checkProperty(PROPERTY_INFOURL, null, (String)propObj);

		propObj = nfon.remove(PROPERTY_NAME);
		if (propObj != null)
			m_name = checkProperty(PROPERTY_NAME, null, (String)propObj);

		propObj = nfon.remove(PROPERTY_SCOPES);
		if (propObj != null)
			m_scopes = checkProperty(PROPERTY_SCOPES, null, (AudienceScopes)propObj);
	}

	@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
	@Override
	public boolean strictEquals(Object _other)
	{
		if (this == _other) {
			return true;
		} else if ((_other == null) || !(_other instanceof AuthApp)) {
			return false;
		}
		
		AuthApp other = (AuthApp)_other;
		return attributesEquals(other, true);
	}
	
	// Compares the five properties in declaration order and stops at the first mismatch, before
	// comparing inherited attributes.
	protected boolean attributesEquals(AuthApp other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_displayName, other.m_displayName, strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_email, other.m_email, strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_infoURL, other.m_infoURL, strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_scopes, other.m_scopes, strict))
			return false;

		return super.attributesEquals(other, strict);
	}
	
	public void setDisplayName(String displayName)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISPLAYNAME, m_displayName, displayName, (x) -> m_displayName = x);
	}
	
	public String getDisplayName()
	{
		return m_displayName;
	}
	
	public void setEmail(String email)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EMAIL, m_email, email, (x) -> m_email = x);
	}
	
	public String getEmail()
	{
		return m_email;
	}
	
	public void setInfoURL(String infoURL)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INFOURL, m_infoURL, infoURL, (x) -> m_infoURL = x);
	}
	
	public String getInfoURL()
	{
		return m_infoURL;
	}
	
	public void setName(String name)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (x) -> m_name = x);
	}
	
	public String getName()
	{
		return m_name;
	}
	
	public void setScopes(AudienceScopes scopes)
	{
		checkImmutable();
		// Passes the property name, the current and the new scopes object, and a lambda that
		// stores the new value.
		checkAndSetChangedValue(PROPERTY_SCOPES, m_scopes, scopes, (x) -> m_scopes = x);
	}
	
	public AudienceScopes getScopes()
	{
		return m_scopes;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		// Forwards the observing state to the nested scopes object under its property name before
		// the superclass handles the change.
		checkForObserving(observing, PROPERTY_SCOPES, m_scopes);
		super.observingChanged(observing);
	}

	@Override
	public PDORef<AuthApp> getDOReference(boolean copyDisplayInfo)
	{
		// Returns an AuthAppDORef typed as a generic PDORef; getAuthAppDOReference below makes the
		// same call but casts the result to the concrete class.
		return super._getDOReference(AuthAppDORef.class, copyDisplayInfo);
	}
	
	public AuthAppDORef getAuthAppDOReference(boolean copyDisplayInfo)
	{
		return (AuthAppDORef)super._getDOReference(AuthAppDORef.class, copyDisplayInfo);
	}
	
	@Override
	public N4URI getTargetURI()
	{
		// Builds a graph-space URI with type "authapp" and this object's ID, matching getN4URI and
		// getTypeShortName.
		return new N4URI(SpaceType.GRAPH, null, "authapp", getID());
	}
	
	public static Promise<AuthApp,?> loadByID(String id)
	{
		// Uses the collection URI from getN4URI together with the given ID.
		return _loadByID(getN4URI(), id);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
	{
		if (m_displayName != null)
			nfon.serializeValue(PROPERTY_DISPLAYNAME, m_displayName);

		if (m_email != null)
			nfon.serializeValue(PROPERTY_EMAIL, m_email);

		if (m_infoURL != null)
			nfon.serializeValue(PROPERTY_INFOURL, m_infoURL);

		if (m_name != null)
			nfon.serializeValue(PROPERTY_NAME, m_name);

		if (m_scopes != null)
			nfon.serializeValue(PROPERTY_SCOPES, m_scopes);

		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
	{
		nfon.serializeValue("@type", "n4.auth.AuthApp");
		serializeToNFON(nfon);
	}
	
	public static String getN4URI()
	{
		return "n4://graph/authapp";
	}
	
	@Override
	protected String getTypeShortName()
	{
		return "authapp";
	}
}
