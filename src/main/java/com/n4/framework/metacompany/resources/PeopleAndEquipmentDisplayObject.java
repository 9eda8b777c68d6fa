/*
 * Display object that holds a resource reference and a quantity. The map constructor takes both
 * values out of the given map, and the setters store them directly. NFON output writes @type, then
 * resource and quantity when non-null, then the DisplayObject fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

public class PeopleAndEquipmentDisplayObject extends DisplayObject
{
	static private final long serialVersionUID = 20170223154953939l;
	
	
	@NFON_READ
	private AbstractResourceRef m_resource;

	@NFON_READ
	private Quantity<?> m_quantity;
	
	public PeopleAndEquipmentDisplayObject()
	{
	
	}
	
	/**
	 * Removes the resource and quantity keys after super(collection) has run. No checkProperty is
	 * involved: values are cast and assigned as they are, so a wrong type throws
	 * ClassCastException.
	 */
	public PeopleAndEquipmentDisplayObject(Map<String, Object> collection)
	{
		super(collection);
		
		if ( collection.isEmpty() )
		{
			return;
		}
				
		Object valueResource = collection.remove("resource");
		if ( valueResource != null )
		{
			m_resource = (AbstractResourceRef)valueResource;
		}
		
		Object valueQuantity = collection.remove("quantity");
		if ( valueQuantity != null )
		{
			m_quantity = (Quantity<?>) valueQuantity;
		}
	}

	
	/**
	 * Plain assignment, with no immutability check and no change tracking, unlike the
	 * PeopleAndEquipment setters.
	 */
	public void setResource(AbstractResourceRef m_resource)
	{
		this.m_resource = m_resource;
	}


	public AbstractResourceRef getResource()
	{
		return this.m_resource;
	}

	public void setQuantity(Quantity<?> quantity)
	{
		this.m_quantity = quantity;
	}


	public Quantity<?> getQuantity()
	{
		return this.m_quantity;
	}

	
	
	@Override
	protected	void		serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are left out, so a display object with only a quantity writes just quantity
		// before the superclass fields.
		if ( m_resource != null )
		{
			serializer.serializeValue("resource", m_resource);
		}
		
		if ( m_quantity != null )
		{
			serializer.serializeValue("quantity", m_quantity);
		}
		
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.resources.PeopleAndEquipmentDisplayObject");
			
		PeopleAndEquipmentDisplayObject.this.serializeToNFON(serializer);
	}
}
