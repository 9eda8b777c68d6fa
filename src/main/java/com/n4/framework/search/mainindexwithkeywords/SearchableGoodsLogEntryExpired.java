/*
 * Restricts a goods log entry search to the expired type by sending that type name to the parent
 * constructor. Conditions are added through the inherited match methods, which push them onto
 * m_conditions.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryExpired extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 201811301301469573L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryExpired()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryExpired");
	}
	
	protected SearchableGoodsLogEntryExpired(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryExpired(SearchableGoodsLogEntryExpired searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		// Cloning through this constructor keeps the expired type.
		return new SearchableGoodsLogEntryExpired(this, level);
	}
	

}
