/*
 * Adds no criteria of its own: it inherits the matchers of SearchableResourceType and changes only
 * the search object id sent to the base and the class used for copies.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResourceTypeHuman extends SearchableResourceType {
	private static final long serialVersionUID = 201811301301469403L;
	

	public SearchableResourceTypeHuman() {
		super("n4.search.globalsearchindex.SearchableResourceTypeHuman");
	}
	
	protected SearchableResourceTypeHuman(String search_object_id) {
		super(search_object_id);
	}

	protected SearchableResourceTypeHuman(SearchableResourceTypeHuman searchobj, int min) {
		super(searchobj, min);
	}

	/**
	 * Keeps copies typed as this subclass rather than the parent.
	 */
	@Override
	protected SearchableObject _createClone(int min) {
		return new SearchableResourceTypeHuman(this, min);
	}
	

}
