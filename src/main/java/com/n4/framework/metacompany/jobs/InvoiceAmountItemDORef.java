/*
 * Reference type for InvoiceAmountItem, built empty, from an item with short and detailed display
 * info plus a URI, or as a clone; all state handling is delegated to IDORef.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class InvoiceAmountItemDORef extends IDORef<PersistableDataObject, InvoiceAmountItem>
{
	private static final long serialVersionUID = 20170428120156811L;

	public InvoiceAmountItemDORef()
	{
		super();
	}
	
	public InvoiceAmountItemDORef(InvoiceAmountItem dis, DisplayInfo displayInfo, DisplayInfo detailedDisplayInfo, N4URI uri)
	{
		super(dis, displayInfo, detailedDisplayInfo, uri);
	}
	
	protected InvoiceAmountItemDORef(InvoiceAmountItemDORef orig, int mode)
	{
		super(orig, mode);
	}

	/**
	 * Returns this subclass so a clone keeps the concrete reference type.
	 */
	@Override
	protected DORef<InvoiceAmountItem> _createClone(int mode)
	{
		return new InvoiceAmountItemDORef(this, mode);
	}
	
}
