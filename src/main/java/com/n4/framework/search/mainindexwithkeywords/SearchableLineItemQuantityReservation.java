/*
 * Declares a SearchableLineItem subtype whose only behaviour beyond the parent is its fixed type
 * name and a clone override returning this class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemQuantityReservation extends SearchableLineItem {

	private static final long serialVersionUID = 201811301301469593L;

	public SearchableLineItemQuantityReservation() {
		// This string is the type name handed to the parent; changing it changes which searchable
		// type the object is created under.
		super("n4.search.mainindexwithkeywords.SearchableLineItemQuantityReservation");
	}

	protected SearchableLineItemQuantityReservation(String searchableTypeName) {
		super(searchableTypeName);
	}

	protected SearchableLineItemQuantityReservation(SearchableLineItemQuantityReservation searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		return new SearchableLineItemQuantityReservation(this, childLevels);
	}

}
