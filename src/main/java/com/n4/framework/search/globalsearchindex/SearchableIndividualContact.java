/*
 * Gives the individual contact entry type its own type name and clone type; it adds no conditions,
 * so matching comes from SearchableContactBase.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableIndividualContact extends SearchableContactBase {
	private static final long serialVersionUID = 20181130130146934L;

	public SearchableIndividualContact() {
		super("n4.search.globalsearchindex.SearchableIndividualContact");
	}

	protected SearchableIndividualContact(String typeName) { // NOSONAR
		super(typeName);
	}

	protected SearchableIndividualContact(SearchableIndividualContact base, int capabilities) {
		super(base, capabilities);
	}

	/**
	 * Overridden so a clone keeps the SearchableIndividualContact runtime type.
	 */
	protected SearchableObject _createClone(int capabilities) {
		return new SearchableIndividualContact(this, capabilities);
	}
}
