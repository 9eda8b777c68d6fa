/*
 * Typed reference to a MarkupApplicationSnapshot, built by the snapshot's reference getters. Every
 * constructor passes its arguments straight to IDORef and adds no state.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class MarkupApplicationSnapshotDORef extends IDORef<PersistableDataObject,MarkupApplicationSnapshot> {

	private static final long serialVersionUID = 20200616180723837L;

	public MarkupApplicationSnapshotDORef()
	{
		super();
	}

	public MarkupApplicationSnapshotDORef( MarkupApplicationSnapshot snapshot, DisplayInfo displayInfo,
								   DisplayInfo shortDisplayInfo,
								   N4URI location )
	{
		super( snapshot, displayInfo, shortDisplayInfo, location );
	}

	protected MarkupApplicationSnapshotDORef( MarkupApplicationSnapshotDORef toCopy, int cloneMode )
	{
		super( toCopy, cloneMode );
	}

	@Override
	protected MarkupApplicationSnapshotDORef _createClone(int cloneMode)
	{
		// Cloning goes through the copy constructor, so the clone keeps this concrete reference
		// type.
		return new MarkupApplicationSnapshotDORef( this, cloneMode );
	}
}
