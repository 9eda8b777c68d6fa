/*
 * Goods log entry search for sales returns. The no-argument constructor fixes the type name, the
 * inherited match methods push value conditions onto m_conditions, and clones are rebuilt as this
 * subclass.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntrySalesReturn extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181130130146956L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntrySalesReturn()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntrySalesReturn");
	}
	
	// Lets a subclass pass another type name.
	protected SearchableGoodsLogEntrySalesReturn(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntrySalesReturn(SearchableGoodsLogEntrySalesReturn searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntrySalesReturn(this, level);
	}
	

}
