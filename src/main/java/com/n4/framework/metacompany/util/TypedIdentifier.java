/*
 * Pairs an identifier string with its IdentifierType; IDGenerator.createIDs returns a list of
 * these. It extends ValueObject, and its constructors and setters assign fields directly, with no
 * checkProperty call, change tracking or immutability check as in the SimpleDataObject classes
 * here. NFON reading consumes the "identifier" and "type" entries, and writing emits each non-null
 * field before the base fields, after toNFON's type tag.
 */
package com.n4.framework.metacompany.util;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TypedIdentifier extends ValueObject implements SupportsNFON
{
	private static final long serialVersionUID = 20190517183724033L;

	protected static final String PROPERTY_IDENTIFIER = "identifier";
	protected static final String PROPERTY_TYPE = "type";
	@NFON_READ
	private String m_identifier;
	@NFON_READ
	private IdentifierType m_type;

	/**
	 * Default constructor
	 */
	public TypedIdentifier()
	{
		super();
	}
	/**
	 * Convenience constructor
	 */
	public TypedIdentifier(String identifier,IdentifierType type)
	{
		super();
		// A null argument leaves its field null.
		if (identifier != null)
		{
			this.m_identifier = identifier;
		}
		if (type != null)
		{
			this.m_type = type;
		}
	}
	public TypedIdentifier(Map<String,Object> nfonData)
	{
		super(nfonData);
		if (nfonData.isEmpty()) return;
		// Both keys are removed from the caller's map; each cast throws ClassCastException if the
		// entry holds another type.
		Object identifier = nfonData.remove(PROPERTY_IDENTIFIER);
		if (identifier != null) 
		{
			this.m_identifier = (String)identifier;
		}
		Object type = nfonData.remove(PROPERTY_TYPE);
		if (type != null) 
		{
			this.m_type = (IdentifierType)type;
		}
	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other) return true;
		
		if (other != null && other instanceof TypedIdentifier)
		{
			return attributesEquals((TypedIdentifier)other, true);
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other) return true;
		
		if (other != null && other instanceof TypedIdentifier)
		{
			return attributesEquals((TypedIdentifier)other, false);
		}
		else
		{
			return false;
		}
	}

	protected boolean attributesEquals(TypedIdentifier other, boolean strictEquals)
	{
		// Identifier is compared before type, and both must match before the base attributes are
		// checked.
		if (!CompareHelper.strictOrLooseEquals(m_identifier, other.m_identifier, strictEquals)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strictEquals)) return false;
		return super.attributesEquals(other, strictEquals);
	}

	public void setIdentifier(String value)
	{
		// Assigns directly, so nothing records the change.
		this.m_identifier = value; 
	}

	public String getIdentifier()
	{
		return this.m_identifier; 
	}

	public void setType(IdentifierType value)
	{
		this.m_type = value; 
	}

	public IdentifierType getType()
	{
		return this.m_type; 
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
	{
		// Null fields are skipped, so a round trip through the map constructor leaves them null
		// again.
		if (m_identifier != null)
		{
			nfon.serializeValue("identifier", m_identifier);
		}
		if (m_type != null)
		{
			nfon.serializeValue("type", m_type);
		}
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
	{
		nfon.serializeValue("@type", "n4.metacompany.util.TypedIdentifier");
		serializeToNFON(nfon);
	}

}
