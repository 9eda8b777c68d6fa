/*
 * Holds one access-data type as a property object that can be built from a map, cloned, compared
 * strictly or loosely, and written to NFON. Constructors pass the value through checkProperty.
 * setType calls checkImmutable and then checkAndSetChangedValue, which performs the write. Output
 * is the type tag, then the type when set, then the superclass fields.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AccessData extends SimpleDataObject implements SupportsNFON
{

	private static final long serialVersionUID = 20170622175522739L;

	/**
	 * Key shared by the map constructor and serializeToNFON, so reading and writing use the same
	 * name.
	 */
	protected static final String PROPERTY_TYPE = "type";
	@NFON_READ private AccessDataType m_type;

	/**
	 * Public no-arg constructor used for reflection if instantiating objects.
	 */
	public AccessData()
	{
	}

	/**
	 * Public constructor without any optional arguments
	 */
	public AccessData(AccessDataType type)
	{
		// A null type leaves m_type unset rather than passing null to checkProperty.
		if (type != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}

	/**
	 * Clone constructor for AccessData
	 */
	protected AccessData(AccessData prototype, int cloneMode)
	{
		super(prototype, cloneMode);
		m_type = prototype.m_type;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new AccessData(this, cloneMode);
	}

	/**
	 * Constructor for AccessData based on Map-instance
	 */
	@SuppressWarnings("unchecked")
	public AccessData(Map<String, Object> jsonMap)
	{
		super(jsonMap);
		// The superclass has already consumed its keys, so an empty map skips the lookup here.
		if (jsonMap.isEmpty())
			return;

		// The key is removed from the caller's map, and the value must already be an
		// AccessDataType; a string such as "FTP" fails the cast.
		Object propType = jsonMap.remove(PROPERTY_TYPE);
		if (propType != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, null, (AccessDataType) propType);
		}

	}

	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || !(o instanceof AccessData))
			return false;

		return attributesEquals((AccessData) o, true);
	}

	@Override
	public boolean looseEquals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || !(o instanceof AccessData))
			return false;

		return attributesEquals((AccessData) o, false);
	}

	protected boolean attributesEquals(AccessData o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_type, o.m_type, strict))
		{
			return false;
		}

		return super.attributesEquals(o, strict);
	}

	/**
	 * Property setter for type
	 */
	public void setType(AccessDataType type)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, m_propType -> m_type = m_propType);
	}

	/**
	 * Property getter for type
	 */
	public AccessDataType getType()
	{
		return m_type;
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		if (m_type != null)
		{
			api.serializeValue(PROPERTY_TYPE, m_type);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		api.serializeValue("@type", "n4.devices.AccessData");

        serializeToNFON(api);
	}
}
