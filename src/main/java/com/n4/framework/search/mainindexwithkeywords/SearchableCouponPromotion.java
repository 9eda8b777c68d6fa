package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Adds no conditions of its own. It only fixes the search type id and the clone type on top of
 * SearchablePromotion.
 */
public class SearchableCouponPromotion extends SearchablePromotion
{
	private static final long serialVersionUID=20181130130146955L;

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	public SearchableCouponPromotion()
	{
		super("n4.search.mainindexwithkeywords.SearchableCouponPromotion");
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableCouponPromotion(String searchTypeId)
	{
		super(searchTypeId);
	}

	/**
	 * Constructor required by the framework. Override to add creation logic
	 */

	protected SearchableCouponPromotion(SearchableCouponPromotion clone, int depthAdjustment)
	{
		super(clone, depthAdjustment);
	}

	@Override
	protected SearchableObject _createClone(int depthAdjustment)
	{
		// The clone has to be this class so its search type stays SearchableCouponPromotion.
		return new SearchableCouponPromotion(this,depthAdjustment);
	}
}
