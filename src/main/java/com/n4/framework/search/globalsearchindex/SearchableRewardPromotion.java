/*
 * Subclass of SearchablePromotion that adds no criteria methods and changes only the search object
 * id passed up and the type copies are built as.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableRewardPromotion extends SearchablePromotion {
	private static final long serialVersionUID = 20181130130146940L;
	

	public SearchableRewardPromotion() {
		super("n4.search.globalsearchindex.SearchableRewardPromotion");
	}
	
	protected SearchableRewardPromotion(String search_object_id) {
		super(search_object_id);
	}

	protected SearchableRewardPromotion(SearchableRewardPromotion searchobj, int min) {
		super(searchobj, min);
	}

	/**
	 * Overrides the hook so copies stay SearchableRewardPromotion.
	 */
	@Override
	protected SearchableObject _createClone(int min) {
		return new SearchableRewardPromotion(this, min);
	}
	

}
