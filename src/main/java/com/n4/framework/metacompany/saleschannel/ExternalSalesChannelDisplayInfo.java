package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

//class ExternalSalesChannelDisplayInfo: the type and active flag of SalesChannelDisplayInfo, so that a
//SalesChannelDORef of an external channel reads it
public class ExternalSalesChannelDisplayInfo extends SalesChannelDisplayInfo
{

	// static variables
	private static final long serialVersionUID = 20170908154523210L;

	// constructors
	public ExternalSalesChannelDisplayInfo()
	{
		super();
	}

	// EMBEDDED INSTANCE

	public ExternalSalesChannelDisplayInfo(Map<String, Object> copyMembers)
	{
		super(copyMembers);
	}

	// toNFON()
	@Override
	public void toNFON(@SuppressWarnings("rawtypes") final SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// The "@type" tag is written before any field.
		serializer.serializeValue("@type", "n4.metacompany.saleschannel.ExternalSalesChannelDisplayInfo");
		serializeToNFON(serializer);
	}

}
