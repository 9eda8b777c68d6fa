/*
 * Goods log entry search for the lost type. The type name goes to the parent constructor,
 * conditions come from the inherited match methods, and cloning rebuilds this subclass through the
 * protected copy constructor.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryLost extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 201811301301469573L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryLost()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryLost");
	}
	
	// For subclasses with their own type name.
	protected SearchableGoodsLogEntryLost(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryLost(SearchableGoodsLogEntryLost searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryLost(this, level);
	}
	

}
