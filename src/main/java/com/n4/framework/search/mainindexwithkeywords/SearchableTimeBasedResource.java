/*
 * Builds search criteria for time-based resources on top of the abstract time-based resource
 * searchable, adding one matcher for the classification field.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: Time Based Resource.
 *
 */
public class SearchableTimeBasedResource
	extends SearchableAbstractTimeBasedResource
{
	private static final long serialVersionUID = 20200504190139451L;

	public SearchableTimeBasedResource()
	{
		super("n4.search.mainindexwithkeywords.SearchableTimeBasedResource");
	}

	protected SearchableTimeBasedResource(String type)
	{
		super(type);
	}

	protected SearchableTimeBasedResource(SearchableTimeBasedResource searchableObject, int i)
	{
		super(searchableObject, i);
	}

	/**
	 * Returns a new instance of this class so clones keep the concrete type.
	 */
	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTimeBasedResource(this, i);
	}

	/**
	 * Pushes a ValueCondition on classification and returns this for chaining.
	 */
	public SearchableTimeBasedResource matchClassification(String value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("classification", value));
		return this;
	}

}
