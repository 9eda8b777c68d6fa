/*
 * Search on raw-material-returned log entries, built on SearchableGoodsLogEntry. The public
 * constructor passes the type name up, filtering uses the parent's match methods, and cloning
 * rebuilds this subclass so the type survives the copy.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryRawMaterialReturned extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 20181130130146956L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryRawMaterialReturned()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryRawMaterialReturned");
	}
	
	// Kept protected for subclasses that pass their own type name.
	protected SearchableGoodsLogEntryRawMaterialReturned(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryRawMaterialReturned(SearchableGoodsLogEntryRawMaterialReturned searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryRawMaterialReturned(this, level);
	}
	

}
