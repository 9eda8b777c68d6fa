/*
 * Typed reference to a StoredValueAccountInfo that adds no state. Both public constructors and the
 * cloning constructor forward their arguments unchanged to IDORef, and StoredValueAccountInfo
 * passes this class to _getDOReference when it builds its references.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class StoredValueAccountInfoDORef extends IDORef<PersistableDataObject, StoredValueAccountInfo>
{
	private static final long serialVersionUID = 20171207185520756L;

	/* ********************************************************************************************************* */
	/* **** Constructor Area ************************************************************************************ */
	/* ********************************************************************************************************* */
	
	/**
	  * Primary constructor
	  */
	public StoredValueAccountInfoDORef()	{
		super();
	}

	public StoredValueAccountInfoDORef(StoredValueAccountInfo referencedObject, DisplayInfo relatedTo, DisplayInfo itemDisplay, N4URI uri)
	{
		// Forwards the referenced object, the two display infos and the URI to IDORef in the same
		// order.
		super(referencedObject, relatedTo, itemDisplay, uri);
	}


	/* ********************************************************************************************************* */
	/* **** Cloning Constructor Area **************************************************************************** */
	/* ********************************************************************************************************* */

	/**
	  * Cloning constructor for use when cloning
	  */
	protected StoredValueAccountInfoDORef(StoredValueAccountInfoDORef other, int flags) {
		super(other, flags);
	}

	@Override
	protected DORef<StoredValueAccountInfo> _createClone(int flags) {
		// Cloning yields this concrete class instead of a plain DORef, so the copy keeps its
		// specific reference type.
		return new StoredValueAccountInfoDORef(this, flags);
	}

}
