/*
 * Search descriptor for inventory value reconciliation decrease entries. Its type name travels up
 * through SearchableGoodsLogEntry to SearchableLogEntry, the inherited match methods such as
 * matchMonetaryValue add conditions, and cloning keeps this subclass.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryInventoryValueReconciliationDecrease extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 201811301301469573L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryInventoryValueReconciliationDecrease()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryInventoryValueReconciliationDecrease");
	}
	
	// Protected so that a subclass can replace the type name set by the public constructor.
	protected SearchableGoodsLogEntryInventoryValueReconciliationDecrease(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryInventoryValueReconciliationDecrease(SearchableGoodsLogEntryInventoryValueReconciliationDecrease searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryInventoryValueReconciliationDecrease(this, level);
	}
	

}
