/*
 * Builds search criteria for ticket work items, extending the duration-based job item searchable
 * rather than the ticket one. Each matcher pushes a ValueCondition pairing a field name with its
 * argument onto the inherited m_conditions and returns this. A query is therefore assembled by a
 * chain of calls, and repeated calls add further conditions instead of replacing earlier ones.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.DORef;
import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: Ticket WorkItem.
 *
 */
public class SearchableTicketWorkItem
	extends SearchableDurationBasedJobItem
{
	private static final long serialVersionUID = 201811301301469673L;

	public SearchableTicketWorkItem()
	{
		super("n4.search.mainindexwithkeywords.SearchableTicketWorkItem");
	}

	protected SearchableTicketWorkItem(String type)
	{
		super(type);
	}

	protected SearchableTicketWorkItem(SearchableTicketWorkItem searchableObject, int i)
	{
		super(searchableObject, i);
	}

	/**
	 * Overridden so cloning yields a SearchableTicketWorkItem; without it, clones would come from
	 * the inherited override.
	 */
	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTicketWorkItem(this, i);
	}

	/**
	 * Matches by reference to the assigner; matchAssignedByName below targets the separate
	 * assignedByName field, which takes a name string.
	 */
	public SearchableTicketWorkItem matchAssignedBy(DORef<? extends com.n4.framework.model.ReferenceableDataObject> value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("assignedBy", value));
		return this;
	}

	public SearchableTicketWorkItem matchAssignedByName(String value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("assignedByName", value));
		return this;
	}

	public SearchableTicketWorkItem matchAssignedOn(com.n4.framework.model.common.DateTime value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("assignedOn", value));
		return this;
	}

	public SearchableTicketWorkItem matchAssignedTo(DORef<? extends com.n4.framework.model.ReferenceableDataObject> value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("assignedTo", value));
		return this;
	}

	public SearchableTicketWorkItem matchAssignedToName(String value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("assignedToName", value));
		return this;
	}

	/**
	 * Accepted and rejected dates are separate fields, each matched against a single DateTime with
	 * no range form.
	 */
	public SearchableTicketWorkItem matchAssignmentAcceptedOn(com.n4.framework.model.common.DateTime value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("assignmentAcceptedOn", value));
		return this;
	}

	public SearchableTicketWorkItem matchAssignmentRejectedOn(com.n4.framework.model.common.DateTime value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("assignmentRejectedOn", value));
		return this;
	}

	public SearchableTicketWorkItem matchIdentifier(String value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("identifier", value));
		return this;
	}

	public SearchableTicketWorkItem matchPriority(com.n4.framework.model.common.Priority value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("priority", value));
		return this;
	}

	/**
	 * Takes a TicketWorkItemType, whereas the ticket builder's matchType pushes a TicketType under
	 * the same field name.
	 */
	public SearchableTicketWorkItem matchType(com.n4.framework.metacompany.jobs.TicketWorkItemType value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("type", value));
		return this;
	}

}
