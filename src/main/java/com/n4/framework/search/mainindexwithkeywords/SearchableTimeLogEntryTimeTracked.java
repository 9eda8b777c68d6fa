package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: Time Log Entry Time Tracked.
 * This is a "tagging" class for TimeLogEntry objects that are also TimeTracked objects.
 *
 */
public class SearchableTimeLogEntryTimeTracked
	extends SearchableTimeLogEntry
{
	private static final long serialVersionUID = 20181130130146968L;

	/**
	 * Tagging class: no conditions of its own, only a distinct type name passed up.
	 */
	public SearchableTimeLogEntryTimeTracked()
	{
		super("n4.search.mainindexwithkeywords.SearchableTimeLogEntryTimeTracked");
	}

	protected SearchableTimeLogEntryTimeTracked(String type)
	{
		super(type);
	}

	protected SearchableTimeLogEntryTimeTracked(SearchableTimeLogEntryTimeTracked searchableObject, int i)
	{
		super(searchableObject, i);
	}

	/**
	 * The override keeps clones typed as SearchableTimeLogEntryTimeTracked and so keeps the tag.
	 */
	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTimeLogEntryTimeTracked(this, i);
	}

}
