/*
 * Display info that adds no fields. Its only own behaviour is the NFON type tag: toNFON writes
 * @type, and all fields then come from DisplayInfo.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class PeopleAndEquipmentDisplayInfo extends DisplayInfo
{
	static private final long serialVersionUID = 201702231549539383l;
	
	public PeopleAndEquipmentDisplayInfo()
	{
	
	}
	
	public PeopleAndEquipmentDisplayInfo(Map<String, Object> collection)
	{
		super(collection);
	}
	
	@Override
	protected	void		serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// The tag comes first, then the inherited fields.
		serializer.serializeValue("@type", "n4.metacompany.resources.PeopleAndEquipmentDisplayInfo");
			
		PeopleAndEquipmentDisplayInfo.this.serializeToNFON(serializer);
	}
}
