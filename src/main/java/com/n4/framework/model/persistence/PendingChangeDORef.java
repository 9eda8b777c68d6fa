/*
 * Reference type that PendingChange.getDOReference requests by class from _getDOReference. It
 * holds no state of its own. The constructors pass straight to IDORef, and _createClone makes
 * copies keep this subclass.
 */
package com.n4.framework.model.persistence;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class PendingChangeDORef extends IDORef<PersistableDataObject, PendingChange>
{
	private static final long serialVersionUID = 20170214175702952L;
	
	
	public PendingChangeDORef()
	{
		super();
	}
	
	
	public PendingChangeDORef(PendingChange p, DisplayInfo di, DisplayInfo adi, N4URI n4Uri)
	{
		super(p, di, adi, n4Uri);
	}
	
	
	protected PendingChangeDORef(PendingChangeDORef src, int copyDepth)
	{
		super(src, copyDepth);
	}
	
	
	@Override
	protected DORef<PendingChange> _createClone(int copyDepth)
	{
		// Routing the clone through the copy constructor keeps each copy a PendingChangeDORef, not
		// a base reference.
		return new PendingChangeDORef(this, copyDepth);
	}
	
	
}
