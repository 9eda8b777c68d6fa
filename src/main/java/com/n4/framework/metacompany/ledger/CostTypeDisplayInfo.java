package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display info of a {@link CostType}.
 */
public class CostTypeDisplayInfo extends DisplayInfo
{
	private static final long serialVersionUID = 201702231549535983L;
	
	
	// Constructors
	public CostTypeDisplayInfo()
	{
		super();
	}
	
	@SuppressWarnings("unchecked")
	public CostTypeDisplayInfo(Map<String, Object> valueMap)
	{
		super(valueMap);
	}
	
	/**
	 * Serializes the properties to NFON.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// Adds no properties; only the base class writes anything.
		super.serializeToNFON(serializer);
	}

	/**
	 * Serializes the type tag followed by the properties.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// The type tag is written before any property, and its name drops the com.n4.framework
		// prefix of the Java package.
		serializer.<String> serializeValue("@type",
				"n4.metacompany.ledger.CostTypeDisplayInfo");
		serializeToNFON(serializer);
	}
	
}
