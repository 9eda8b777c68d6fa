/*
 * Narrows a goods log entry search to quantity reconciliation increases by handing that type name
 * to the parent constructor. Conditions are added with the inherited match methods; these return
 * the parent type, so chained calls yield a SearchableGoodsLogEntry reference.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryInventoryQuantityReconciliationIncrease extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181130130146957L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryInventoryQuantityReconciliationIncrease()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryInventoryQuantityReconciliationIncrease");
	}
	
	protected SearchableGoodsLogEntryInventoryQuantityReconciliationIncrease(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryInventoryQuantityReconciliationIncrease(SearchableGoodsLogEntryInventoryQuantityReconciliationIncrease searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		// Copies as this subclass, keeping the type.
		return new SearchableGoodsLogEntryInventoryQuantityReconciliationIncrease(this, level);
	}
	

}
