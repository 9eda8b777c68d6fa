/*
 * Declares a SearchableLineItem subtype registered under a fixed type name; it overrides cloning
 * so copies are created as this class and adds nothing else.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemReplacementCredit extends SearchableLineItem {

	private static final long serialVersionUID = 20181130130146958L;

	public SearchableLineItemReplacementCredit() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemReplacementCredit");
	}

	/**
	 * Protected so subclasses can pass their own type name to the parent through this class.
	 */
	protected SearchableLineItemReplacementCredit(String searchableTypeName) {
		super(searchableTypeName);
	}

	protected SearchableLineItemReplacementCredit(SearchableLineItemReplacementCredit searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		return new SearchableLineItemReplacementCredit(this, childLevels);
	}

}
