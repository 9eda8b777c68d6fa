/*
 * Goods log entry search fixed to the internal-use type name, which is passed up through the
 * parent constructors. The inherited match methods add conditions, and _createClone copies through
 * the protected copy constructor so the copy stays this subclass.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryInternalUse extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 201811301301469563L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryInternalUse()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryInternalUse");
	}
	
	// For subclasses that pass a different type name.
	protected SearchableGoodsLogEntryInternalUse(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryInternalUse(SearchableGoodsLogEntryInternalUse searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryInternalUse(this, level);
	}
	

}
