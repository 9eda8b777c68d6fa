/*
 * Gives goods-in orders their own search type. The class reuses every SearchableOrder criterion
 * and changes only the type string and the class that cloning produces.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableOrderGoodsIn extends SearchableOrder
{
	private static final long serialVersionUID = 201811301301469613L;


	public SearchableOrderGoodsIn()
	{

		super("n4.search.mainindexwithkeywords.SearchableOrderGoodsIn");

	} // constructor


	protected SearchableOrderGoodsIn(String type)
	{

		super(type);

	} // constructor


	protected SearchableOrderGoodsIn(
		SearchableOrderGoodsIn original,
		int recursionDepth)
	{

		super(original,recursionDepth);

	} // constructor


	/**
	 * Keeps clones as SearchableOrderGoodsIn instead of falling back to SearchableOrder.
	 */
	protected SearchableObject _createClone(int recursionDepth)
	{

		return new SearchableOrderGoodsIn(this,recursionDepth);

	} // _createClone()


}

// end-of-file
