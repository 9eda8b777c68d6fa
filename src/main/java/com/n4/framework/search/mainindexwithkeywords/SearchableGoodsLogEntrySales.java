/*
 * Search descriptor for sales log entries. Its type name goes to the parent constructor, filtering
 * uses the inherited match methods, and cloning rebuilds this subclass through the protected copy
 * constructor.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntrySales extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 201811301301469563L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntrySales()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntrySales");
	}
	
	// For subclasses with their own type name.
	protected SearchableGoodsLogEntrySales(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntrySales(SearchableGoodsLogEntrySales searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntrySales(this, level);
	}
	

}
