/*
 * Search descriptor for goods log entries of the destroyed type. The public constructor hands its
 * type name up to SearchableGoodsLogEntry, whose match methods then add value conditions, and
 * cloning rebuilds this same subclass.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryDestroyed extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181204175408743L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryDestroyed()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryDestroyed");
	}
	
	// Lets a subclass supply its own type name instead.
	protected SearchableGoodsLogEntryDestroyed(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryDestroyed(SearchableGoodsLogEntryDestroyed searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryDestroyed(this, level);
	}
	

}
