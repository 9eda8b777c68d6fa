/*
 * Gives inventory-shipment orders their own search type. The class reuses every SearchableOrder
 * criterion, and only the type string and the class produced by cloning differ.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableOrderInventoryShipment extends SearchableOrder
{
	private static final long serialVersionUID = 20181130130146961L;


	public SearchableOrderInventoryShipment()
	{

		super("n4.search.mainindexwithkeywords.SearchableOrderInventoryShipment");

	} // constructor


	protected SearchableOrderInventoryShipment(String type)
	{

		super(type);

	} // constructor


	protected SearchableOrderInventoryShipment(
		SearchableOrderInventoryShipment original,
		int recursionDepth)
	{

		super(original,recursionDepth);

	} // constructor


	/**
	 * Overridden so copies remain SearchableOrderInventoryShipment objects and keep this type
	 * string through the copy constructor.
	 */
	protected SearchableObject _createClone(int recursionDepth)
	{

		return new SearchableOrderInventoryShipment(this,recursionDepth);

	} // _createClone()


}

// end-of-file
