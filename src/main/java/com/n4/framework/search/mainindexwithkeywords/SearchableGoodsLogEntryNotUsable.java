/*
 * Narrows a goods log entry search to the not-usable type by passing that type name to the parent
 * constructor. Filtering uses the inherited match methods, and clones are rebuilt as this
 * subclass.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryNotUsable extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181130130146957L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryNotUsable()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryNotUsable");
	}
	
	protected SearchableGoodsLogEntryNotUsable(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryNotUsable(SearchableGoodsLogEntryNotUsable searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		// Keeps the clone's type name.
		return new SearchableGoodsLogEntryNotUsable(this, level);
	}
	

}
