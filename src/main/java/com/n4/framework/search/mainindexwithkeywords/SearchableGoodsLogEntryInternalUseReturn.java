/*
 * Search on goods log entries of the internal-use-return type. The no-argument constructor fixes
 * the type name, the parent supplies the match methods that push value conditions, and the copy
 * constructor with its level serves _createClone.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryInternalUseReturn extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181130130146956L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryInternalUseReturn()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryInternalUseReturn");
	}
	
	protected SearchableGoodsLogEntryInternalUseReturn(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryInternalUseReturn(SearchableGoodsLogEntryInternalUseReturn searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		// Returns this subclass so the clone keeps its type name.
		return new SearchableGoodsLogEntryInternalUseReturn(this, level);
	}
	

}
