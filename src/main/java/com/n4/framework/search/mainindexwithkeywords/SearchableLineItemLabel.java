/*
 * Defines a SearchableLineItem subtype that differs from its parent only in the type name it
 * passes up and in cloning itself as this class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemLabel extends SearchableLineItem {

	private static final long serialVersionUID = 201811301301469583L;

	public SearchableLineItemLabel() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemLabel");
	}

	/**
	 * Lets a further subclass pass its own type name instead of the fixed one used above.
	 */
	protected SearchableLineItemLabel(String searchableTypeName) {
		super(searchableTypeName);
	}

	protected SearchableLineItemLabel(SearchableLineItemLabel searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		return new SearchableLineItemLabel(this, childLevels);
	}

}
