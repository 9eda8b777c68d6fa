/*
 * Holds two lists of strings, audience and scopes, as a value object that can be built empty, from
 * two lists, or from a decoded NFON map. strictEquals and looseEquals both reject other types and
 * then hand off to attributesEquals. That method compares the two lists and then the inherited
 * attributes, using the same strictness flag throughout. toNFON writes the type tag before the
 * fields, and serializeToNFON always writes both lists, even when they are empty.
 */
package com.n4.framework.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class AudienceScopes extends ValueObject implements SupportsNFON
{
	protected static final String	PROPERTY_AUDIENCE					= "audience";
	protected static final String	PROPERTY_SCOPES						= "scopes";
	
	static private final long		serialVersionUID					= 20190516132221660L;

	@NFON_READ
	private final DataList<String>	m_audience;
	@NFON_READ
	private final DataList<String>	m_scopes;
	
	public AudienceScopes()
	{
		super();
		_setupPropertyDefaults();
		m_audience = new DataList<String>();
		m_scopes = new DataList<String>();
	}
	
	/**
	 * Fresh lists are always created, so the object never keeps the caller's list instances; a
	 * null argument just leaves that list empty.
	 */
	public AudienceScopes(DataList<String> audience, DataList<String> scopes)
	{
		super();
		_setupPropertyDefaults();
		m_audience = new DataList<String>();
		m_scopes = new DataList<String>();
		
		if (audience != null)
			m_audience.pushAll(audience);
		
		if (scopes != null)
			m_scopes.pushAll(scopes);
	}

	/**
	 * Consumes its keys by removing them from the passed map after the superclass constructor has
	 * seen it; an absent or null entry yields an empty list, so neither field is ever null.
	 */
	public AudienceScopes(Map<String,Object> nfon)
	{
		super(nfon);

		if (nfon.isEmpty())
		{
			_setupPropertyDefaults();
			m_audience = new DataList<String>();
			m_scopes = new DataList<String>();
			return;
		}

		Object obj = nfon.remove(PROPERTY_AUDIENCE);
		// The map value is cast unchecked and kept as is, not copied.
		m_audience = (obj != null)? (DataList<String>)obj : new DataList<String>();

		obj = nfon.remove(PROPERTY_SCOPES);
		m_scopes = (obj != null)? (DataList<String>)obj : new DataList<String>();
	}

	@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
	@Override
	public boolean strictEquals(Object _other)
	{
		if (this == _other) {
			return true;
		} else if ((_other == null) || !(_other instanceof AudienceScopes)) {
			return false;
		}
		
		AudienceScopes other = (AudienceScopes)_other;
		return attributesEquals(other, true);
	}
	
	@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
	@Override
	public boolean looseEquals(Object _other)
	{
		if (this == _other) {
			return true;
		} else if ((_other == null) || !(_other instanceof AudienceScopes)) {
			return false;
		}
		
		AudienceScopes other = (AudienceScopes)_other;
		return attributesEquals(other, false);
	}
	
	protected boolean attributesEquals(AudienceScopes other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_audience, other.m_audience, strict))
			return false;
		
		if (!CompareHelper.strictOrLooseEquals(m_scopes, other.m_scopes, strict))
			return false;
		
		return super.attributesEquals(other, strict);
	}
	
	/**
	 * Returns the live list, so callers adding to it change this object's contents and its
	 * equality.
	 */
	public DataList<String> getAudience()
	{
		return m_audience;
	}
	
	public DataList<String> getScopes()
	{
		return m_scopes;
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
	{
		nfon.serializeValue(PROPERTY_AUDIENCE, m_audience);
		nfon.serializeValue(PROPERTY_SCOPES, m_scopes);
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
	{
		nfon.serializeValue("@type", "n4.auth.AudienceScopes");
		serializeToNFON(nfon);
	}

	private final void _setupPropertyDefaults()
	{
	}
}
