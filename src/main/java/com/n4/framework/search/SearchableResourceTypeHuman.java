/*
 * Builds search queries for human resource types: it inherits every match method of
 * SearchableResourceType and differs only in the type string it passes up the constructor chain.
 */
package com.n4.framework.search;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResourceTypeHuman extends SearchableResourceType
{
	private static final long serialVersionUID = 201811301301469533L;

	/** Creates a SearchableResourceTypeHuman instance. */
	public SearchableResourceTypeHuman()
	{
		super("n4.search.SearchableResourceTypeHuman");
	}

	protected SearchableResourceTypeHuman(String type)
	{
		super(type);
	}

	protected SearchableResourceTypeHuman(SearchableResourceTypeHuman source, int opId)
	{
		super(source, opId);
	}

	@Override
	protected SearchableObject _createClone(int opId)
	{
		// Returning this subclass from the clone hook keeps a copied query of the same kind rather
		// than a plain SearchableResourceType.
		return new SearchableResourceTypeHuman(this, opId);
	}
}
