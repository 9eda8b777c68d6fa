/*
 * Extends the individual-role search with staff fields: hire and release dates, identifiers,
 * active flag, manager, staff account and currency, resource and substitute. Each method pushes
 * one ValueCondition onto the inherited list and returns this, so calls chain.
 */
package com.n4.framework.search;

import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.search.SearchableObject;

public class SearchableContactRoleIndividualStaff extends SearchableContactRoleIndividual {

	private static final long serialVersionUID = 201904171810243213L;

	public SearchableContactRoleIndividualStaff() {
		super("n4.search.SearchableContactRoleIndividualStaff");
	}

	protected SearchableContactRoleIndividualStaff(String searchType) {
		super(searchType);
	}

	protected SearchableContactRoleIndividualStaff(SearchableContactRoleIndividualStaff toClone, int targetGroup) {
		super(toClone, targetGroup);
	}

	/**
	 * Overridden so that clones stay staff searches and keep these matchers.
	 */
	@Override
	protected SearchableObject _createClone(int targetGroup) {
		return new SearchableContactRoleIndividualStaff(this, targetGroup);
	}

	/**
	 * Exact-date matcher only; no range form is defined for hire or release date here.
	 */
	public SearchableContactRoleIndividualStaff matchHireDate(Date hireDate) {
		m_conditions.push(new ValueCondition("hireDate", hireDate));
		return this;
	}

	public SearchableContactRoleIndividualStaff matchIdentifiers(String identifiers) {
		m_conditions.push(new ValueCondition("identifiers", identifiers));
		return this;
	}

	public SearchableContactRoleIndividualStaff matchIsActiveStaff(Boolean isActiveStaff) {
		m_conditions.push(new ValueCondition("isActiveStaff", isActiveStaff));
		return this;
	}

	/**
	 * Same two-parameter reference type as the customer search, but this class defines no exists
	 * or missing checks for managedBy.
	 */
	public SearchableContactRoleIndividualStaff matchManagedBy(IDORef<IndividualContact, ProfessionalIdentity> managedBy) {
		m_conditions.push(new ValueCondition("managedBy", managedBy));
		return this;
	}

	public SearchableContactRoleIndividualStaff matchReleaseDate(Date releaseDate) {
		m_conditions.push(new ValueCondition("releaseDate", releaseDate));
		return this;
	}

	/**
	 * Any persistable object reference is accepted, so the compiler does not restrict which kind
	 * is passed.
	 */
	public SearchableContactRoleIndividualStaff matchStaffAccount(PDORef<? extends PersistableDataObject> staffAccount) {
		m_conditions.push(new ValueCondition("staffAccount", staffAccount));
		return this;
	}

	public SearchableContactRoleIndividualStaff matchStaffAccountCurrency(Currency staffAccountCurrency) {
		m_conditions.push(new ValueCondition("staffAccountCurrency", staffAccountCurrency));
		return this;
	}

	public SearchableContactRoleIndividualStaff matchStaffResource(PDORef<? extends PersistableDataObject> staffResource) {
		m_conditions.push(new ValueCondition("staffResource", staffResource));
		return this;
	}

	public SearchableContactRoleIndividualStaff matchSubstitute(PDORef<? extends PersistableDataObject> substitute) {
		m_conditions.push(new ValueCondition("substitute", substitute));
		return this;
	}

}
