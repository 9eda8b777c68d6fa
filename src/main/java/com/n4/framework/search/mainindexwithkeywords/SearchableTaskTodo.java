package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: Task Todo.
 * This is a "tagging" class for Task objects that are also Todo objects.
 *
 */
public class SearchableTaskTodo
	extends SearchableTask
{
	private static final long serialVersionUID = 201811301301469673L;

	/**
	 * Tagging class with no conditions of its own; only the type name passed up sets it apart.
	 */
	public SearchableTaskTodo()
	{
		super("n4.search.mainindexwithkeywords.SearchableTaskTodo");
	}

	protected SearchableTaskTodo(String type)
	{
		super(type);
	}

	protected SearchableTaskTodo(SearchableTaskTodo searchableObject, int i)
	{
		super(searchableObject, i);
	}

	/**
	 * Without this override a clone would come back as SearchableTask and lose the tag.
	 */
	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTaskTodo(this, i);
	}

}
