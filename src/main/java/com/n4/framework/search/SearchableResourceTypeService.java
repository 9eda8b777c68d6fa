/*
 * Builds search queries for service resource types; conditions are added through the inherited
 * match methods, and only the type string given to the parent differs.
 */
package com.n4.framework.search;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResourceTypeService extends SearchableResourceType
{
	private static final long serialVersionUID = 20190529153426174L;

	/** Creates a SearchableResourceTypeService instance. */
	public SearchableResourceTypeService()
	{
		super("n4.search.SearchableResourceTypeService");
	}

	protected SearchableResourceTypeService(String type)
	{
		super(type);
	}

	protected SearchableResourceTypeService(SearchableResourceTypeService source, int opId)
	{
		super(source, opId);
	}

	@Override
	protected SearchableObject _createClone(int opId)
	{
		// Overriding the clone hook makes copies keep this class, so they still carry the service
		// type string.
		return new SearchableResourceTypeService(this, opId);
	}
}
