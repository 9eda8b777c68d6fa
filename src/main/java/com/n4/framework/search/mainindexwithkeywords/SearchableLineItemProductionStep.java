/*
 * Declares a SearchableLineItem subtype that passes a fixed type name to the parent and clones
 * itself as this class; it defines no conditions of its own.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemProductionStep extends SearchableLineItem {

	private static final long serialVersionUID = 201811301301469593L;

	public SearchableLineItemProductionStep() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemProductionStep");
	}

	protected SearchableLineItemProductionStep(String searchableTypeName) {
		super(searchableTypeName);
	}

	protected SearchableLineItemProductionStep(SearchableLineItemProductionStep searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		// Without this override a clone would come back as the parent's type.
		return new SearchableLineItemProductionStep(this, childLevels);
	}

}
