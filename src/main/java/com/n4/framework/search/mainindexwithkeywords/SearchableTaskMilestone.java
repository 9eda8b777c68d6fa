package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * SEARCHABLE VERSION OF SearchableObject: Task Milestone.
 * This is a "tagging" class for Task objects that are also Milestone objects.
 *
 */
public class SearchableTaskMilestone
	extends SearchableTask
{
	private static final long serialVersionUID = 20181130130146967L;

	/**
	 * Tagging class: it adds no conditions and differs from SearchableTask only in the type name
	 * it passes up.
	 */
	public SearchableTaskMilestone()
	{
		super("n4.search.mainindexwithkeywords.SearchableTaskMilestone");
	}

	protected SearchableTaskMilestone(String type)
	{
		super(type);
	}

	protected SearchableTaskMilestone(SearchableTaskMilestone searchableObject, int i)
	{
		super(searchableObject, i);
	}

	/**
	 * The override keeps clones typed as SearchableTaskMilestone rather than falling back to
	 * SearchableTask.
	 */
	@Override
	protected SearchableObject _createClone(int i)
	{
		return new SearchableTaskMilestone(this, i);
	}

}
