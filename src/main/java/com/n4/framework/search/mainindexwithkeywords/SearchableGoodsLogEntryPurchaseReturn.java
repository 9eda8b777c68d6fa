/*
 * Goods log entry search limited to purchase returns by the type name sent to the parent. The
 * inherited match methods push value conditions, and _createClone copies through the protected
 * copy constructor with the given level.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryPurchaseReturn extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181130130146956L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryPurchaseReturn()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryPurchaseReturn");
	}
	
	// Lets a subclass replace the type name.
	protected SearchableGoodsLogEntryPurchaseReturn(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryPurchaseReturn(SearchableGoodsLogEntryPurchaseReturn searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryPurchaseReturn(this, level);
	}
	

}
