/*
 * Adds no match methods. It passes its own search type name to the base and clones to its own
 * class. Every condition it can hold comes from the inherited individual-role matchers.
 */
package com.n4.framework.search;

import com.n4.framework.model.search.SearchableObject;

public class SearchableContactRoleIndividualNoSupplier extends SearchableContactRoleIndividual {

	private static final long serialVersionUID = 201811301301469463L;

	public SearchableContactRoleIndividualNoSupplier() {
		super("n4.search.SearchableContactRoleIndividualNoSupplier");
	}

	protected SearchableContactRoleIndividualNoSupplier(String searchType) {
		super(searchType);
	}

	protected SearchableContactRoleIndividualNoSupplier(SearchableContactRoleIndividualNoSupplier toClone, int targetGroup) {
		super(toClone, targetGroup);
	}

	/**
	 * Overridden so a clone keeps this class and its search type name.
	 */
	@Override
	protected SearchableObject _createClone(int targetGroup) {
		return new SearchableContactRoleIndividualNoSupplier(this, targetGroup);
	}

}
