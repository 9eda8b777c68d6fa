/*
 * Display object for an external sales channel that holds its type, active flag, price type and
 * price-binding flag, each of which may be null. Values come in through the setters or the map
 * constructor and go out through NFON serialization. That writes a type marker first and then only
 * the fields that are set.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

//class ExternalSalesChannelDisplayObject
public class ExternalSalesChannelDisplayObject extends DisplayObject
{

	// static variables
	private static final long serialVersionUID = 201709081545232103L;

	// instance variables
	@NFON_READ
	private SalesChannelType m_type;

	@NFON_READ
	private Boolean m_active;

	@NFON_READ
	private PriceType m_priceType;

	@NFON_READ
	private Boolean m_priceIsBinding;

	// constructors
	public ExternalSalesChannelDisplayObject()
	{
		super();
	}

	// EMBEDDED INSTANCE

	public ExternalSalesChannelDisplayObject(Map<String, Object> copyMembers)
	{
		super(copyMembers);
		// If the map is already empty once the superclass constructor has run, there is nothing
		// left to read.
		if (copyMembers.isEmpty())
		{
			return;
		}
		Object mapEntry;

		// Each key is removed as it is read, so the caller's map loses the entries consumed here;
		// a missing or null entry leaves the field null, and a value of the wrong type throws
		// ClassCastException.
		mapEntry = copyMembers.remove("type");
		if (mapEntry != null)
			m_type = (SalesChannelType) mapEntry;

		mapEntry = copyMembers.remove("active");
		if (mapEntry != null)
			m_active = (Boolean) mapEntry;

		mapEntry = copyMembers.remove("priceType");
		if (mapEntry != null)
			m_priceType = (PriceType) mapEntry;

		mapEntry = copyMembers.remove("priceIsBinding");
		if (mapEntry != null)
			m_priceIsBinding = (Boolean) mapEntry;

	}

	// setter for m_type
	public void setType(SalesChannelType type)
	{
		m_type = type;
	}

	// getter for m_type
	public SalesChannelType getType()
	{
		return m_type;
	}

	// setter for m_active
	public void setActive(Boolean active)
	{
		m_active = active;
	}

	// getter for m_active
	public Boolean getActive()
	{
		return m_active;
	}

	// setter for m_priceType
	public void setPriceType(PriceType priceType)
	{
		m_priceType = priceType;
	}

	// getter for m_priceType
	public PriceType getPriceType()
	{
		return m_priceType;
	}

	// setter for m_priceIsBinding
	public void setPriceIsBinding(Boolean priceIsBinding)
	{
		m_priceIsBinding = priceIsBinding;
	}

	// getter for m_priceIsBinding
	public Boolean getPriceIsBinding()
	{
		return m_priceIsBinding;
	}

	// toNFON(), serializeToNFON()
	@Override
	protected void serializeToNFON(@SuppressWarnings("rawtypes") final SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are skipped rather than written as null, and this class's fields are written
		// before the superclass adds its own.
		if (m_type != null)
		{
			serializer.serializeValue("type", m_type);
		}
		if (m_active != null)
		{
			serializer.serializeValue("active", m_active);
		}
		if (m_priceType != null)
		{
			serializer.serializeValue("priceType", m_priceType);
		}
		if (m_priceIsBinding != null)
		{
			serializer.serializeValue("priceIsBinding", m_priceIsBinding);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(@SuppressWarnings("rawtypes") final SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// The "@type" marker is written ahead of every field that serializeToNFON produces.
		serializer.serializeValue("@type", "n4.metacompany.saleschannel.ExternalSalesChannelDisplayObject");
		serializeToNFON(serializer);
	}

}
