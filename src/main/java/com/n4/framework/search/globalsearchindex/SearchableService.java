/*
 * Subclass of SearchableResource that inherits its matchers and changes only the search object id
 * and the type copies are built as.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableService extends SearchableResource {
	private static final long serialVersionUID = 20181130130146940L;
	

	public SearchableService() {
		super("n4.search.globalsearchindex.SearchableService");
	}
	
	protected SearchableService(String search_object_id) {
		super(search_object_id);
	}

	protected SearchableService(SearchableService searchobj, int min) {
		super(searchobj, min);
	}

	/**
	 * Overrides SearchableResource's hook so copies stay SearchableService.
	 */
	@Override
	protected SearchableObject _createClone(int min) {
		return new SearchableService(this, min);
	}
	

}
