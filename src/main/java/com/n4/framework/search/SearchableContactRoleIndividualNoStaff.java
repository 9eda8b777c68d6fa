/*
 * Adds no match methods. It differs from its parent only in the search type name handed to the
 * base and in cloning to its own class. All conditions come from the inherited individual-role
 * matchers.
 */
package com.n4.framework.search;

import com.n4.framework.model.search.SearchableObject;

public class SearchableContactRoleIndividualNoStaff extends SearchableContactRoleIndividual {

	private static final long serialVersionUID = 201811301301469463L;

	public SearchableContactRoleIndividualNoStaff() {
		super("n4.search.SearchableContactRoleIndividualNoStaff");
	}

	protected SearchableContactRoleIndividualNoStaff(String searchType) {
		super(searchType);
	}

	protected SearchableContactRoleIndividualNoStaff(SearchableContactRoleIndividualNoStaff toClone, int targetGroup) {
		super(toClone, targetGroup);
	}

	/**
	 * Overridden so a clone keeps this class and its search type name.
	 */
	@Override
	protected SearchableObject _createClone(int targetGroup) {
		return new SearchableContactRoleIndividualNoStaff(this, targetGroup);
	}

}
