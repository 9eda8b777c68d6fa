/*
 * Adds no match methods. It differs from its parent only in the search type name it passes up and
 * in producing clones of its own class, so all filtering comes from the inherited individual-role
 * matchers.
 */
package com.n4.framework.search;

import com.n4.framework.model.search.SearchableObject;

public class SearchableContactRoleIndividualNoCustomer extends SearchableContactRoleIndividual {

	private static final long serialVersionUID = 20181130130146946L;

	public SearchableContactRoleIndividualNoCustomer() {
		super("n4.search.SearchableContactRoleIndividualNoCustomer");
	}

	protected SearchableContactRoleIndividualNoCustomer(String searchType) {
		super(searchType);
	}

	protected SearchableContactRoleIndividualNoCustomer(SearchableContactRoleIndividualNoCustomer toClone, int targetGroup) {
		super(toClone, targetGroup);
	}

	/**
	 * Overridden so a clone reports this class and its type name, not the parent's.
	 */
	@Override
	protected SearchableObject _createClone(int targetGroup) {
		return new SearchableContactRoleIndividualNoCustomer(this, targetGroup);
	}

}
