/*
 * Declares a SearchableLineItem subtype that gives the parent a fixed type name string and
 * overrides cloning, so a copy is built as this class rather than the parent.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemProductionJobItem extends SearchableLineItem {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 20181130130146959L;

	public SearchableLineItemProductionJobItem() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemProductionJobItem");
	}

	protected SearchableLineItemProductionJobItem(String searchableTypeName) {
		super(searchableTypeName);
	}

	protected SearchableLineItemProductionJobItem(SearchableLineItemProductionJobItem searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		return new SearchableLineItemProductionJobItem(this, childLevels);
	}

}
