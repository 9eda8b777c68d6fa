/*
 * A typed reference to a SignUpDepartment: its constructors forward to IDORef, and cloning
 * produces another SignUpDepartmentDORef so that copies keep the concrete type.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class SignUpDepartmentDORef extends IDORef<PersistableDataObject, SignUpDepartment>
{
	private static final long serialVersionUID = 20170531175353719L;

	public SignUpDepartmentDORef()
	{
		super();
	}

	public SignUpDepartmentDORef(SignUpDepartment value, DisplayInfo docuDisplayInfo,
			DisplayInfo displayInfo, N4URI uri)
	{
		super(value, docuDisplayInfo, displayInfo, uri);
	}

	/**
	 * Copy constructor used by _createClone, and cloneMode is passed straight to the superclass.
	 */
	protected SignUpDepartmentDORef(SignUpDepartmentDORef orig, int cloneMode)
	{
		super(orig, cloneMode);
	}

	/**
	 * Overridden so that cloning returns a SignUpDepartmentDORef rather than a plain DORef.
	 */
	@Override
	protected DORef<SignUpDepartment> _createClone(int cloneMode)
	{
		return new SignUpDepartmentDORef(this, cloneMode);
	}
}
