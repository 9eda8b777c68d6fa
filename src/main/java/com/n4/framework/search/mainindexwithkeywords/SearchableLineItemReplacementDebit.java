/*
 * Declares a SearchableLineItem subtype whose public constructor fixes the type name and whose
 * clone override builds copies of this same class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemReplacementDebit extends SearchableLineItem {

	private static final long serialVersionUID = 20181130130146959L;

	public SearchableLineItemReplacementDebit() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemReplacementDebit");
	}

	protected SearchableLineItemReplacementDebit(String searchableTypeName) {
		super(searchableTypeName);
	}

	protected SearchableLineItemReplacementDebit(SearchableLineItemReplacementDebit searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		// Returns a new instance of this class, so the copy is not downgraded to the parent type;
		// childLevels passes through.
		return new SearchableLineItemReplacementDebit(this, childLevels);
	}

}
