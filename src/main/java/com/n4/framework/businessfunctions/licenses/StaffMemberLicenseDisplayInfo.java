package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display info for StaffMemberLicense. It adds no fields of its own, so all values come from
 * DisplayInfo.
 */
public class StaffMemberLicenseDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20200313171623784L;

	public StaffMemberLicenseDisplayInfo()
	{
		super();
	}

	public StaffMemberLicenseDisplayInfo(Map<String,Object> attrValues)
	{
		super(attrValues);
	}


	/**
	 * Internal helper to simplify subclass serialization. Sub classes
	 * who want to serialize their own inherited values must override
	 * this method and call their super class method.
	 *
	 * @param serializerAPI	the {@link SupportsNFON.NFONSerializerAPI}
	 * @throws IOException  if it goes wrong
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
	{
		// There is nothing of its own to write, so only the inherited values are serialized.
		super.serializeToNFON(serializerAPI);
	}

	/**
	 * Writes the NFON representation of this object, starting with its type.
	 *
	 * @param serializerAPI
	 *            The {@link SupportsNFON.NFONSerializerAPI}.
	 * @throws IOException
	 *             If it goes wrong.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
	{
		// The type tag is written before any property so it comes first in the output.
		serializerAPI.serializeValue("@type", "n4.businessfunctions.licenses.StaffMemberLicenseDisplayInfo");

		serializeToNFON(serializerAPI);
	}

}
