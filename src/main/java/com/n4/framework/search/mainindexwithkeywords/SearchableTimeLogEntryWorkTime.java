package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: Time Log Entry Work Time.
 * This is a "tagging" class for TimeLogEntry objects that are also WorkTime objects.
 *
 */
public class SearchableTimeLogEntryWorkTime
	extends SearchableTimeLogEntry
{
	private static final long serialVersionUID = 201907031055270283L;

	/**
	 * Tagging class: no conditions of its own, only a distinct type name passed up.
	 */
	public SearchableTimeLogEntryWorkTime()
	{
		super("n4.search.mainindexwithkeywords.SearchableTimeLogEntryWorkTime");
	}

	protected SearchableTimeLogEntryWorkTime(String type)
	{
		super(type);
	}

	protected SearchableTimeLogEntryWorkTime(SearchableTimeLogEntryWorkTime searchableObject, int i)
	{
		super(searchableObject, i);
	}

	/**
	 * The override keeps clones typed as SearchableTimeLogEntryWorkTime and so keeps the tag.
	 */
	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTimeLogEntryWorkTime(this, i);
	}

}
