package com.n4.framework.metacompany.groups;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Lightweight related information cached for a {@link Group}
 */
public class GroupDisplayInfo extends DisplayInfo
{
	private static final long serialVersionUID = 20170223154953256L;

	/** Create an empty display info*/
	public GroupDisplayInfo()
	{
		super();
	}

	/** Create a populated display info*/
	public GroupDisplayInfo(Map<String,Object> initialValues)
	{
		super(initialValues);
	}

	/**
	 * Adds no fields of its own and writes only what the parent writes.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		 // 1. This is enough information to reconstruct the class
		serializer.serializeValue("@type", "n4.metacompany.groups.GroupDisplayInfo");

		// 2. Serialize the class data
		serializeToNFON(serializer);
	}
}
