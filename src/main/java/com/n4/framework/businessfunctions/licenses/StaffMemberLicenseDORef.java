/*
 * Typed reference to a StaffMemberLicense, the class StaffMemberLicense passes to _getDOReference.
 * It keeps no state of its own: fetch always returns a failed promise, and getDisplayInfo narrows
 * the base display info to the license-specific type.
 */
package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * The object reference that is used when referencing a object of type {@link StaffMemberLicense}.
 */
public class StaffMemberLicenseDORef extends PDORef<StaffMemberLicense>
{
	private static final long serialVersionUID = 20200313171623782L;

	public StaffMemberLicenseDORef()
	{
		super();
	}

	public StaffMemberLicenseDORef(StaffMemberLicense target, DisplayInfo displayInfo, N4URI uri)
	{
		super(target, displayInfo, uri);
	}

	protected StaffMemberLicenseDORef(StaffMemberLicenseDORef org, int cloneLevel)
	{
		super(org, cloneLevel);
	}

	@Override
	public Promise<StaffMemberLicense,?> fetch()
	{
		// Never loads the target; every call gets a failure promise with this message.
		return Promise.failure("PDO has no read access");
	}

	@Override
	public StaffMemberLicenseDisplayInfo getDisplayInfo()
	{
		// Throws ClassCastException if the stored display info is not a
		// StaffMemberLicenseDisplayInfo.
		return (StaffMemberLicenseDisplayInfo)super.getDisplayInfo();
	}

	@Override
	protected DORef<StaffMemberLicense> _createClone(int cloneLevel)
	{
		return new StaffMemberLicenseDORef(this, cloneLevel);
	}

}
