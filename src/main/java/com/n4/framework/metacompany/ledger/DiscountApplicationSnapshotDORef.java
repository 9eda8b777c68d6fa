/*
 * Typed reference to a DiscountApplicationSnapshot: its constructors pass everything to IDORef
 * unchanged. DiscountApplicationSnapshot.getDiscountApplicationSnapshotDOReference requests a
 * reference with this class and casts the result to it.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a {@link DiscountApplicationSnapshot}.
 */
public class DiscountApplicationSnapshotDORef extends IDORef<PersistableDataObject, DiscountApplicationSnapshot>
{
	private static final long serialVersionUID = 20171109194924405L;
	
	public DiscountApplicationSnapshotDORef()
	{
		super();
	}
	
	/**
	 * All four arguments go to IDORef as given; this class adds no checks or fields of its own.
	 */
	public DiscountApplicationSnapshotDORef(DiscountApplicationSnapshot dataObject, DisplayInfo dataObjectDisplayInfo, DisplayInfo dataObjectVersionDisplayInfo, N4URI dataSourceURI)
	{
		super(dataObject, dataObjectDisplayInfo, dataObjectVersionDisplayInfo, dataSourceURI);
	}
	
	/**
	 * @param original the reference to copy
	 * @param cloneMode the clone mode
	 */
	protected DiscountApplicationSnapshotDORef(DiscountApplicationSnapshotDORef original, int cloneMode)
	{
		super(original, cloneMode);
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.n4.framework.model.DORef#_createClone(int)
	 */
	@Override
	protected DORef<DiscountApplicationSnapshot> _createClone(int cloneMode)
	{
		// Building the copy through the copy constructor gives the clone this concrete class.
		return new DiscountApplicationSnapshotDORef(this, cloneMode);
	}
}
