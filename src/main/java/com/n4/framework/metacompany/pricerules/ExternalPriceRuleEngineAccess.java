/*
 * Holds connection settings for an external price rule engine: a credentials key, a URL, and retry
 * count, retry interval and timeout in milliseconds. The three numeric settings fall back to
 * platform defaults in each constructor except the clone one, which copies the source fields as
 * they are. Credentials key and URL have no default and stay null until given. Setters call
 * checkImmutable and then hand the change to checkAndSetChangedValue with a lambda that does the
 * assignment. strictEquals and looseEquals compare field by field and then defer to the
 * superclass, and NFON output writes a type tag, this class's non-null fields, then the
 * superclass's fields.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ExternalPriceRuleEngineAccess extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_CREDENTIALSKEY = "credentialsKey";
	protected static final String PROPERTY_MAXRETRIES = "maxRetries";
	protected static final String PROPERTY_RETRYINTERVALINMILLISECONDS = "retryIntervalInMilliSeconds";
	protected static final String PROPERTY_TIMEOUTINMILLISECONDS = "timeoutInMilliSeconds";
	protected static final String PROPERTY_URL = "url";
	
	private static final long serialVersionUID = 20191020192823033L;
	
	@NFON_READ
	private String m_credentialsKey;
	
	@NFON_READ
	private Long m_maxRetries;
	
	@NFON_READ
	private Long m_retryIntervalInMilliSeconds;
	
	@NFON_READ
	private Long m_timeoutInMilliSeconds;
	
	@NFON_READ
	private String m_url;
	/**
	 * Platform defaults keyed by property name: 3 retries, a 500 ms retry interval and a 5000 ms
	 * timeout. They are Long literals to match the Long fields and the (Long) casts applied to
	 * platform defaults; credentials key and URL have no entry.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	
	static
	{
		s_platformDefaultValues.put(ExternalPriceRuleEngineAccess.PROPERTY_MAXRETRIES, 3L);
		s_platformDefaultValues.put(ExternalPriceRuleEngineAccess.PROPERTY_RETRYINTERVALINMILLISECONDS, 500L);
		s_platformDefaultValues.put(ExternalPriceRuleEngineAccess.PROPERTY_TIMEOUTINMILLISECONDS, 5000L);
	}

	/**
	 * Fills only the three numeric fields, asking _getPlatformDefaultAndUpdateState once per
	 * property name. Being private, it cannot be overridden, so calling it from constructors never
	 * dispatches into a subclass.
	 */
	private final void _setupPropertyDefaults()
	{

		m_maxRetries = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_MAXRETRIES);

		m_retryIntervalInMilliSeconds = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RETRYINTERVALINMILLISECONDS);

		m_timeoutInMilliSeconds = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_TIMEOUTINMILLISECONDS);

	}

	public ExternalPriceRuleEngineAccess()
	{

		_setupPropertyDefaults();
	}
	
	public ExternalPriceRuleEngineAccess(String credentialsKey, String url)
	{

		// Defaults are set before the two arguments are checked, so the numeric fields are filled
		// whatever is passed; a null argument skips checkProperty and leaves that field null.
		_setupPropertyDefaults();
		
		if(credentialsKey != null)
		{
			m_credentialsKey = checkProperty(PROPERTY_CREDENTIALSKEY, m_credentialsKey, credentialsKey);
		}
		if(url != null)
		{
			m_url = checkProperty(PROPERTY_URL, m_url, url);
		}
		
	}
	
	protected ExternalPriceRuleEngineAccess(ExternalPriceRuleEngineAccess source, int cloneMode)
	{
		
		super(source, cloneMode);
		
		// Fields are copied by reference after super handles its own state; Long and String are
		// immutable, so sharing them does not tie the clone to the source.
		m_credentialsKey = source.m_credentialsKey;
		m_maxRetries = source.m_maxRetries;
		m_retryIntervalInMilliSeconds = source.m_retryIntervalInMilliSeconds;
		m_timeoutInMilliSeconds = source.m_timeoutInMilliSeconds;
		m_url = source.m_url;
		
	}
	
	protected N4Object _createClone(int cloneMode)
	{
		
		return new ExternalPriceRuleEngineAccess(this, cloneMode);
	}
	
	public ExternalPriceRuleEngineAccess(Map<String, Object> values)
	{
	
		// The superclass constructor sees the map first, so the emptiness test below is made on
		// the map as that call left it; an empty map then gets the same state as the no-argument
		// constructor.
		super(values);
		
		if( values.isEmpty() )
		{
			_setupPropertyDefaults();
			return;
		}
		
		// Each key is removed from the caller's map, so entries left afterwards are ones this
		// constructor did not read.
		Object _credentialsKeyValue = values.remove(PROPERTY_CREDENTIALSKEY);
		
		if( _credentialsKeyValue != null )
		{
			m_credentialsKey = checkProperty(PROPERTY_CREDENTIALSKEY, null, (String) _credentialsKeyValue);
		}
		
		Object _maxRetriesValue = values.remove(PROPERTY_MAXRETRIES);
		
		if( _maxRetriesValue != null )
		{
			// A present value is used instead of the default, not on top of it. An absent value
			// falls back to the platform default, so a maxRetries that was null, and so omitted by
			// serializeToNFON, comes back as the platform default rather than null.
			m_maxRetries = checkProperty(PROPERTY_MAXRETRIES, null, (Long) _maxRetriesValue);
		}

		else
		{
			m_maxRetries = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_MAXRETRIES);
		}
		
		Object _retryIntervalInMilliSecondsValue = values.remove(PROPERTY_RETRYINTERVALINMILLISECONDS);
		
		if( _retryIntervalInMilliSecondsValue != null )
		{
			m_retryIntervalInMilliSeconds = checkProperty(PROPERTY_RETRYINTERVALINMILLISECONDS, null, (Long) _retryIntervalInMilliSecondsValue);
		}

		else
		{
			m_retryIntervalInMilliSeconds = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_RETRYINTERVALINMILLISECONDS);
		}
		
		Object _timeoutInMilliSecondsValue = values.remove(PROPERTY_TIMEOUTINMILLISECONDS);
		
		if( _timeoutInMilliSecondsValue != null )
		{
			m_timeoutInMilliSeconds = checkProperty(PROPERTY_TIMEOUTINMILLISECONDS, null, (Long) _timeoutInMilliSecondsValue);
		}

		else
		{
			m_timeoutInMilliSeconds = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_TIMEOUTINMILLISECONDS);
		}
		
		Object _urlValue = values.remove(PROPERTY_URL);
		
		if( _urlValue != null )
		{
			m_url = checkProperty(PROPERTY_URL, null, (String) _urlValue);
		}
		
	}
	
	public boolean strictEquals(Object other)
	{
		if( this == other )
			return true;
		
		if( other == null || !(other instanceof ExternalPriceRuleEngineAccess) )
			return false;
		  
		return attributesEquals((ExternalPriceRuleEngineAccess) other, true);
		
	}
	
	public boolean looseEquals(Object other)
	{
		if( this == other )
			return true;
		
		if( other == null || !(other instanceof ExternalPriceRuleEngineAccess) )
			return false;
		  
		return attributesEquals((ExternalPriceRuleEngineAccess) other, false);
		
	}
	
	/**
	 * Stops at the first differing field, in declaration order, and reaches the superclass
	 * comparison only when all five match; strict selects the CompareHelper mode used for every
	 * field.
	 */
	protected boolean attributesEquals(ExternalPriceRuleEngineAccess other, boolean strict)
	{
		if(!CompareHelper.strictOrLooseEquals(m_credentialsKey, other.m_credentialsKey, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_maxRetries, other.m_maxRetries, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_retryIntervalInMilliSeconds, other.m_retryIntervalInMilliSeconds, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_timeoutInMilliSeconds, other.m_timeoutInMilliSeconds, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_url, other.m_url, strict)) return false;
		
		return super.attributesEquals(other, strict);
		
	}
	
	public void setCredentialsKey(String value)
	{
		// checkImmutable runs before any comparison, and the field is written only if
		// checkAndSetChangedValue invokes the lambda; the other setters follow the same pattern.
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_CREDENTIALSKEY, m_credentialsKey, value, (_value) -> { m_credentialsKey = _value; });
	}
	
	public String getCredentialsKey()
	{
		return m_credentialsKey;
	}
	
	public void setMaxRetries(Long value)
	{
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_MAXRETRIES, m_maxRetries, value, (_value) -> { m_maxRetries = _value; });
	}
	
	public Long getMaxRetries()
	{
		return m_maxRetries;
	}
	
	public void setRetryIntervalInMilliSeconds(Long value)
	{
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_RETRYINTERVALINMILLISECONDS, m_retryIntervalInMilliSeconds, value, (_value) -> { m_retryIntervalInMilliSeconds = _value; });
	}
	
	public Long getRetryIntervalInMilliSeconds()
	{
		return m_retryIntervalInMilliSeconds;
	}
	
	public void setTimeoutInMilliSeconds(Long value)
	{
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_TIMEOUTINMILLISECONDS, m_timeoutInMilliSeconds, value, (_value) -> { m_timeoutInMilliSeconds = _value; });
	}
	
	public Long getTimeoutInMilliSeconds()
	{
		return m_timeoutInMilliSeconds;
	}
	
	public void setUrl(String value)
	{
		checkImmutable();
		
		checkAndSetChangedValue(PROPERTY_URL, m_url, value, (_value) -> { m_url = _value; });
	}
	
	public String getUrl()
	{
		return m_url;
	}
	
	/**
	 * Null fields are omitted, and the superclass writes its own fields after these.
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		
		if( m_credentialsKey != null )
		{
			api.serializeValue(PROPERTY_CREDENTIALSKEY, m_credentialsKey);
		}
		
		if( m_maxRetries != null )
		{
			api.serializeValue(PROPERTY_MAXRETRIES, m_maxRetries);
		}
		
		if( m_retryIntervalInMilliSeconds != null )
		{
			api.serializeValue(PROPERTY_RETRYINTERVALINMILLISECONDS, m_retryIntervalInMilliSeconds);
		}
		
		if( m_timeoutInMilliSeconds != null )
		{
			api.serializeValue(PROPERTY_TIMEOUTINMILLISECONDS, m_timeoutInMilliSeconds);
		}
		
		if( m_url != null )
		{
			api.serializeValue(PROPERTY_URL, m_url);
		}
		
		super.serializeToNFON(api);
		
	}
	
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		
		api.serializeValue("@type", "n4.metacompany.pricerules.ExternalPriceRuleEngineAccess");
		
		serializeToNFON(api);
		
	}
	
}
