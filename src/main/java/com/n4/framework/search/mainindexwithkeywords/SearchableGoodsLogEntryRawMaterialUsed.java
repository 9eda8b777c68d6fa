/*
 * Restricts a goods log entry search to raw-material-used entries through the type name handed to
 * the parent constructor. Conditions come from the inherited match methods, whose return type is
 * the parent class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntryRawMaterialUsed extends SearchableGoodsLogEntry
{

	private static final long serialVersionUID = 201811301301469563L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntryRawMaterialUsed()
	{
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntryRawMaterialUsed");
	}
	
	protected SearchableGoodsLogEntryRawMaterialUsed(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntryRawMaterialUsed(SearchableGoodsLogEntryRawMaterialUsed searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		// Copies as this subclass to keep the type.
		return new SearchableGoodsLogEntryRawMaterialUsed(this, level);
	}
	

}
