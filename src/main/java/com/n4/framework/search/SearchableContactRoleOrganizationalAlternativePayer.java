package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.search.SearchableObject;

/**
 * Search object for an organization acting as an alternative payer. Besides value matches, it
 * offers presence checks on the debtor account and ranges on revenue and since.
 */
public class SearchableContactRoleOrganizationalAlternativePayer extends SearchableContactRoleOrganizational {

  /**
   * Changing this value stops previously serialized instances from deserializing.
   */
  private static final long serialVersionUID = 202003021416285533L;
  
  public SearchableContactRoleOrganizationalAlternativePayer() {
    super("n4.search.SearchableContactRoleOrganizationalAlternativePayer");
  }
  
  protected SearchableContactRoleOrganizationalAlternativePayer(String someType) {
    super(someType);
  }
  
  protected SearchableContactRoleOrganizationalAlternativePayer(SearchableContactRoleOrganizationalAlternativePayer someOther, int someSubKind) {
    super(someOther, someSubKind);
  }
  
  @Override
  protected SearchableObject _createClone(int someSubKind) {
    return new SearchableContactRoleOrganizationalAlternativePayer(this, someSubKind);
  }
  
  /**
   * @param additionalNames  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalAlternativePayer matchAdditionalNames(String additionalNames) {
    m_conditions.push(new ValueCondition("additionalNames", additionalNames));
    return this;
  }
  
  /**
   * @param alternativePayerID  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalAlternativePayer matchAlternativePayerID(String alternativePayerID) {
    m_conditions.push(new ValueCondition("alternativePayerID", alternativePayerID));
    return this;
  }
  
  /**
   * @param debtorAccount  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalAlternativePayer matchDebtorAccount(PDORef<? extends Account> debtorAccount) {
    m_conditions.push(new ValueCondition("debtorAccount", debtorAccount));
    return this;
  }
  
  public SearchableContactRoleOrganizationalAlternativePayer checkIfDebtorAccountExists() {
    // Pushes a presence test on debtorAccount that carries no value. checkDebtorAccountIsMissing
    // below pushes the opposite test.
    m_conditions.push(new ExistsCondition("debtorAccount"));
    return this;
  }
  
  public SearchableContactRoleOrganizationalAlternativePayer checkDebtorAccountIsMissing() {
    m_conditions.push(new MissingCondition("debtorAccount"));
    return this;
  }
  
  /**
   * @param isActive  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalAlternativePayer matchIsActive(Boolean isActive) {
    m_conditions.push(new ValueCondition("isActive", isActive));
    return this;
  }
  
  /**
   * @param revenue  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalAlternativePayer matchRevenue(Money revenue) {
    m_conditions.push(new ValueCondition("revenue", revenue));
    return this;
  }
  
  /**
   * @param revenueRange  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalAlternativePayer matchRevenueRange(Range<Money> revenueRange) {
    // Targets the same field as matchRevenue, so using both pushes two separate conditions on
    // revenue.
    RangeCondition condition = new RangeCondition("revenue");
    // The range must not be null, because its bounds are read here. The lower bound becomes from
    // and the upper bound becomes to.
    condition.setFrom(revenueRange.getLower());
    condition.setTo(revenueRange.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  /**
   * @param since  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalAlternativePayer matchSince(Date since) {
    m_conditions.push(new ValueCondition("since", since));
    return this;
  }
  
  /**
   * @param sinceRange  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalAlternativePayer matchSinceRange(Range<Date> sinceRange) {
    RangeCondition condition = new RangeCondition("since");
    condition.setFrom(sinceRange.getLower());
    condition.setTo(sinceRange.getUpper());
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
    // The target takes this object's type and the conditions pushed so far, so suggestions for
    // additionalNames stay within the current search. Set the matches before calling this.
    SearchTarget target = new SearchTarget(this.getType());
    target.setMember("additionalNames");
    // Only the conditions present at this call are handed over. Matches added afterwards do not
    // reach the target.
    target.getConditions().pushAll(m_conditions);
    return target;
  }
  
}
