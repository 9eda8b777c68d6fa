package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * DisplayInfo for {@link OrganizationLicense}
 *
 */
public class OrganizationLicenseDisplayInfo extends DisplayInfo
{
	private static final long serialVersionUID = 20200722105233195L;

	/**
	 * Default constructor
	 */
	public OrganizationLicenseDisplayInfo()
	{
		super();
	}

	/**
	 * Constructor for creating
	 */
	public OrganizationLicenseDisplayInfo(Map<String, Object> properties /* properties */)
	{
		super(properties /* superProperties */);
	}

	/**
	 * Method for serializing the content to NFON. Should be overridden only in sub classes.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer /* serializer */) throws IOException
	{
		// There are no own fields, so the output is exactly what the superclass writes.
		super.serializeToNFON(serializer /* superSerializer */);
	}

	@Override // SupportsNFON
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer /* serializer */) throws IOException
	{
		// The type tag is written before any superclass field.
		serializer.serializeValue("@type", "n4.businessfunctions.licenses.OrganizationLicenseDisplayInfo");
		serializeToNFON(serializer /* superSerializer */);
	}
}
