package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

//class ExternalSalesChannelDisplayInfo
public class ExternalSalesChannelDisplayInfo extends DisplayInfo
{

	// static variables
	private static final long serialVersionUID = 20170908154523210L;

	// instance variables
	@NFON_READ
	private SalesChannelType m_type;

	@NFON_READ
	private Boolean m_active;

	// constructors
	public ExternalSalesChannelDisplayInfo()
	{
		super();
	}

	// EMBEDDED INSTANCE

	public ExternalSalesChannelDisplayInfo(Map<String, Object> copyMembers)
	{
		super(copyMembers);
		// With an empty map the fields stay null; the base constructor has still run.
		if (copyMembers.isEmpty())
		{
			return;
		}
		Object mapEntry;

		// Entries are removed from the caller's map as they are read. A missing or null entry
		// leaves the field null, and a value of another type throws ClassCastException.
		mapEntry = copyMembers.remove("type");
		if (mapEntry != null)
			m_type = (SalesChannelType) mapEntry;

		mapEntry = copyMembers.remove("active");
		if (mapEntry != null)
			m_active = (Boolean) mapEntry;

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

	// toNFON(), serializeToNFON()
	@Override
	protected void serializeToNFON(@SuppressWarnings("rawtypes") final SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are left out rather than written as null. This class's fields go out before
		// the base class fields.
		if (m_type != null)
		{
			serializer.serializeValue("type", m_type);
		}
		if (m_active != null)
		{
			serializer.serializeValue("active", m_active);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(@SuppressWarnings("rawtypes") final SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// The "@type" tag is written before any field.
		serializer.serializeValue("@type", "n4.metacompany.saleschannel.ExternalSalesChannelDisplayInfo");
		serializeToNFON(serializer);
	}

}
