/*
 * Typed reference to an AddressExtension, built when AddressExtension passes this class to
 * _getDOReference. Its constructors only forward to IDORef, and _createClone returns this same
 * class so a cloned reference keeps its concrete type.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class AddressExtensionDORef 
	extends IDORef<PersistableDataObject,AddressExtension>
{
	private static final long serialVersionUID = 20170829141647674L;

	public AddressExtensionDORef()
	{
	}

	public AddressExtensionDORef( AddressExtension dataObject, DisplayInfo di, DisplayInfo localDisplayInfo, N4URI n4URI )
	{
		super( dataObject, di, localDisplayInfo, n4URI );
	}

	protected AddressExtensionDORef( AddressExtensionDORef orig, int cloneLevel )
	{
		super( orig, cloneLevel );
	}

	@Override
	protected DORef<AddressExtension> _createClone( int cloneLevel )
	{
		return new AddressExtensionDORef( this, cloneLevel );
	}
	
}
