/*
 * Goods log entry search for inventory transfers in. The no-argument constructor fixes the type
 * name, the inherited match methods push value conditions onto m_conditions, and _createClone
 * copies through the protected copy constructor.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryInventoryTransferIn extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181130130146957L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryInventoryTransferIn()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryInventoryTransferIn");
	}
	
	// For subclasses that supply their own type name.
	protected SearchableGoodsLogEntryInventoryTransferIn(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryInventoryTransferIn(SearchableGoodsLogEntryInventoryTransferIn searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryInventoryTransferIn(this, level);
	}
	

}
