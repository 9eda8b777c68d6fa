/*
 * Builds search criteria for task objects by chaining match calls. Each call records one condition
 * on a named field in the inherited m_conditions and returns the same instance. Single-value
 * matchers add a ValueCondition holding the field name and the value. The three date-range
 * matchers instead build a RangeCondition on the field and copy the range's lower and upper bounds
 * into it. The public constructor fixes this class's type string, while the protected ones let
 * subclasses pass their own type and let cloning copy an existing instance.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.lang.Range;
import com.n4.framework.model.DORef;
import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: Task.
 *
 */
public class SearchableTask
	extends SearchableDurationBasedJobItem
{
	private static final long serialVersionUID = 20181130130146967L;

	/**
	 * Passes this class's type string; subclasses call the String constructor to pass their own
	 * instead.
	 */
	public SearchableTask()
	{
		super("n4.search.mainindexwithkeywords.SearchableTask");
	}

	protected SearchableTask(String type)
	{
		super(type);
	}

	/**
	 * Copy constructor used by _createClone; the int is handed to the superclass unchanged.
	 */
	protected SearchableTask(SearchableTask searchableObject, int i)
	{
		super(searchableObject, i);
	}

	/**
	 * Overridden so a clone keeps the runtime type SearchableTask; each tagging subclass overrides
	 * it again for the same reason.
	 */
	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTask(this, i);
	}

	/**
	 * Pushes an equality condition on assignedTo and returns this for chaining; calling it twice
	 * pushes two conditions rather than replacing the first.
	 */
	public SearchableTask matchAssignedTo(DORef<? extends com.n4.framework.model.ReferenceableDataObject> value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("assignedTo", value));
		return this;
	}

	public SearchableTask matchAssignedToName(String value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("assignedToName", value));
		return this;
	}

	public SearchableTask matchCompletionDate(com.n4.framework.model.common.DateTime value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("completionDate", value));
		return this;
	}

	/**
	 * Pushes one RangeCondition on completionDate bounded by the range's lower and upper values; a
	 * null range throws NullPointerException at getLower before anything is pushed.
	 */
	public SearchableTask matchCompletionDateRange(Range<com.n4.framework.model.common.DateTime> value)
	{
		com.n4.framework.search.RangeCondition condition = new com.n4.framework.search.RangeCondition("completionDate");
		condition.setFrom(value.getLower());
		condition.setTo(value.getUpper());
		m_conditions.push(condition);
		return this;
	}

	public SearchableTask matchMilestone(com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("milestone", value));
		return this;
	}

	public SearchableTask matchN4Identifier(String value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("n4Identifier", value));
		return this;
	}

	public SearchableTask matchOriginatedAt(com.n4.framework.model.PDORef<com.n4.framework.metacompany.jobs.Project> value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("originatedAt", value));
		return this;
	}

	public SearchableTask matchOriginatedAtName(String value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("originatedAtName", value));
		return this;
	}

	public SearchableTask matchPriority(com.n4.framework.model.common.Priority value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("priority", value));
		return this;
	}

	public SearchableTask matchStartDate(com.n4.framework.model.common.DateTime value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("startDate", value));
		return this;
	}

	public SearchableTask matchStartDateRange(Range<com.n4.framework.model.common.DateTime> value)
	{
		com.n4.framework.search.RangeCondition condition = new com.n4.framework.search.RangeCondition("startDate");
		condition.setFrom(value.getLower());
		condition.setTo(value.getUpper());
		m_conditions.push(condition);
		return this;
	}

	public SearchableTask matchTaskDueDate(com.n4.framework.model.common.DateTime value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("taskDueDate", value));
		return this;
	}

	public SearchableTask matchTaskDueDateRange(Range<com.n4.framework.model.common.DateTime> value)
	{
		com.n4.framework.search.RangeCondition condition = new com.n4.framework.search.RangeCondition("taskDueDate");
		condition.setFrom(value.getLower());
		condition.setTo(value.getUpper());
		m_conditions.push(condition);
		return this;
	}

}
