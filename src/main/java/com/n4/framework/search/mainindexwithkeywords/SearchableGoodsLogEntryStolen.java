/*
 * Narrows a goods log entry search to stolen entries through the type name passed to
 * SearchableGoodsLogEntry. Conditions come from the inherited match methods, and cloning keeps
 * this subclass.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryStolen extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181130130146957L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryStolen()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryStolen");
	}
	
	protected SearchableGoodsLogEntryStolen(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryStolen(SearchableGoodsLogEntryStolen searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		// Building this subclass keeps the stolen type in the copy.
		return new SearchableGoodsLogEntryStolen(this, level);
	}
	

}
