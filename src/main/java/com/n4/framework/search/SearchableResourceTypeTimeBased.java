/*
 * Builds search queries for time-based resource types, taking all its match methods from
 * SearchableResourceType and changing only the type string handed up the constructor chain.
 */
package com.n4.framework.search;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResourceTypeTimeBased extends SearchableResourceType
{
	private static final long serialVersionUID = 20181130130146953L;

	/** Creates a SearchableResourceTypeTimeBased instance. */
	public SearchableResourceTypeTimeBased()
	{
		// This fixed string replaces the parent's default type for every instance made with the
		// no-argument constructor.
		super("n4.search.SearchableResourceTypeTimeBased");
	}

	protected SearchableResourceTypeTimeBased(String type)
	{
		super(type);
	}

	protected SearchableResourceTypeTimeBased(SearchableResourceTypeTimeBased source, int opId)
	{
		super(source, opId);
	}

	@Override
	protected SearchableObject _createClone(int opId)
	{
		return new SearchableResourceTypeTimeBased(this, opId);
	}
}
