/*
 * Extends the individual-role search with alternative-payer fields: extra names, payer ID, debtor
 * account, activity, revenue and since date. It uses the parent's push-and-return-this pattern.
 * createAutocompleteScopeTargetForAdditionalNames packages this object's type, the additionalNames
 * member and the conditions pushed so far into a SearchTarget. As a result, autocomplete
 * suggestions are narrowed by whatever was matched before that call.
 */
package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.search.SearchableObject;

public class SearchableContactRoleIndividualAlternativePayer extends SearchableContactRoleIndividual {

	private static final long serialVersionUID = 20200302141628552L;

	public SearchableContactRoleIndividualAlternativePayer() {
		super("n4.search.SearchableContactRoleIndividualAlternativePayer");
	}

	protected SearchableContactRoleIndividualAlternativePayer(String searchType) {
		super(searchType);
	}

	protected SearchableContactRoleIndividualAlternativePayer(SearchableContactRoleIndividualAlternativePayer toClone, int targetGroup) {
		super(toClone, targetGroup);
	}

	/**
	 * Overridden so that a clone is an alternative-payer search and keeps the matchers below.
	 */
	@Override
	protected SearchableObject _createClone(int targetGroup) {
		return new SearchableContactRoleIndividualAlternativePayer(this, targetGroup);
	}

	public SearchableContactRoleIndividualAlternativePayer matchAdditionalNames(String additionalNames) {
		m_conditions.push(new ValueCondition("additionalNames", additionalNames));
		return this;
	}

	public SearchableContactRoleIndividualAlternativePayer matchAlternativePayerID(String alternativePayerID) {
		m_conditions.push(new ValueCondition("alternativePayerID", alternativePayerID));
		return this;
	}

	/**
	 * The wildcard accepts a reference to any Account subtype. The exists and missing checks that
	 * follow test only whether the reference is set.
	 */
	public SearchableContactRoleIndividualAlternativePayer matchDebtorAccount(PDORef<? extends Account> debtorAccount) {
		m_conditions.push(new ValueCondition("debtorAccount", debtorAccount));
		return this;
	}

	public SearchableContactRoleIndividualAlternativePayer checkIfDebtorAccountExists() {
		m_conditions.push(new ExistsCondition("debtorAccount"));
		return this;
	}

	public SearchableContactRoleIndividualAlternativePayer checkDebtorAccountIsMissing() {
		m_conditions.push(new MissingCondition("debtorAccount"));
		return this;
	}

	public SearchableContactRoleIndividualAlternativePayer matchIsActive(Boolean isActive) {
		m_conditions.push(new ValueCondition("isActive", isActive));
		return this;
	}

	public SearchableContactRoleIndividualAlternativePayer matchRevenue(Money revenue) {
		m_conditions.push(new ValueCondition("revenue", revenue));
		return this;
	}

	/**
	 * Range form of matchRevenue. A Range<Money> with lower X and upper Y becomes a RangeCondition
	 * on revenue with from X and to Y. A null range throws at getLower before anything is pushed.
	 */
	public SearchableContactRoleIndividualAlternativePayer matchRevenueRange(Range<Money> revenue) {
		RangeCondition condition = new RangeCondition("revenue");
		condition.setFrom(revenue.getLower());
		condition.setTo(revenue.getUpper());
		m_conditions.push(condition);
		return this;
	}

	public SearchableContactRoleIndividualAlternativePayer matchSince(Date since) {
		m_conditions.push(new ValueCondition("since", since));
		return this;
	}

	/**
	 * Same bound mapping as matchRevenueRange, applied to the since date.
	 */
	public SearchableContactRoleIndividualAlternativePayer matchSinceRange(Range<Date> since) {
		RangeCondition condition = new RangeCondition("since");
		condition.setFrom(since.getLower());
		condition.setTo(since.getUpper());
		m_conditions.push(condition);
		return this;
	}

	/**
	 * pushAll hands over the conditions present at this moment, so call the match methods that
	 * should narrow the autocomplete first. The member name must equal the field name used by
	 * matchAdditionalNames.
	 */
	public SearchTarget createAutocompleteScopeTargetForAdditionalNames() {
		SearchTarget target = new SearchTarget(getType());
		target.setMember("additionalNames");
		target.getConditions().pushAll(m_conditions);
		return target;
	}

}
