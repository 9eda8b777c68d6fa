/*
 * Declares a SearchableLineItem subtype that only fixes its type name and clones itself as this
 * class, inheriting all condition methods.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemReservation extends SearchableLineItem {

	private static final long serialVersionUID = 20181130130146959L;

	public SearchableLineItemReservation() {
		super("n4.search.mainindexwithkeywords.SearchableLineItemReservation");
	}

	protected SearchableLineItemReservation(String searchableTypeName) {
		super(searchableTypeName);
	}

	/**
	 * Copy constructor reached from _createClone below; childLevels is forwarded as given.
	 */
	protected SearchableLineItemReservation(SearchableLineItemReservation searchable, int childLevels) {
		super(searchable, childLevels);
	}

	@Override
	protected SearchableObject _createClone(int childLevels) {
		return new SearchableLineItemReservation(this, childLevels);
	}

}
