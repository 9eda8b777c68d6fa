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

/**
 * Search object for an organization in the customer role. It offers value matches, ranges on
 * dates, order counts and revenue, and presence checks on the cost object, customer account,
 * manager and profit object.
 */
public class SearchableContactRoleOrganizationalCustomer extends SearchableContactRoleOrganizational {

  /**
   * Changing this value stops previously serialized instances from deserializing.
   */
  private static final long serialVersionUID = 20190417181024322L;
  
  public SearchableContactRoleOrganizationalCustomer() {
    super("n4.search.SearchableContactRoleOrganizationalCustomer");
  }
  
  /**
   * Subclasses pass their own type string here, while the public constructor fixes this class's
   * type.
   */
  protected SearchableContactRoleOrganizationalCustomer(String someType) {
    super(someType);
  }
  
  protected SearchableContactRoleOrganizationalCustomer(SearchableContactRoleOrganizationalCustomer someOther, int someSubKind) {
    super(someOther, someSubKind);
  }
  
  /**
   * Must return this exact class so that a clone keeps the customer match methods and the given
   * sub kind.
   */
  @Override
  protected SearchableObject _createClone(int someSubKind) {
    return new SearchableContactRoleOrganizationalCustomer(this, someSubKind);
  }
  
  /**
   * @param additionalNames  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchAdditionalNames(String additionalNames) {
    m_conditions.push(new ValueCondition("additionalNames", additionalNames));
    return this;
  }
  
  /**
   * @param cardNumber  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchCardNumber(String cardNumber) {
    // Each call adds one more condition. Repeated calls on the same field stack rather than
    // replacing the earlier value.
    m_conditions.push(new ValueCondition("cardNumber", cardNumber));
    return this;
  }
  
  /**
   * @param costObject  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchCostObject(PDORef<? extends PersistableDataObject> costObject) {
    m_conditions.push(new ValueCondition("costObject", costObject));
    return this;
  }
  
  public SearchableContactRoleOrganizationalCustomer checkIfCostObjectExists() {
    // Pushes only a presence test on costObject, with no value. checkCostObjectIsMissing pushes
    // the opposite test.
    m_conditions.push(new ExistsCondition("costObject"));
    return this;
  }
  
  public SearchableContactRoleOrganizationalCustomer checkCostObjectIsMissing() {
    m_conditions.push(new MissingCondition("costObject"));
    return this;
  }
  
  /**
   * @param costObjectName  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchCostObjectName(String costObjectName) {
    // costObjectName is a separate field from costObject, so matching the name places no condition
    // on the reference.
    m_conditions.push(new ValueCondition("costObjectName", costObjectName));
    return this;
  }
  
  /**
   * @param creditLimit  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchCreditLimit(Money creditLimit) {
    m_conditions.push(new ValueCondition("creditLimit", creditLimit));
    return this;
  }
  
  /**
   * @param customerAccount  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchCustomerAccount(PDORef<? extends Account> customerAccount) {
    // This reference is bounded to Account subtypes, whereas costObject and profitObject accept
    // any persistable object.
    m_conditions.push(new ValueCondition("customerAccount", customerAccount));
    return this;
  }
  
  public SearchableContactRoleOrganizationalCustomer checkIfCustomerAccountExists() {
    m_conditions.push(new ExistsCondition("customerAccount"));
    return this;
  }
  
  public SearchableContactRoleOrganizationalCustomer checkCustomerAccountIsMissing() {
    m_conditions.push(new MissingCondition("customerAccount"));
    return this;
  }
  
  /**
   * @param customerAccountCurrency  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchCustomerAccountCurrency(Currency customerAccountCurrency) {
    m_conditions.push(new ValueCondition("customerAccountCurrency", customerAccountCurrency));
    return this;
  }
  
  /**
   * @param customerCategories  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchCustomerCategories(PDORef<? extends AbstractCategory> customerCategories) {
    // The field name is plural, but each call matches one category reference and adds one
    // condition.
    m_conditions.push(new ValueCondition("customerCategories", customerCategories));
    return this;
  }
  
  /**
   * @param customerID  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchCustomerID(String customerID) {
    m_conditions.push(new ValueCondition("customerID", customerID));
    return this;
  }
  
  /**
   * @param customerSince  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchCustomerSince(Date customerSince) {
    m_conditions.push(new ValueCondition("customerSince", customerSince));
    return this;
  }
  
  /**
   * @param customerSinceRange  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchCustomerSinceRange(Range<Date> customerSinceRange) {
    // The range must not be null, because its bounds are read directly. The lower bound becomes
    // from and the upper becomes to, on the same customerSince field as the single-date match.
    RangeCondition condition = new RangeCondition("customerSince");
    condition.setFrom(customerSinceRange.getLower());
    condition.setTo(customerSinceRange.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  /**
   * @param isActiveCustomer  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchIsActiveCustomer(Boolean isActiveCustomer) {
    m_conditions.push(new ValueCondition("isActiveCustomer", isActiveCustomer));
    return this;
  }
  
  /**
   * @param isDeliveryStopped  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchIsDeliveryStopped(Boolean isDeliveryStopped) {
    m_conditions.push(new ValueCondition("isDeliveryStopped", isDeliveryStopped));
    return this;
  }
  
  /**
   * @param lastOrderDate  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchLastOrderDate(DateTime lastOrderDate) {
    m_conditions.push(new ValueCondition("lastOrderDate", lastOrderDate));
    return this;
  }
  
  /**
   * @param lastOrderDateRange  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchLastOrderDateRange(Range<DateTime> lastOrderDateRange) {
    // lastOrderDate holds a DateTime, so these bounds are date-times, unlike the plain Date bounds
    // on customerSince.
    RangeCondition condition = new RangeCondition("lastOrderDate");
    condition.setFrom(lastOrderDateRange.getLower());
    condition.setTo(lastOrderDateRange.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  /**
   * @param managedBy  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchManagedBy(IDORef<IndividualContact, ProfessionalIdentity> managedBy) {
    m_conditions.push(new ValueCondition("managedBy", managedBy));
    return this;
  }
  
  public SearchableContactRoleOrganizationalCustomer checkIfManagedByExists() {
    // Tests only whether managedBy is set. checkManagedByIsMissing tests the opposite.
    m_conditions.push(new ExistsCondition("managedBy"));
    return this;
  }
  
  public SearchableContactRoleOrganizationalCustomer checkManagedByIsMissing() {
    m_conditions.push(new MissingCondition("managedBy"));
    return this;
  }
  
  /**
   * @param managedByName  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchManagedByName(String managedByName) {
    m_conditions.push(new ValueCondition("managedByName", managedByName));
    return this;
  }
  
  /**
   * @param numberOfOrders  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchNumberOfOrders(Long numberOfOrders) {
    m_conditions.push(new ValueCondition("numberOfOrders", numberOfOrders));
    return this;
  }
  
  /**
   * @param numberOfOrdersRange  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchNumberOfOrdersRange(Range<Long> numberOfOrdersRange) {
    // The bounds are copied from the range as they are; a range with lower 5 and upper 20 sets
    // from to 5 and to to 20.
    RangeCondition condition = new RangeCondition("numberOfOrders");
    condition.setFrom(numberOfOrdersRange.getLower());
    condition.setTo(numberOfOrdersRange.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  /**
   * @param profitObject  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchProfitObject(PDORef<? extends PersistableDataObject> profitObject) {
    m_conditions.push(new ValueCondition("profitObject", profitObject));
    return this;
  }
  
  public SearchableContactRoleOrganizationalCustomer checkIfProfitObjectExists() {
    m_conditions.push(new ExistsCondition("profitObject"));
    return this;
  }
  
  public SearchableContactRoleOrganizationalCustomer checkProfitObjectIsMissing() {
    m_conditions.push(new MissingCondition("profitObject"));
    return this;
  }
  
  /**
   * @param profitObjectName  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchProfitObjectName(String profitObjectName) {
    m_conditions.push(new ValueCondition("profitObjectName", profitObjectName));
    return this;
  }
  
  /**
   * @param revenue  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchRevenue(Money revenue) {
    m_conditions.push(new ValueCondition("revenue", revenue));
    return this;
  }
  
  /**
   * @param revenueRange  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalCustomer matchRevenueRange(Range<Money> revenueRange) {
    RangeCondition condition = new RangeCondition("revenue");
    // If matchRevenue was also called, this is a second condition on revenue, and each condition
    // stays separate.
    condition.setFrom(revenueRange.getLower());
    condition.setTo(revenueRange.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  /**
   * Creates a search target for autocompletion in the scope of the CURRENT search object instance.
   *
   *
   * @return SearchTarget("-&gt;additionalNames")
   */
  public SearchTarget createAutocompleteScopeTargetForAdditionalNames() {
    // The autocomplete target reuses this object's type and the conditions pushed so far, so
    // suggestions for additionalNames respect the current customer filters. Matches added later
    // are not included.
    SearchTarget target = new SearchTarget(this.getType());
    target.setMember("additionalNames");
    target.getConditions().pushAll(m_conditions);
    return target;
  }
  
}
