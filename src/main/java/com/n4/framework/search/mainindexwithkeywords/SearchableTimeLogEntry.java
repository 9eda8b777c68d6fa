/*
 * Builds search criteria for time log entries on top of the log entry searchable, pushing one
 * ValueCondition per matcher onto the inherited m_conditions and returning this. The block,
 * reservation, time-tracked and work-time subclasses inherit these matchers and change only the
 * type string and clone type.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: TimeLog Entry.
 *
 */
public class SearchableTimeLogEntry
	extends SearchableLogEntry
{
	private static final long serialVersionUID = 20190723194626771L;

	/**
	 * Fixes this class's type string; subclasses reach the String constructor with their own.
	 */
	public SearchableTimeLogEntry()
	{
		super("n4.search.mainindexwithkeywords.SearchableTimeLogEntry");
	}

	protected SearchableTimeLogEntry(String type)
	{
		super(type);
	}

	protected SearchableTimeLogEntry(SearchableTimeLogEntry searchableObject, int i)
	{
		super(searchableObject, i);
	}

	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTimeLogEntry(this, i);
	}

	/**
	 * Takes a boxed Double, so null can be passed without unboxing.
	 */
	public SearchableTimeLogEntry matchBaseValueDuration(Double value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("baseValueDuration", value));
		return this;
	}

	public SearchableTimeLogEntry matchNumber(String value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("number", value));
		return this;
	}

	/**
	 * The quantity is typed to UnitOfTime, so only time quantities are accepted at compile time.
	 */
	public SearchableTimeLogEntry matchQuantity(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime> value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("quantity", value));
		return this;
	}

	public SearchableTimeLogEntry matchRate(com.n4.framework.model.common.Money value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("rate", value));
		return this;
	}

	public SearchableTimeLogEntry matchServiceLocation(com.n4.framework.model.PDORef<com.n4.framework.metacompany.resources.ServiceLocation> value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("serviceLocation", value));
		return this;
	}

}
