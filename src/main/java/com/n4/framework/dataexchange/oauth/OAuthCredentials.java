/*
 * Holds one set of OAuth credentials: tokens, codes, client name, expiry, redirection endpoint,
 * state and a list of scopes. It is an observable data object that can be built empty, from a
 * client name, as a copy or from an attribute map, and can be written out as NFON. Every setter
 * checks immutability first, then passes the old and new value to checkAndSetChangedValue with a
 * lambda that stores the result in the field. expires and scopes are the only object-valued
 * properties, so they are the ones cloned in the copy constructor and registered in
 * observingChanged. Equality compares all ten properties in a fixed order and then defers to the
 * superclass.
 */
package com.n4.framework.dataexchange.oauth;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OAuthCredentials extends SimpleDataObject implements SupportsNFON
{
	/**
	 * These names are the keys used by the attribute-map constructor, by the change notifications
	 * the setters send and by the NFON output. Renaming one changes all three at once, so the new
	 * name must still match maps and NFON produced elsewhere.
	 */
	protected static final String	PROPERTY_ACCESSTOKEN			= "accessToken";
	protected static final String	PROPERTY_ACCOUNTNAMEVERIFIER	= "accountNameVerifier";
	protected static final String	PROPERTY_AUTHORIZATIONCODE		= "authorizationCode";
	protected static final String	PROPERTY_CLIENTNAME				= "clientName";
	protected static final String	PROPERTY_EXPIRES				= "expires";
	protected static final String	PROPERTY_REDIRECTIONENDPOINT	= "redirectionEndpoint";
	protected static final String	PROPERTY_REFRESHTOKEN			= "refreshToken";
	protected static final String	PROPERTY_REQUESTTOKEN			= "requestToken";
	protected static final String	PROPERTY_SCOPES					= "scopes";
	protected static final String	PROPERTY_STATE					= "state";
	private static final long		serialVersionUID				= 20181025110847928L;
	
	/**
	 * Do not directly modify any property with NFON_READ but use a setter method instead.
	 */
	@NFON_READ
	private String			m_accessToken;
	@NFON_READ
	private String			m_accountNameVerifier;
	@NFON_READ
	private String			m_authorizationCode;
	@NFON_READ
	private String			m_clientName;
	@NFON_READ
	private DateTime		m_expires;
	@NFON_READ
	private String			m_redirectionEndpoint;
	@NFON_READ
	private String			m_refreshToken;
	@NFON_READ
	private String			m_requestToken;
	/**
	 * Final and assigned only in constructors, with no setter, so callers change the scopes by
	 * editing the list that getScopes returns.
	 */
	@NFON_READ
	private final DataList<String>	m_scopes;
	@NFON_READ
	private String			m_state;
	
	/**
	 * Leaves every string property and expires null and starts scopes as an empty list.
	 */
	public OAuthCredentials()
	{
		_setupPropertyDefaults();
		m_scopes = new DataList<>();
	}
	
	/**
	 * A null clientName leaves the name unset without calling checkProperty. m_clientName is still
	 * null at this point, so null is what goes in as the old value.
	 */
	public OAuthCredentials(String clientName)
	{
		_setupPropertyDefaults();
		m_scopes = new DataList<>();
		if (clientName != null)
		{
			m_clientName = checkProperty(PROPERTY_CLIENTNAME, m_clientName, clientName);
		}
	}
	
	/**
	 * Strings are immutable, so they are assigned directly. expires and scopes are mutable
	 * objects, so they go through cloneCopy with the same cloneMode and then checkProperty. This
	 * keeps the source and the copy from sharing them.
	 */
	protected OAuthCredentials(OAuthCredentials source, int cloneMode)
	{
		// The superclass copies its own state before the fields of this class are filled.
		super(source, cloneMode);
		m_accessToken = source.m_accessToken;
		m_accountNameVerifier = source.m_accountNameVerifier;
		m_authorizationCode = source.m_authorizationCode;
		m_clientName = source.m_clientName;
		m_expires = checkProperty(PROPERTY_EXPIRES, null, N4Object.cloneCopy(source.m_expires, cloneMode));
		m_redirectionEndpoint = source.m_redirectionEndpoint;
		m_refreshToken = source.m_refreshToken;
		m_requestToken = source.m_requestToken;
		m_scopes = checkProperty(PROPERTY_SCOPES, null, N4Object.cloneCopy(source.m_scopes, cloneMode));
		m_state = source.m_state;
	}
	
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new OAuthCredentials(this, cloneMode);
	}
	
	/**
	 * Reads each known property by removing its key from the caller's map, so the map is changed
	 * and afterwards holds only keys this class does not read. super(attributes) runs before any
	 * removal and still sees every key. A value of the wrong type fails with ClassCastException at
	 * its cast; for example, an expires entry holding a String fails at the DateTime cast. The raw
	 * DataList cast is why unchecked and rawtypes warnings are suppressed.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public OAuthCredentials(Map<String, Object> attributes)
	{
		super(attributes);
		// An empty map gives the same state as the no-arg constructor. m_scopes is final, so this
		// path must assign it before returning early.
		if (attributes.isEmpty())
		{
			_setupPropertyDefaults();
			m_scopes = new DataList<>();
			return;
		}
		Object value = attributes.remove(PROPERTY_ACCESSTOKEN);
		if (value != null)
		{
			m_accessToken = checkProperty(PROPERTY_ACCESSTOKEN, null, (String) value);
		}
		value = attributes.remove(PROPERTY_ACCOUNTNAMEVERIFIER);
		if (value != null)
		{
			m_accountNameVerifier = checkProperty(PROPERTY_ACCOUNTNAMEVERIFIER, null, (String) value);
		}
		value = attributes.remove(PROPERTY_AUTHORIZATIONCODE);
		if (value != null)
		{
			m_authorizationCode = checkProperty(PROPERTY_AUTHORIZATIONCODE, null, (String) value);
		}
		value = attributes.remove(PROPERTY_CLIENTNAME);
		if (value != null)
		{
			m_clientName = checkProperty(PROPERTY_CLIENTNAME, null, (String) value);
		}
		value = attributes.remove(PROPERTY_EXPIRES);
		if (value != null)
		{
			m_expires = checkProperty(PROPERTY_EXPIRES, null, (DateTime) value);
		}
		value = attributes.remove(PROPERTY_REDIRECTIONENDPOINT);
		if (value != null)
		{
			m_redirectionEndpoint = checkProperty(PROPERTY_REDIRECTIONENDPOINT, null, (String) value);
		}
		value = attributes.remove(PROPERTY_REFRESHTOKEN);
		if (value != null)
		{
			m_refreshToken = checkProperty(PROPERTY_REFRESHTOKEN, null, (String) value);
		}
		value = attributes.remove(PROPERTY_REQUESTTOKEN);
		if (value != null)
		{
			m_requestToken = checkProperty(PROPERTY_REQUESTTOKEN, null, (String) value);
		}
		// Unlike the other keys, a missing or null scopes entry still yields an empty list rather
		// than leaving the field unset.
		value = attributes.remove(PROPERTY_SCOPES);
		if (value != null)
		{
			m_scopes = checkProperty(PROPERTY_SCOPES, null, (DataList) value);
		}
		else
		{
			m_scopes = new DataList<>();
		}
		value = attributes.remove(PROPERTY_STATE);
		if (value != null)
		{
			m_state = checkProperty(PROPERTY_STATE, null, (String) value);
		}
	}
	
	/**
	 * Returns true for the same instance. Otherwise only another OAuthCredentials, including a
	 * subclass, can match, and the attributes are compared strictly.
	 */
	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || !(o instanceof OAuthCredentials))
		{
			return false;
		}
		return attributesEquals((OAuthCredentials) o, true);
	}
	
	/**
	 * Same as strictEquals, except attributesEquals runs with strict false; what loose comparison
	 * means is left to CompareHelper.
	 */
	@Override
	public boolean looseEquals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || !(o instanceof OAuthCredentials))
		{
			return false;
		}
		return attributesEquals((OAuthCredentials) o, false);
	}
	
	/**
	 * Compares this class's ten properties in declaration order and returns false at the first
	 * difference. Only when all match does it ask the superclass to compare its own attributes,
	 * passing the same strict flag.
	 */
	protected boolean attributesEquals(OAuthCredentials o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_accessToken, o.m_accessToken, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_accountNameVerifier, o.m_accountNameVerifier, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_authorizationCode, o.m_authorizationCode, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_clientName, o.m_clientName, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_expires, o.m_expires, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_redirectionEndpoint, o.m_redirectionEndpoint, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_refreshToken, o.m_refreshToken, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_requestToken, o.m_requestToken, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_scopes, o.m_scopes, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_state, o.m_state, strict))
		{
			return false;
		}
		return super.attributesEquals(o, strict);
	}
	
	public void setAccessToken(String accessToken)
	{
		// Every setter here follows this order: checkImmutable first, then checkAndSetChangedValue
		// with a lambda that writes the field.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ACCESSTOKEN, m_accessToken, accessToken, o -> m_accessToken = o);
	}
	
	public String getAccessToken()
	{
		return m_accessToken;
	}
	
	public void setAccountNameVerifier(String accountNameVerifier)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ACCOUNTNAMEVERIFIER, m_accountNameVerifier, accountNameVerifier, o -> m_accountNameVerifier = o);
	}
	
	public String getAccountNameVerifier()
	{
		return m_accountNameVerifier;
	}
	
	public void setAuthorizationCode(String authorizationCode)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_AUTHORIZATIONCODE, m_authorizationCode, authorizationCode, o -> m_authorizationCode = o);
	}
	
	public String getAuthorizationCode()
	{
		return m_authorizationCode;
	}
	
	public void setClientName(String clientName)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CLIENTNAME, m_clientName, clientName, o -> m_clientName = o);
	}
	
	public String getClientName()
	{
		return m_clientName;
	}
	
	public void setExpires(DateTime expires)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EXPIRES, m_expires, expires, o -> m_expires = o);
	}
	
	public DateTime getExpires()
	{
		return m_expires;
	}
	
	public void setRedirectionEndpoint(String redirectionEndpoint)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REDIRECTIONENDPOINT, m_redirectionEndpoint, redirectionEndpoint, o -> m_redirectionEndpoint = o);
	}
	
	public String getRedirectionEndpoint()
	{
		return m_redirectionEndpoint;
	}
	
	public void setRefreshToken(String refreshToken)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REFRESHTOKEN, m_refreshToken, refreshToken, o -> m_refreshToken = o);
	}
	
	public String getRefreshToken()
	{
		return m_refreshToken;
	}
	
	public void setRequestToken(String requestToken)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REQUESTTOKEN, m_requestToken, requestToken, o -> m_requestToken = o);
	}
	
	public String getRequestToken()
	{
		return m_requestToken;
	}
	
	/**
	 * Returns the list held by this object, not a copy, so changes made through it are changes to
	 * these credentials.
	 */
	public DataList<String> getScopes()
	{
		return m_scopes;
	}
	
	public void setState(String state)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STATE, m_state, state, o -> m_state = o);
	}
	
	public String getState()
	{
		return m_state;
	}
	
	/**
	 * Only the two object-valued properties, expires and scopes, are passed to checkForObserving,
	 * and this happens before the superclass handles its own.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_EXPIRES, m_expires);
		checkForObserving(observing, PROPERTY_SCOPES, m_scopes);
		super.observingChanged(observing);
	}
	
	/**
	 * Writes each non-null property under its key in declaration order, followed by the
	 * superclass's properties. scopes is written every time, so an empty list still appears in the
	 * output.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (m_accessToken != null)
		{
			serializer.serializeValue(PROPERTY_ACCESSTOKEN, m_accessToken);
		}
		if (m_accountNameVerifier != null)
		{
			serializer.serializeValue(PROPERTY_ACCOUNTNAMEVERIFIER, m_accountNameVerifier);
		}
		if (m_authorizationCode != null)
		{
			serializer.serializeValue(PROPERTY_AUTHORIZATIONCODE, m_authorizationCode);
		}
		if (m_clientName != null)
		{
			serializer.serializeValue(PROPERTY_CLIENTNAME, m_clientName);
		}
		if (m_expires != null)
		{
			serializer.serializeValue(PROPERTY_EXPIRES, m_expires);
		}
		if (m_redirectionEndpoint != null)
		{
			serializer.serializeValue(PROPERTY_REDIRECTIONENDPOINT, m_redirectionEndpoint);
		}
		if (m_refreshToken != null)
		{
			serializer.serializeValue(PROPERTY_REFRESHTOKEN, m_refreshToken);
		}
		if (m_requestToken != null)
		{
			serializer.serializeValue(PROPERTY_REQUESTTOKEN, m_requestToken);
		}
		serializer.serializeValue(PROPERTY_SCOPES, m_scopes);
		if (m_state != null)
		{
			serializer.serializeValue(PROPERTY_STATE, m_state);
		}
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag is written before any property, so it comes first in the serialized object.
		serializer.serializeValue("@type", "n4.dataexchange.oauth.OAuthCredentials");
		serializeToNFON(serializer);
	}
	
	/**
	 * Has an empty body, so the constructors that call it set no defaults beyond the scopes list
	 * they create themselves.
	 */
	private final void _setupPropertyDefaults()
	{
	}
}
