package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Adds no conditions of its own. It only fixes the search type id and the clone type on top of
 * SearchableSalesVoucher.
 */
public class SearchableCategoryVoucher extends SearchableSalesVoucher
{
	private static final long serialVersionUID=20181130130146965L;

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	public SearchableCategoryVoucher()
	{
		super("n4.search.mainindexwithkeywords.SearchableCategoryVoucher");
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableCategoryVoucher(String searchTypeId)
	{
		super(searchTypeId);
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableCategoryVoucher(SearchableCategoryVoucher clone, int depthAdjustment)
	{
		super(clone, depthAdjustment);
	}

	@Override
	protected SearchableObject _createClone(int depthAdjustment)
	{
		// The clone has to be this class so its search type stays SearchableCategoryVoucher.
		return new SearchableCategoryVoucher(this,depthAdjustment);
	}
}
