package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.N4Environment;
import com.n4.framework.businessfunctions.LicensedBusinessFunction;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * License for an organization
 *
 */

public class OrganizationLicense extends License implements SupportsNFON
{
	private static final long serialVersionUID = 20200722105233196L;
	/**
	 * This map is static and shared by all instances. It is filled once at class load with FALSE
	 * for both flags.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	static
	{
		s_platformDefaultValues.put(PROPERTY_ISCANCELED, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_ISSUSPENDED, Boolean.FALSE);
	}

	/**
	 * Default constructor
	 */
	public OrganizationLicense()
	{
	}

	/**
	 * Creating constructor
	 */
	public OrganizationLicense(PDORef<LicensedBusinessFunction> function /* function */, DateTime startDate /* startDate */)
	{
		super(function /* function */, startDate /* startDate */);
	}

	/**
	 * Constructor for cloning
	 */
	protected OrganizationLicense(OrganizationLicense source /* organizationLicense */, int cloneMode)
	{
		super(source /* superClass */, cloneMode);
	}

	/**
	 * Create copy
	 */
	@Override // com.n4.framework.model.N4Object
	protected N4Object _createClone(int cloneMode)
	{
		// Cloning through the copy constructor keeps the OrganizationLicense type.
		return new OrganizationLicense(this, cloneMode);
	}

	/**
	 * Constructor for creating
	 */
	public OrganizationLicense(Map<String, Object> properties /* properties */)
	{
		// All reading is done by License, because this class adds no properties of its own.
		super(properties /* superProperties */);
	}

	/**
	 * Strict equality of two organizationLicenses
	 *
	 * @param other comparison object
	 * @return true, if equal
	 */
	@Override // com.n4.framework.model.N4Object
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		// check, if other is a compatible object
		if (other != null && other instanceof OrganizationLicense)
		{
			// Only another OrganizationLicense can compare equal here, while License.strictEquals
			// accepts any License.
			return attributesEquals((OrganizationLicense) other, true /* strict */);
		}
		return false;
	}

	/**
	 * Strict or loose equality of two organizationLicenses
	 *
	 * @param other comparison object
	 * @param strict whether to do strict comparison
	 * @return true, if equal
	 */
	protected boolean attributesEquals(OrganizationLicense other /* organizationLicense */, boolean strict)
	{
		// There are no own fields, so equality is exactly that of License.
		return super.attributesEquals(other /* superOther */, strict);
	}

	/**
	 * Creates a display info for this object
	 *
	 */
	@Override // com.n4.framework.model.N4Object
	protected DisplayInfo _createDisplayInfo()
	{
		/** Code for simple value types */
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.businessfunctions.licenses.OrganizationLicense##DisplayInfo", this /* inputData */,
				true /* clone */, null /* formParameters */);
	}

	/**
	 * Creates a PDO reference for this object
	 *
	 */
	@Override // com.n4.framework.model.PersistableDataObject
	public PDORef<OrganizationLicense> getDOReference(boolean create)
	{
		// This returns the subtype reference. getOrganizationLicenseDOReference requests the same
		// class, so its cast matches.
		return _getDOReference(OrganizationLicenseDORef.class, create);
	}

	/**
	 * Creates a PDO reference to this object
	 * 
	 */
	public OrganizationLicenseDORef getOrganizationLicenseDOReference(boolean create)
	{
		return (OrganizationLicenseDORef) _getDOReference(OrganizationLicenseDORef.class, create);
	}

	@Override
	public N4URI getTargetURI()
	{
		// The type segment differs from the one in License and must match getTypeShortName and
		// getN4URI.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "businessfunctions_organizationlicense", getID());
	}

	/**
	 * Returns the N4 URI for all the objects of its type within current context.
	 *
	 * @return built N4 URI
	 */
	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/businessfunctions_organizationlicense";
	}

	/**
	 * Method for serializing the content to NFON. Should be overridden only in sub classes.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer /* serializer */) throws IOException
	{
		super.serializeToNFON(serializer /* superSerializer */);
	}

	@Override // SupportsNFON
	public void toNFON(NFONSerializerAPI serializer /* serializer */) throws IOException
	{
		// The type tag is written before any field from License.
		serializer.serializeValue("@type", "n4.businessfunctions.licenses.OrganizationLicense");
		serializeToNFON(serializer /* superSerializer */);
	}

	@Override // com.n4.framework.model.PersistableDataObject
	protected String getTypeShortName()
	{
		return "businessfunctions_organizationlicense";
	}
}
