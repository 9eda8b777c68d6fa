/*
 * Search descriptor for inventory quantity reconciliation decrease entries, built on
 * SearchableGoodsLogEntry. The public constructor passes the type name up, conditions come from
 * the parent's match methods, and cloning goes through the protected copy constructor with the
 * requested level.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryInventoryQuantityReconciliationDecrease extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 201811301301469573L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryInventoryQuantityReconciliationDecrease()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryInventoryQuantityReconciliationDecrease");
	}
	
	// Kept protected so a further subclass can pass its own type name.
	protected SearchableGoodsLogEntryInventoryQuantityReconciliationDecrease(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryInventoryQuantityReconciliationDecrease(SearchableGoodsLogEntryInventoryQuantityReconciliationDecrease searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryInventoryQuantityReconciliationDecrease(this, level);
	}
	

}
