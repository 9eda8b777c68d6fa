/*
 * Declares a SearchableLineItem subtype bound to a fixed type name, with a clone override so that
 * copies keep this class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemResource extends SearchableLineItem {

	private static final long serialVersionUID = 201811301301469583L;

	public SearchableLineItemResource() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemResource");
	}

	protected SearchableLineItemResource(String searchableTypeName) {
		super(searchableTypeName);
	}

	/**
	 * This is what _createClone calls; childLevels goes to the parent unchanged.
	 */
	protected SearchableLineItemResource(SearchableLineItemResource searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		return new SearchableLineItemResource(this, childLevels);
	}

}
