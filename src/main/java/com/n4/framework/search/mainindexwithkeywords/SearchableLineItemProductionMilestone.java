/*
 * Declares a SearchableLineItem subtype identified by the fixed type name its public constructor
 * passes up; it adds only constructors and a clone override that keeps copies of this class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemProductionMilestone extends SearchableLineItem {

	private static final long serialVersionUID = 20181130130146959L;

	public SearchableLineItemProductionMilestone() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemProductionMilestone");
	}

	protected SearchableLineItemProductionMilestone(String searchableTypeName) {
		super(searchableTypeName);
	}

	/**
	 * This copy constructor is what _createClone below calls; childLevels is handed through
	 * untouched, so any depth handling happens in the parent.
	 */
	protected SearchableLineItemProductionMilestone(SearchableLineItemProductionMilestone searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		return new SearchableLineItemProductionMilestone(this, childLevels);
	}

}
