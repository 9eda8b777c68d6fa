/*
 * Declares a SearchableLineItem subtype whose public constructor passes a fixed type name to the
 * parent; cloning is overridden so copies keep this class, and no search conditions are added
 * here.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemExtraCharges extends SearchableLineItem {

	private static final long serialVersionUID = 20181130130146958L;

	public SearchableLineItemExtraCharges() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemExtraCharges");
	}

	protected SearchableLineItemExtraCharges(String searchableTypeName) {
		super(searchableTypeName);
	}

	protected SearchableLineItemExtraCharges(SearchableLineItemExtraCharges searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		// Building the copy through this class's constructor keeps the concrete type on clones;
		// childLevels is forwarded unchanged.
		return new SearchableLineItemExtraCharges(this, childLevels);
	}

}
