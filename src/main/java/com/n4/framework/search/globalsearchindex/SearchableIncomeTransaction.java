/*
 * Gives the income transaction entry type its own type name and clone type; it adds no conditions,
 * so all matching comes from SearchableTransaction.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableIncomeTransaction extends SearchableTransaction {
	private static final long serialVersionUID = 201811301301469343L;

	public SearchableIncomeTransaction() {
		super("n4.search.globalsearchindex.SearchableIncomeTransaction");
	}

	protected SearchableIncomeTransaction(String typeName) { // NOSONAR
		super(typeName);
	}

	protected SearchableIncomeTransaction(SearchableIncomeTransaction base, int capabilities) {
		super(base, capabilities);
	}

	/**
	 * Overridden so clones stay SearchableIncomeTransaction instead of becoming the parent type.
	 */
	protected SearchableObject _createClone(int capabilities) {
		return new SearchableIncomeTransaction(this, capabilities);
	}
}
