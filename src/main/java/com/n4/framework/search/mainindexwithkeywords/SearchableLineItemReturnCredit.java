/*
 * Declares a SearchableLineItem subtype that passes a fixed type name to the parent and overrides
 * cloning to return this class, adding no conditions.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemReturnCredit extends SearchableLineItem {

	private static final long serialVersionUID = 201811301301469593L;

	public SearchableLineItemReturnCredit() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemReturnCredit");
	}

	protected SearchableLineItemReturnCredit(String searchableTypeName) {
		super(searchableTypeName);
	}

	protected SearchableLineItemReturnCredit(SearchableLineItemReturnCredit searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		// Constructing through this class keeps the concrete type on every clone.
		return new SearchableLineItemReturnCredit(this, childLevels);
	}

}
