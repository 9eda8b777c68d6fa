/*
 * Search on goods log entries of the unspecified-goods-in type. The public constructor sends that
 * type name up, conditions such as quantity or storage location come from the inherited match
 * methods, and cloning uses the protected copy constructor.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryUnspecifiedGoodsIn extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181130130146957L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryUnspecifiedGoodsIn()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryUnspecifiedGoodsIn");
	}
	
	// For subclasses supplying their own type name.
	protected SearchableGoodsLogEntryUnspecifiedGoodsIn(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryUnspecifiedGoodsIn(SearchableGoodsLogEntryUnspecifiedGoodsIn searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryUnspecifiedGoodsIn(this, level);
	}
	

}
