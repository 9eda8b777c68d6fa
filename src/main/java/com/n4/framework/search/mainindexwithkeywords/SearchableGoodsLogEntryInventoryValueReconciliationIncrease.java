/*
 * Limits a goods log entry search to inventory value reconciliation increases by passing that type
 * name to the parent. Conditions such as monetary value or quantity are added with the inherited
 * match methods, which push them onto m_conditions.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryInventoryValueReconciliationIncrease extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181130130146957L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryInventoryValueReconciliationIncrease()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryInventoryValueReconciliationIncrease");
	}
	
	protected SearchableGoodsLogEntryInventoryValueReconciliationIncrease(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryInventoryValueReconciliationIncrease(SearchableGoodsLogEntryInventoryValueReconciliationIncrease searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		// Copies as this subclass to keep the type.
		return new SearchableGoodsLogEntryInventoryValueReconciliationIncrease(this, level);
	}
	

}
