package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * PDO reference to {@link OrganizationLicense}
 *
 */
public class OrganizationLicenseDORef extends PDORef<OrganizationLicense>
{
	private static final long serialVersionUID = 20200722105233194L;

	/**
	 * Default constructor
	 */
	public OrganizationLicenseDORef()
	{
		super();
	}

	/**
	 * Create constructor
	 */
	public OrganizationLicenseDORef(OrganizationLicense referenceable /* dataObject */, DisplayInfo displayInfo /* displayInfo */, N4URI targetURI /* targetURI */)
	{
		super(referenceable /* dataObject */, displayInfo /* displayInfo */, targetURI /* targetURI */);
	}

	/**
	 * Constructor for cloning
	 */
	protected OrganizationLicenseDORef(OrganizationLicenseDORef source /* organizationLicenseDOREf */, int cloneMode)
	{
		super(source /* superClass */, cloneMode);
	}

	/**
	 * Fetches {@link OrganizationLicense} instances on client side (async)
	 *
	 * @return a promise resolving to the result
	 */
	@Override // com.n4.framework.model.DORef
	public Promise<OrganizationLicense, ?> fetch()
	{
		// This always returns a failed promise, so no OrganizationLicense is ever loaded through
		// this reference.
		return Promise.failure("PDO has no read access");
	}

	@Override // com.n4.framework.model.DORef
	public OrganizationLicenseDisplayInfo getDisplayInfo()
	{
		// The stored display info must be an OrganizationLicenseDisplayInfo. Any other DisplayInfo
		// throws ClassCastException here.
		return (OrganizationLicenseDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * Create copy
	 */
	@Override // com.n4.framework.model.N4Object
	protected DORef<OrganizationLicense> _createClone(int cloneMode)
	{
		// Cloning through the copy constructor keeps the subtype.
		return new OrganizationLicenseDORef(this, cloneMode);
	}
}
