/*
 * Gives the human resource entry type its own type name and clone type; it adds no conditions
 * itself, so any matching comes from SearchableAbstractTimeBasedResource.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableHumanResource extends SearchableAbstractTimeBasedResource {
	private static final long serialVersionUID = 20181130130146933L;

	public SearchableHumanResource() {
		super("n4.search.globalsearchindex.SearchableHumanResource");
	}

	protected SearchableHumanResource(String typeName) { // NOSONAR
		super(typeName);
	}

	protected SearchableHumanResource(SearchableHumanResource base, int capabilities) {
		super(base, capabilities);
	}

	/**
	 * Overridden so clones stay SearchableHumanResource rather than the parent type.
	 */
	protected SearchableObject _createClone(int capabilities) {
		return new SearchableHumanResource(this, capabilities);
	}
}
