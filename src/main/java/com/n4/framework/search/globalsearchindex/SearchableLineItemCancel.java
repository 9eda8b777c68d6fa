/*
 * Registers the cancelled line item entry type under its own name; match methods come from
 * SearchableJobItem through SearchableLineItem, and _createClone keeps clones as
 * SearchableLineItemCancel.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItemCancel extends SearchableLineItem {
	private static final long serialVersionUID = 201811301301469353L;

	public SearchableLineItemCancel() {
		super("n4.search.globalsearchindex.SearchableLineItemCancel");
	}

	protected SearchableLineItemCancel(String typeName) { // NOSONAR
		super(typeName);
	}

	protected SearchableLineItemCancel(SearchableLineItemCancel base, int capabilities) {
		super(base, capabilities);
	}

	protected SearchableObject _createClone(int capabilities) {
		return new SearchableLineItemCancel(this, capabilities);
	}
}
