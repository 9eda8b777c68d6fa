/*
 * Models a license held by one staff member, adding a single PDORef to an IndividualContact,
 * m_staffMember, to the License base. Instances come from the empty constructor, from a
 * contact/business-function/date triple, from an attribute map, or from cloning. Changes go
 * through checkImmutable and then checkAndSetChangedValue. The field is included in equality,
 * clones and NFON output, and the object is addressed by an organization-space URI and referenced
 * through StaffMemberLicenseDORef.
 */
package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class StaffMemberLicense extends License implements SupportsNFON {


	private static final long serialVersionUID = 20200313171623785L;

	/**
	 * Maps isCanceled and isSuspended to Boolean.FALSE, filled once by the static block when the
	 * class loads.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<String, Object>();

	static
	{
		s_platformDefaultValues.put( "isCanceled", Boolean.FALSE );
		s_platformDefaultValues.put( "isSuspended", Boolean.FALSE );
	}

	protected static final String PROPERTY_STAFFMEMBER = "staffMember";

	@NFON_READ
	private PDORef<com.n4.framework.metacompany.contacts.IndividualContact> m_staffMember;

	public StaffMemberLicense()
	{
		super();
	}

	public StaffMemberLicense(PDORef<com.n4.framework.metacompany.contacts.IndividualContact> staffMember, PDORef<com.n4.framework.businessfunctions.LicensedBusinessFunction> license, DateTime licenseDate)
	{
		super(license, licenseDate);
		if ( staffMember != null ) {
			// Reached only for a non-null staffMember; a null argument leaves the field unset.
			m_staffMember = checkProperty(PROPERTY_STAFFMEMBER, m_staffMember, staffMember );
		}
	}

	protected StaffMemberLicense(StaffMemberLicense org, int cloneLevel)
	{
		super(org, cloneLevel);
		// Copies the reference only, so original and clone share one PDORef instance whatever the
		// cloneLevel.
		m_staffMember = org.m_staffMember;
	}

	@Override
	protected N4Object _createClone(int cloneLevel)
	{
		return new StaffMemberLicense(this, cloneLevel);
	}

	//
	//Constructor from an attribute map
	//
	public StaffMemberLicense(Map<String,Object> attrValues)
	{
		super(attrValues);
		// An empty map returns right after the base constructor, leaving the staff member null.
		if (attrValues.isEmpty())
			return;

		// remove takes the entry out of the caller's map; a value that is not a PDORef throws
		// ClassCastException at the cast below.
		Object staffMemberValue = attrValues.remove(PROPERTY_STAFFMEMBER);
		if (staffMemberValue!=null)
		{
			m_staffMember = checkProperty(PROPERTY_STAFFMEMBER, null, (PDORef<com.n4.framework.metacompany.contacts.IndividualContact>)staffMemberValue );
		}
	}

	@Override
	public boolean strictEquals(Object object)
	{
		if ( this == object )
			return true;
		// instanceof also accepts subclasses, and the comparison runs with strict set to true.
		if ((object == null) || !(object instanceof StaffMemberLicense))
			return false;
	    return attributesEquals((StaffMemberLicense)object, true);
	}

	protected boolean attributesEquals(StaffMemberLicense object, boolean strict)
	{
		// The staff member is compared first, so the base License attributes are checked only when
		// it matches.
		if (!CompareHelper.strictOrLooseEquals(m_staffMember, object.m_staffMember, strict))
			return false;
		return super.attributesEquals(object, strict);
	}

	public void setStaffMember(PDORef<com.n4.framework.metacompany.contacts.IndividualContact> staffMember){

		// Runs before the change so an immutable instance rejects it; the lambda is how
		// checkAndSetChangedValue writes the new value into m_staffMember.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STAFFMEMBER, m_staffMember, staffMember,
				staffMemberValue -> m_staffMember = staffMemberValue
				);
	}

	public PDORef<com.n4.framework.metacompany.contacts.IndividualContact> getStaffMember(){
		return m_staffMember;
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.businessfunctions.licenses.StaffMemberLicense##DisplayInfo", this, true, null);
	}

	@Override
	public PDORef<StaffMemberLicense> getDOReference(boolean closeOnly) {

		return _getDOReference(com.n4.framework.businessfunctions.licenses.StaffMemberLicenseDORef.class, closeOnly);
	}

	public StaffMemberLicenseDORef getStaffMemberLicenseDOReference(boolean closeOnly) {

		return (StaffMemberLicenseDORef) _getDOReference(com.n4.framework.businessfunctions.licenses.StaffMemberLicenseDORef.class, closeOnly);
	}


	@Override
	public N4URI getTargetURI() {
		return new N4URI( SpaceType.ORGANIZATION, getSpaceOrg(), "businessfunctions_staffmemberlicense", getID());
	}

	public static String getN4URI()
	{
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/businessfunctions_staffmemberlicense";

	}

	/**
	 * Internal helper to simplify subclass serialization. Sub classes
	 * who want to serialize their own inherited values must override
	 * this method and call their super class method.
	 *
	 * @param serializerAPI	the {@link NFONSerializerAPI}
	 * @throws IOException  if it goes wrong
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException
	{
		// A null staff member is left out, and this field is written before the base class fields.
		if (m_staffMember != null)
			serializerAPI.serializeValue(PROPERTY_STAFFMEMBER, m_staffMember);

		super.serializeToNFON(serializerAPI);
	}

	/**
	 * Writes the NFON representation of this object, starting with its type.
	 *
	 * @param serializerAPI
	 *            The {@link NFONSerializerAPI}.
	 * @throws IOException
	 *             If it goes wrong.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException
	{
		// The type tag goes out before any field.
		serializerAPI.serializeValue("@type", "n4.businessfunctions.licenses.StaffMemberLicense");

		serializeToNFON(serializerAPI);
	}

	@Override
	protected String getTypeShortName() {
		// Must match the type segment used in getTargetURI and getN4URI.
		return "businessfunctions_staffmemberlicense";
	}

}
