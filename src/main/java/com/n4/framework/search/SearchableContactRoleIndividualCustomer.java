/*
 * Extends the individual-role search with customer fields: IDs and card number, cost and profit
 * objects, credit limit, customer account and currency, categories, activity and delivery flags,
 * order history, manager and revenue. Every method pushes one condition onto the inherited list
 * and returns this for chaining. Reference fields come with exists and missing checks, and date,
 * count and money fields come with range forms. createAutocompleteScopeTargetForAdditionalNames
 * turns the current conditions into a SearchTarget for the additionalNames member.
 */
package com.n4.framework.search;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.search.SearchableObject;

public class SearchableContactRoleIndividualCustomer extends SearchableContactRoleIndividual {

	private static final long serialVersionUID = 20190417181024321L;

	public SearchableContactRoleIndividualCustomer() {
		super("n4.search.SearchableContactRoleIndividualCustomer");
	}

	protected SearchableContactRoleIndividualCustomer(String searchType) {
		super(searchType);
	}

	protected SearchableContactRoleIndividualCustomer(SearchableContactRoleIndividualCustomer toClone, int targetGroup) {
		super(toClone, targetGroup);
	}

	/**
	 * Keeps clones typed as the customer search, so the customer matchers remain available on
	 * them.
	 */
	@Override
	protected SearchableObject _createClone(int targetGroup) {
		return new SearchableContactRoleIndividualCustomer(this, targetGroup);
	}

