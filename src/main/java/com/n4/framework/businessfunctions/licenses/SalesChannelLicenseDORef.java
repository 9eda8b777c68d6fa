/*
 * Typed reference to a SalesChannelLicense, the class SalesChannelLicense passes to
 * _getDOReference. It keeps no state of its own: fetch always returns a failed promise, and
 * getDisplayInfo narrows the base display info to the license-specific type.
 */
package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * The object reference that is used when referencing a object of type {@link SalesChannelLicense}.
 */
public class SalesChannelLicenseDORef extends PDORef<SalesChannelLicense>
{
	private static final long serialVersionUID = 20200505143722780L;
	
	public SalesChannelLicenseDORef()
	{
		super();		
	}

	public SalesChannelLicenseDORef(SalesChannelLicense target, DisplayInfo displayInfo, N4URI uri)
	{
		super(target, displayInfo, uri);
	}

	protected SalesChannelLicenseDORef(SalesChannelLicenseDORef org, int cloneLevel)
	{
		super(org, cloneLevel);
	}
	
	@Override
	public Promise<SalesChannelLicense,?> fetch()
	{
		// Never loads the target; every call gets a failure promise with this message.
		return Promise.failure("PDO has no read access");
	}
	
	@Override
	public SalesChannelLicenseDisplayInfo getDisplayInfo()
	{
		// Throws ClassCastException if the stored display info is not a
		// SalesChannelLicenseDisplayInfo.
		return (SalesChannelLicenseDisplayInfo)super.getDisplayInfo();
	}
	
	@Override
	protected DORef<SalesChannelLicense> _createClone(int cloneLevel)
	{
		return new SalesChannelLicenseDORef(this, cloneLevel);
	}

}
