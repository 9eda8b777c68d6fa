/*
 * Typed reference to a CustomerRoleKPI, as produced by CustomerRoleKPI.getDOReference. Every
 * constructor delegates to IDORef, and _createClone goes through the protected copy constructor so
 * that a clone keeps this concrete type.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class CustomerRoleKPIDORef extends IDORef<PersistableDataObject, CustomerRoleKPI>
{
	private static final long serialVersionUID = 20170901152524736L;
	
	public CustomerRoleKPIDORef()
	{
		super();
	}
	
	public CustomerRoleKPIDORef(CustomerRoleKPI target, DisplayInfo displayInfo,
			DisplayInfo descriptionInfo, N4URI uri)
	{
		super(target, displayInfo, descriptionInfo, uri);
	}
	
	protected CustomerRoleKPIDORef(CustomerRoleKPIDORef source, int cloneDepth)
	{
		super(source, cloneDepth);
	}

	@Override
	protected DORef<CustomerRoleKPI> _createClone(int cloneDepth)
	{
		return new CustomerRoleKPIDORef(this, cloneDepth);
	}
}
