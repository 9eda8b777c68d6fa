/*
 * Narrows a goods log entry search to the decommissioned type by passing its own type name to the
 * parent constructor. It inherits the assignTo, monetaryValue, quantity, recipientOrSender and
 * storageLocation match methods, which push value conditions onto m_conditions.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryDecomissioned extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181130130146956L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryDecomissioned()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryDecomissioned");
	}
	
	protected SearchableGoodsLogEntryDecomissioned(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryDecomissioned(SearchableGoodsLogEntryDecomissioned searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		// Building the copy as this subclass keeps its type name in the clone.
		return new SearchableGoodsLogEntryDecomissioned(this, level);
	}
	

}
