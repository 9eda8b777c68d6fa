/*
 * Search on inventory transfer out log entries, identified by the type name sent to
 * SearchableGoodsLogEntry. Filtering uses the parent's match methods, and clones are rebuilt as
 * this subclass so they keep that type name.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryInventoryTransferOut extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 201811301301469573L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryInventoryTransferOut()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryInventoryTransferOut");
	}
	
	protected SearchableGoodsLogEntryInventoryTransferOut(String type)
	{
		super(type);
	}

	// Called by _createClone below with the clone level.
	protected SearchableGoodsLogEntryInventoryTransferOut(SearchableGoodsLogEntryInventoryTransferOut searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryInventoryTransferOut(this, level);
	}
	

}
