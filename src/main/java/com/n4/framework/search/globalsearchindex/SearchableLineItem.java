/*
 * Registers the line item entry type under its own name on top of SearchableJobItem, inheriting
 * every match method, which returns SearchableJobItem, and overriding _createClone so clones stay
 * SearchableLineItem.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLineItem extends SearchableJobItem {
	private static final long serialVersionUID = 201811301301469343L;

	public SearchableLineItem() {
		super("n4.search.globalsearchindex.SearchableLineItem");
	}

	protected SearchableLineItem(String typeName) { // NOSONAR
		super(typeName);
	}

	protected SearchableLineItem(SearchableLineItem base, int capabilities) {
		super(base, capabilities);
	}

	protected SearchableObject _createClone(int capabilities) {
		return new SearchableLineItem(this, capabilities);
	}
}
