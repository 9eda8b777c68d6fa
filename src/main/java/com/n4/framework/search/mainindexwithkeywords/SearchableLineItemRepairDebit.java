/*
 * Declares a SearchableLineItem subtype that supplies a fixed type name to the parent and
 * overrides cloning to keep this class on copies.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemRepairDebit extends SearchableLineItem {

	/**
	 * Instances serialized under another value of this field cannot be deserialized.
	 */
	private static final long serialVersionUID = 20181130130146959L;

	public SearchableLineItemRepairDebit() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemRepairDebit");
	}

	protected SearchableLineItemRepairDebit(String searchableTypeName) {
		super(searchableTypeName);
	}

	protected SearchableLineItemRepairDebit(SearchableLineItemRepairDebit searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		return new SearchableLineItemRepairDebit(this, childLevels);
	}

}
