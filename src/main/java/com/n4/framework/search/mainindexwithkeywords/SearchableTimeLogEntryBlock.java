package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: Time Log Entry Block.
 * This is a "tagging" class for TimeLogEntry objects that are also Block objects.
 *
 */
public class SearchableTimeLogEntryBlock
	extends SearchableTimeLogEntry
{
	private static final long serialVersionUID = 201811301301469673L;

	/**
	 * Tagging class: no conditions of its own, only a distinct type name passed up.
	 */
	public SearchableTimeLogEntryBlock()
	{
		super("n4.search.mainindexwithkeywords.SearchableTimeLogEntryBlock");
	}

	protected SearchableTimeLogEntryBlock(String type)
	{
		super(type);
	}

	protected SearchableTimeLogEntryBlock(SearchableTimeLogEntryBlock searchableObject, int i)
	{
		super(searchableObject, i);
	}

	/**
	 * The override keeps clones typed as SearchableTimeLogEntryBlock and so keeps the tag.
	 */
	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTimeLogEntryBlock(this, i);
	}

}
