/*
 * Declares a SearchableLineItem subtype carrying a fixed type name and cloning itself as this
 * class; all condition building is inherited.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemRepairCredit extends SearchableLineItem {

	private static final long serialVersionUID = 201811301301469593L;

	public SearchableLineItemRepairCredit() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemRepairCredit");
	}

	protected SearchableLineItemRepairCredit(String searchableTypeName) {
		super(searchableTypeName);
	}

	/**
	 * Used by _createClone to copy this object, forwarding childLevels as given.
	 */
	protected SearchableLineItemRepairCredit(SearchableLineItemRepairCredit searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		return new SearchableLineItemRepairCredit(this, childLevels);
	}

}
