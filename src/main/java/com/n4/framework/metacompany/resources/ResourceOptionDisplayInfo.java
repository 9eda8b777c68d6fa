/*
 * Display-info variant for ResourceOption with no fields of its own; serialization writes its type
 * tag, then only what the DisplayInfo superclass serializes.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ResourceOptionDisplayInfo extends DisplayInfo
{
	private static final long serialVersionUID = 201707271252230333L;

	public ResourceOptionDisplayInfo()
	{
		super();
	}

	public ResourceOptionDisplayInfo(Map<String, Object> properties)
	{
		super(properties);
	}

	/**
	 * Adds nothing, so the output equals the superclass serialization.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		api.serializeValue("@type", "n4.metacompany.resources.ResourceOptionDisplayInfo");
		this.serializeToNFON(api);
	}

}
