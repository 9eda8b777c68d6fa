package com.n4.framework.metacompany.recurrences;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 *
 * DisplayInfo-Objekt
 *
 *
 * This info is derived from the {@linkplain RecurringObject} type's metadata and maintained by the system.
 */
public class RecurringObjectDisplayInfo extends DisplayInfo
{
	/**
	 * Changing this value breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = 201702231549538773L;
	
	/**
	 * Property: {@code occurrencePdoType}. The type name of the PDO, which
	 * is used for Occurrence Event
	 */
	@NFON_READ
	private String m_occurrencePdoType;
	
	/**
	 * Default constructor.
	 */
	public RecurringObjectDisplayInfo()
	{
		super();
	}
	
	/**
	 * Constructor creates an object instance from NFON or NJSON.
	 * 
	 * @param argumentsMap
	 *            values to create a new instance form, not {@code null}, modifiable.
	 */
	public RecurringObjectDisplayInfo(Map<String, Object> argumentsMap)
	{
		// The superclass reads the map first. An empty map returns early and leaves
		// occurrencePdoType null.
		super(argumentsMap);
		if (argumentsMap.isEmpty())
		{
			return;
		}
		// This literal key must match RecurringObject's occurrencePdoType property name. The key
		// is removed once read, and a non-String value throws ClassCastException.
		Object occurrencePdoType = argumentsMap.remove("occurrencePdoType");
		if (occurrencePdoType != null)
			m_occurrencePdoType = (String) occurrencePdoType;
	}
	
	/**
	 * Sets occurrencePdoType.
	 * 
	 * @param paramOccurrencePdoType
	 *            The type name of the PDO, which
	 * is used for Occurrence Event
	 */
	public void setOccurrencePdoType(String paramOccurrencePdoType)
	{
		// This assigns the field directly, with no immutability check and no change tracking.
		m_occurrencePdoType = paramOccurrencePdoType;
	}
	
	/**
	 * Returns occurrencePdoType.
	 * 
	 * @return The type name of the PDO, which
	 * is used for Occurrence Event
	 */
	public String getOccurrencePdoType()
	{
		return m_occurrencePdoType;
	}
	
	
	// ---------- serialization ----------
	
	/* (non-Javadoc)
	 * @see com.n4.framework.model.DisplayInfo#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
	{
		// A null value is left out and reads back as null. The property is written before the
		// superclass's properties.
		if (m_occurrencePdoType != null)
			serializerAPI.serializeValue("occurrencePdoType", m_occurrencePdoType);
		
		super.serializeToNFON(serializerAPI);
	}
	
	/* (non-Javadoc)
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
	{
		// "@type" is written before all properties.
		serializerAPI.serializeValue("@type", "n4.metacompany.recurrences.RecurringObjectDisplayInfo");
		serializeToNFON(serializerAPI);
	}
	
}
