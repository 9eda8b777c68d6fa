/*
 * Search on manufactured or assembled goods log entries. The public constructor passes this type
 * name up, the parent's match methods push value conditions, and _createClone makes copies through
 * the protected copy constructor so they keep this type.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryManufacturedAssembled extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 201811301301469563L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryManufacturedAssembled()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryManufacturedAssembled");
	}
	
	// Lets a subclass pass another type name.
	protected SearchableGoodsLogEntryManufacturedAssembled(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryManufacturedAssembled(SearchableGoodsLogEntryManufacturedAssembled searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		return new SearchableGoodsLogEntryManufacturedAssembled(this, level);
	}
	

}
