/*
 * Declares a SearchableLineItem subtype bound to a fixed type name and overrides cloning so copies
 * stay of this class; every query condition it supports comes from the parent.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemProductionReimbursable extends SearchableLineItem {

	private static final long serialVersionUID = 201811301301469593L;

	public SearchableLineItemProductionReimbursable() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemProductionReimbursable");
	}

	/**
	 * Protected so a subclass can register under its own type name while reusing this class's
	 * cloning.
	 */
	protected SearchableLineItemProductionReimbursable(String searchableTypeName) {
		super(searchableTypeName);
	}

	protected SearchableLineItemProductionReimbursable(SearchableLineItemProductionReimbursable searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		return new SearchableLineItemProductionReimbursable(this, childLevels);
	}

}
