/*
 * Search descriptor for purchase log entries. The no-argument constructor fixes the type name,
 * conditions such as recipientOrSender or monetaryValue are added through the inherited match
 * methods, and cloning keeps this subclass.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryPurchase extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 201811301301469563L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryPurchase()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryPurchase");
	}
	
	// For subclasses supplying their own type name.
	protected SearchableGoodsLogEntryPurchase(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryPurchase(SearchableGoodsLogEntryPurchase searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryPurchase(this, level);
	}
	

}
