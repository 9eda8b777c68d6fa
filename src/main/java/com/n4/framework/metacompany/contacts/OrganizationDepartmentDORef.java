/*
 * Gives a typed reference to an OrganizationDepartment. Construction passes straight to IDORef,
 * getDisplayInfo is narrowed to the department display type, and cloning keeps this class.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class OrganizationDepartmentDORef extends IDORef<PersistableDataObject, OrganizationDepartment> {

	private static final long serialVersionUID = 20170214175654055L;

	public OrganizationDepartmentDORef() {
	}

	public OrganizationDepartmentDORef(OrganizationDepartment dataobject, DisplayInfo displayInfo, DisplayInfo reference, N4URI remotecontext) {
		super(dataobject, displayInfo, reference, remotecontext);
	}

	protected OrganizationDepartmentDORef(OrganizationDepartmentDORef organizationdepartmentdoref, int cloneIndex) {
		super(organizationdepartmentdoref, cloneIndex);
	}
	
	/**
	 * The cast assumes the stored display info is an OrganizationDepartmentDisplayInfo. Any other
	 * DisplayInfo subclass throws ClassCastException here, and null passes through unchanged.
	 */
	@Override
	public OrganizationDepartmentDisplayInfo getDisplayInfo() {
		return (OrganizationDepartmentDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * Uses the copy constructor so the clone is still an OrganizationDepartmentDORef.
	 */
	@Override
	protected DORef<OrganizationDepartment> _createClone(int cloneIndex) {
		return new OrganizationDepartmentDORef(this, cloneIndex);
	}

}
