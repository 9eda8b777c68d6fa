/*
 * Variant of SearchableResourceType with its own search object id and clone type; all matchers
 * come from the parent.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResourceTypeTimeBased extends SearchableResourceType {
	private static final long serialVersionUID = 20181130130146940L;
	

	public SearchableResourceTypeTimeBased() {
		super("n4.search.globalsearchindex.SearchableResourceTypeTimeBased");
	}
	
	protected SearchableResourceTypeTimeBased(String search_object_id) {
		super(search_object_id);
	}

	protected SearchableResourceTypeTimeBased(SearchableResourceTypeTimeBased searchobj, int min) {
		super(searchobj, min);
	}

	/**
	 * Inherited matchers return SearchableResourceType, so a chain continues as the parent type
	 * unless it is cast back.
	 */
	@Override
	protected SearchableObject _createClone(int min) {
		return new SearchableResourceTypeTimeBased(this, min);
	}
	

}
