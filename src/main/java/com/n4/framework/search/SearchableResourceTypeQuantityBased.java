/*
 * Builds search queries for quantity-based resource types, reusing every inherited match method;
 * only the type string sent to the parent constructor sets it apart.
 */
package com.n4.framework.search;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResourceTypeQuantityBased extends SearchableResourceType
{
	private static final long serialVersionUID = 201811301301469533L;

	/** Creates a SearchableResourceTypeQuantityBased instance. */
	public SearchableResourceTypeQuantityBased()
	{
		super("n4.search.SearchableResourceTypeQuantityBased");
	}

	/**
	 * Subclasses call this with their own type string, which takes the place of the one the public
	 * constructor supplies.
	 */
	protected SearchableResourceTypeQuantityBased(String type)
	{
		super(type);
	}

	protected SearchableResourceTypeQuantityBased(SearchableResourceTypeQuantityBased source, int opId)
	{
		super(source, opId);
	}

	@Override
	protected SearchableObject _createClone(int opId)
	{
		return new SearchableResourceTypeQuantityBased(this, opId);
	}
}