	/**
	 * Declared here separately from the alternative-payer class, because neither class extends the
	 * other.
	 */
	public SearchableContactRoleIndividualCustomer matchAdditionalNames(String additionalNames) {
		m_conditions.push(new ValueCondition("additionalNames", additionalNames));
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchCardNumber(String cardNumber) {
		m_conditions.push(new ValueCondition("cardNumber", cardNumber));
		return this;
	}

	/**
	 * Any persistable object is accepted as the cost object. matchCostObjectName matches by name
	 * instead of by reference.
	 */
	public SearchableContactRoleIndividualCustomer matchCostObject(PDORef<? extends PersistableDataObject> costObject) {
		m_conditions.push(new ValueCondition("costObject", costObject));
		return this;
	}

	public SearchableContactRoleIndividualCustomer checkIfCostObjectExists() {
		m_conditions.push(new ExistsCondition("costObject"));
		return this;
	}

	public SearchableContactRoleIndividualCustomer checkCostObjectIsMissing() {
		m_conditions.push(new MissingCondition("costObject"));
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchCostObjectName(String costObjectName) {
		m_conditions.push(new ValueCondition("costObjectName", costObjectName));
		return this;
	}

	/**
	 * Only an exact credit limit can be matched; no range form is defined for it.
	 */
	public SearchableContactRoleIndividualCustomer matchCreditLimit(Money creditLimit) {
		m_conditions.push(new ValueCondition("creditLimit", creditLimit));
		return this;
	}

	/**
	 * Accepts a reference to any Account subtype. The exists and missing checks that follow ignore
	 * the value.
	 */
	public SearchableContactRoleIndividualCustomer matchCustomerAccount(PDORef<? extends Account> customerAccount) {
		m_conditions.push(new ValueCondition("customerAccount", customerAccount));
		return this;
	}

	public SearchableContactRoleIndividualCustomer checkIfCustomerAccountExists() {
		m_conditions.push(new ExistsCondition("customerAccount"));
		return this;
	}

	public SearchableContactRoleIndividualCustomer checkCustomerAccountIsMissing() {
		m_conditions.push(new MissingCondition("customerAccount"));
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchCustomerAccountCurrency(Currency customerAccountCurrency) {
		m_conditions.push(new ValueCondition("customerAccountCurrency", customerAccountCurrency));
		return this;
	}

	/**
	 * Accepts a reference to any AbstractCategory subtype; each call adds one category condition.
	 */
	public SearchableContactRoleIndividualCustomer matchCustomerCategories(PDORef<? extends AbstractCategory> customerCategories) {
		m_conditions.push(new ValueCondition("customerCategories", customerCategories));
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchCustomerID(String customerID) {
		m_conditions.push(new ValueCondition("customerID", customerID));
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchCustomerSince(Date customerSince) {
		m_conditions.push(new ValueCondition("customerSince", customerSince));
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchCustomerSinceRange(Range<Date> customerSince) {
		RangeCondition condition = new RangeCondition("customerSince");
		condition.setFrom(customerSince.getLower());
		condition.setTo(customerSince.getUpper());
		m_conditions.push(condition);
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchIsActiveCustomer(Boolean isActiveCustomer) {
		m_conditions.push(new ValueCondition("isActiveCustomer", isActiveCustomer));
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchIsDeliveryStopped(Boolean isDeliveryStopped) {
		m_conditions.push(new ValueCondition("isDeliveryStopped", isDeliveryStopped));
		return this;
	}

	/**
	 * This field uses DateTime, not Date, so both values and range bounds must be DateTime.
	 */
	public SearchableContactRoleIndividualCustomer matchLastOrderDate(DateTime lastOrderDate) {
		m_conditions.push(new ValueCondition("lastOrderDate", lastOrderDate));
		return this;
	}

	/**
	 * Bounds map straight across: lower becomes from and upper becomes to on lastOrderDate.
	 */
	public SearchableContactRoleIndividualCustomer matchLastOrderDateRange(Range<DateTime> lastOrderDate) {
		RangeCondition condition = new RangeCondition("lastOrderDate");
		condition.setFrom(lastOrderDate.getLower());
		condition.setTo(lastOrderDate.getUpper());
		m_conditions.push(condition);
		return this;
	}

	/**
	 * The reference is typed by two parameters, an IndividualContact and a ProfessionalIdentity,
	 * as in the staff search.
	 */
	public SearchableContactRoleIndividualCustomer matchManagedBy(IDORef<IndividualContact, ProfessionalIdentity> managedBy) {
		m_conditions.push(new ValueCondition("managedBy", managedBy));
		return this;
	}

	public SearchableContactRoleIndividualCustomer checkIfManagedByExists() {
		m_conditions.push(new ExistsCondition("managedBy"));
		return this;
	}

	public SearchableContactRoleIndividualCustomer checkManagedByIsMissing() {
		m_conditions.push(new MissingCondition("managedBy"));
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchManagedByName(String managedByName) {
		m_conditions.push(new ValueCondition("managedByName", managedByName));
		return this;
	}

	/**
	 * Takes a boxed Long; the range form below covers spans.
	 */
	public SearchableContactRoleIndividualCustomer matchNumberOfOrders(Long numberOfOrders) {
		m_conditions.push(new ValueCondition("numberOfOrders", numberOfOrders));
		return this;
	}

	/**
	 * Example: a Range<Long> with lower 5 and upper 10 pushes a RangeCondition on numberOfOrders
	 * with from 5 and to 10.
	 */
	public SearchableContactRoleIndividualCustomer matchNumberOfOrdersRange(Range<Long> numberOfOrders) {
		RangeCondition condition = new RangeCondition("numberOfOrders");
		condition.setFrom(numberOfOrders.getLower());
		condition.setTo(numberOfOrders.getUpper());
		m_conditions.push(condition);
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchProfitObject(PDORef<? extends PersistableDataObject> profitObject) {
		m_conditions.push(new ValueCondition("profitObject", profitObject));
		return this;
	}

	public SearchableContactRoleIndividualCustomer checkIfProfitObjectExists() {
		m_conditions.push(new ExistsCondition("profitObject"));
		return this;
	}

	public SearchableContactRoleIndividualCustomer checkProfitObjectIsMissing() {
		m_conditions.push(new MissingCondition("profitObject"));
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchProfitObjectName(String profitObjectName) {
		m_conditions.push(new ValueCondition("profitObjectName", profitObjectName));
		return this;
	}

	public SearchableContactRoleIndividualCustomer matchRevenue(Money revenue) {
		m_conditions.push(new ValueCondition("revenue", revenue));
		return this;
	}

	/**
	 * Same as the revenue range in the alternative-payer search: lower becomes from and upper
	 * becomes to.
	 */
	public SearchableContactRoleIndividualCustomer matchRevenueRange(Range<Money> revenue) {
		RangeCondition condition = new RangeCondition("revenue");
		condition.setFrom(revenue.getLower());
		condition.setTo(revenue.getUpper());
		m_conditions.push(condition);
		return this;
	}

	/**
	 * Builds the target from getType, so a subclass's search type name would be used. Only the
	 * conditions pushed before the call are added to it.
	 */
	public SearchTarget createAutocompleteScopeTargetForAdditionalNames() {
		SearchTarget target = new SearchTarget(getType());
		target.setMember("additionalNames");
		target.getConditions().pushAll(m_conditions);
		return target;
	}

}
