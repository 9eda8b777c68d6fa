/*
 * Gives goods-out orders their own search type. The class reuses every SearchableOrder criterion
 * and changes only the type string and the class returned by cloning.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableOrderGoodsOut extends SearchableOrder
{
	private static final long serialVersionUID = 20181130130146961L;


	public SearchableOrderGoodsOut()
	{

		super("n4.search.mainindexwithkeywords.SearchableOrderGoodsOut");

	} // constructor


	protected SearchableOrderGoodsOut(String type)
	{

		super(type);

	} // constructor


	protected SearchableOrderGoodsOut(
		SearchableOrderGoodsOut original,
		int recursionDepth)
	{

		super(original,recursionDepth);

	} // constructor


	/**
	 * Overridden so a clone stays a SearchableOrderGoodsOut rather than a SearchableOrder.
	 */
	protected SearchableObject _createClone(int recursionDepth)
	{

		return new SearchableOrderGoodsOut(this,recursionDepth);

	} // _createClone()


}

// end-of-file
