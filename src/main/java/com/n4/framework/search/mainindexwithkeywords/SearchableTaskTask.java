package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: Task Task.
 * This is a "tagging" class for Task objects that are also Task objects.
 *
 */
public class SearchableTaskTask
	extends SearchableTask
{
	private static final long serialVersionUID = 201811301301469673L;

	/**
	 * Tagging class with no conditions of its own; only the type name passed up sets it apart.
	 */
	public SearchableTaskTask()
	{
		super("n4.search.mainindexwithkeywords.SearchableTaskTask");
	}

	protected SearchableTaskTask(String type)
	{
		super(type);
	}

	protected SearchableTaskTask(SearchableTaskTask searchableObject, int i)
	{
		super(searchableObject, i);
	}

	/**
	 * Without this override a clone would come back as SearchableTask and lose the tag.
	 */
	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTaskTask(this, i);
	}

}
