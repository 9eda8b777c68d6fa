/*
 * Declares a SearchablePromotion subclass that adds nothing beyond its fixed type name and a clone
 * override, so everything else it does comes from the parent.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable RewardPromotion objects.
 *
 */
public class SearchableRewardPromotion extends SearchablePromotion
{
	private static final long serialVersionUID = 20181130130146964L;

	public SearchableRewardPromotion()
	{
		super( "n4.search.mainindexwithkeywords.SearchableRewardPromotion" );
	}

	protected SearchableRewardPromotion( String type )
	{
		super( type );
	}

	protected SearchableRewardPromotion( SearchableRewardPromotion origin, int detachLevel )
	{
		super( origin, detachLevel );
	}

	@Override
	protected SearchableObject _createClone( int detachLevel )
	{
		// Cloning through this class's own copy constructor keeps the copy's runtime class.
		return new SearchableRewardPromotion( this, detachLevel );
	}

}
