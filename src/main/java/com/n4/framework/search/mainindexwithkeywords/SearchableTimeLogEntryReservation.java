package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: Time Log Entry Reservation.
 * This is a "tagging" class for TimeLogEntry objects that are also Reservation objects.
 *
 */
public class SearchableTimeLogEntryReservation
	extends SearchableTimeLogEntry
{
	private static final long serialVersionUID = 20181130130146968L;

	/**
	 * Tagging class: no conditions of its own, only a distinct type name passed up.
	 */
	public SearchableTimeLogEntryReservation()
	{
		super("n4.search.mainindexwithkeywords.SearchableTimeLogEntryReservation");
	}

	protected SearchableTimeLogEntryReservation(String type)
	{
		super(type);
	}

	protected SearchableTimeLogEntryReservation(SearchableTimeLogEntryReservation searchableObject, int i)
	{
		super(searchableObject, i);
	}

	/**
	 * The override keeps clones typed as SearchableTimeLogEntryReservation and so keeps the tag.
	 */
	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTimeLogEntryReservation(this, i);
	}

}
