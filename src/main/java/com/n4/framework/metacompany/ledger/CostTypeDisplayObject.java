/*
 * Display object for a cost type, carrying an optional number and description on top of
 * DisplayObject. It is filled from a value map or plain setters. toNFON writes the type tag, then
 * these properties, then defers to the base class.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display object of a {@link CostType}.
 */
public class CostTypeDisplayObject extends DisplayObject
{
	private static final long serialVersionUID = 20170223154953598L;
	
	
	// Constructors
	public CostTypeDisplayObject()
	{
		super();
	}
	
	@SuppressWarnings("unchecked")
	public CostTypeDisplayObject(Map<String, Object> valueMap)
	{
		super(valueMap);
		// An empty map leaves both fields null.
		if (valueMap.isEmpty())
		{
			return;
		}
		// Settable properties
		Object boxed;
		// Keys are literals matching the names used in serializeToNFON.
		boxed = valueMap.remove("nr");
		if (boxed != null)
		{
			// Assigned directly without checkProperty; the setters are likewise unchecked.
			m_nr = (Long)boxed;
		}
		boxed = valueMap.remove("description");
		if (boxed != null)
		{
			m_description = (String)boxed;
		}
	}
	
	// Property setters and getters
	public void setNr(Long nr)
	{
		m_nr = nr;
	}
	
	public Long getNr()
	{
		return m_nr;
	}
	
	public void setDescription(String description)
	{
		m_description = description;
	}
	
	public String getDescription()
	{
		return m_description;
	}
	
	/**
	 * Serializes the properties to NFON.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are omitted from the output.
		final Long _nr = m_nr;
		if(_nr != null){
			serializer.<Long> serializeValue("nr", _nr);
		}

		final String _description = m_description;
		if(_description != null){
			serializer.<String> serializeValue("description", _description);
		}

		super.serializeToNFON(serializer);
	}

	/**
	 * Serializes the type tag followed by the properties.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// The tag comes first, so it precedes all property values in the output.
		serializer.<String> serializeValue("@type",
				"n4.metacompany.ledger.CostTypeDisplayObject");
		serializeToNFON(serializer);
	}

	// Property members
	@NFON_READ
	private Long m_nr;
	@NFON_READ
	private String m_description;

	
}
