/*
 * Display info subtype for user access levels that adds no fields. It differs from DisplayInfo
 * only in the type tag that toNFON writes.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display information for an entities access level for a userAgent.
 * 
 *
 */
public class UserAccessLevelDisplayInfo extends DisplayInfo
{
	private static final long serialVersionUID = 201906251555242753L;

	public UserAccessLevelDisplayInfo()
	{
		super();
	}

	public UserAccessLevelDisplayInfo(Map<String, Object> map)
	{
		super(map);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException
	{

		// There are no own properties, so serialization is left entirely to DisplayInfo.
		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException
	{
		// The type tag is written before delegating, so it comes ahead of every property.
		nfonSerializer.serializeValue("@type", "n4.metacompany.organizationfiles.UserAccessLevelDisplayInfo");
		this.serializeToNFON(nfonSerializer);
	}

}
