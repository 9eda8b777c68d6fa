/*
 * Adds no matchers; it reuses those of SearchableResourceType and differs only in the search
 * object id passed up and the type its copies are built as.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResourceTypeQuantityBased extends SearchableResourceType {
	private static final long serialVersionUID = 201811301301469403L;
	

	public SearchableResourceTypeQuantityBased() {
		super("n4.search.globalsearchindex.SearchableResourceTypeQuantityBased");
	}
	
	protected SearchableResourceTypeQuantityBased(String search_object_id) {
		super(search_object_id);
	}

	/**
	 * Accepts only this subclass but forwards to the parent copy constructor, which takes any
	 * SearchableResourceType.
	 */
	protected SearchableResourceTypeQuantityBased(SearchableResourceTypeQuantityBased searchobj, int min) {
		super(searchobj, min);
	}

	@Override
	protected SearchableObject _createClone(int min) {
		return new SearchableResourceTypeQuantityBased(this, min);
	}
	

}
