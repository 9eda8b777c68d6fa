/*
 * Builds ticket search criteria: each matcher pushes one ValueCondition naming a ticket field and
 * the given value onto the inherited m_conditions, then returns this so calls chain. There are no
 * range matchers, so reportedOn and reopenedOn can only be matched against a single DateTime
 * value.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.DORef;
import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: Ticket.
 *
 */
public class SearchableTicket
	extends SearchableDurationBasedJob
{
	private static final long serialVersionUID = 20181130130146967L;

	/**
	 * Passes this class's type string; the protected String constructor lets subclasses pass their
	 * own.
	 */
	public SearchableTicket()
	{
		super("n4.search.mainindexwithkeywords.SearchableTicket");
	}

	protected SearchableTicket(String type)
	{
		super(type);
	}

	/**
	 * Copy constructor reached through _createClone, which keeps clones typed as SearchableTicket.
	 */
	protected SearchableTicket(SearchableTicket searchableObject, int i)
	{
		super(searchableObject, i);
	}

	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTicket(this, i);
	}

	/**
	 * No check is made here on value, so whatever is given, null included, goes into the condition
	 * as is.
	 */
	public SearchableTicket matchIdentifier(String value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("identifier", value));
		return this;
	}

	public SearchableTicket matchPriority(com.n4.framework.model.common.Priority value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("priority", value));
		return this;
	}

	public SearchableTicket matchRecordedAtRef(com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("recordedAtRef", value));
		return this;
	}

	public SearchableTicket matchRecordedBy(DORef<? extends com.n4.framework.model.ReferenceableDataObject> value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("recordedBy", value));
		return this;
	}

	public SearchableTicket matchRecordedByName(String value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("recordedByName", value));
		return this;
	}

	public SearchableTicket matchReopenedOn(com.n4.framework.model.common.DateTime value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("reopenedOn", value));
		return this;
	}

	public SearchableTicket matchReportedBy(DORef<? extends com.n4.framework.model.ReferenceableDataObject> value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("reportedBy", value));
		return this;
	}

	public SearchableTicket matchReportedByName(String value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("reportedByName", value));
		return this;
	}

	public SearchableTicket matchReportedOn(com.n4.framework.model.common.DateTime value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("reportedOn", value));
		return this;
	}

	/**
	 * The resolution is matched as a Status wrapping TicketResolutionStatus, not as the bare
	 * status value.
	 */
	public SearchableTicket matchResolution(com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.TicketResolutionStatus> value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("resolution", value));
		return this;
	}

	public SearchableTicket matchSeverity(com.n4.framework.model.common.Severity value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("severity", value));
		return this;
	}

	/**
	 * The field name type is also used by the work-item builder, but here the value is a
	 * TicketType.
	 */
	public SearchableTicket matchType(com.n4.framework.metacompany.jobs.TicketType value)
	{
		m_conditions.push(new com.n4.framework.search.ValueCondition("type", value));
		return this;
	}

}
