package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.orders.Settlement;
import com.n4.framework.metacompany.ledger.DebtorAccount;
import com.n4.framework.metacompany.ledger.DueStatusType;
import com.n4.framework.metacompany.ledger.DunningLevel;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.OrderingType;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.search.SearchableObject;

/**
 * Search criteria object for income transactions, extending {@link SearchableTransaction SearchableTransaction}.
 */
public class SearchableIncomeTransaction extends SearchableTransaction {
  /**
   * Changing this value makes instances serialized with the old value fail to deserialize.
   */
  private static final long serialVersionUID = 20200618195831942L;

  /********************************************************************************************************
   * constructors and initialization
   *******************************************************************************************************/

  /**
   * Creates an empty search criteria object
   */
  public SearchableIncomeTransaction() {
    // This passes its own type name up to SearchableTransaction. The credit memo and invoice
    // subclasses pass theirs through the protected constructor.
    super("n4.search.SearchableIncomeTransaction");
  }

  protected SearchableIncomeTransaction(final String type_) {
    super(type_);
  }

  /**
   * Copy constructor, reached through _createClone. The traversal depth goes to the superclass
   * unchanged.
   */
  protected SearchableIncomeTransaction(final SearchableIncomeTransaction other_, final int traversalDepth_) {
    super(other_, traversalDepth_);
  }

  /**
   * Subclasses override this so that their clones keep their own class.
   */
  protected SearchableObject _createClone(final int traversalDepth_) {
    return new SearchableIncomeTransaction(this, traversalDepth_);
  }

  /********************************************************************************************************
   * read-write properties
   *******************************************************************************************************/

  /**
   * Adds a match criteria for a value or multiple values of additionalNames.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchAdditionalNames(String value_) {
    // These conditions go into the same inherited m_conditions list as those added through the
    // SearchableTransaction methods. Each call appends one more condition.
    m_conditions.push(new ValueCondition("additionalNames", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of debtorAccount.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchDebtorAccount(PDORef<DebtorAccount> value_) {
    m_conditions.push(new ValueCondition("debtorAccount", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of dueAmount.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchDueAmount(Money value_) {
    m_conditions.push(new ValueCondition("dueAmount", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of dueReflectedAmount.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchDueReflectedAmount(Money value_) {
    m_conditions.push(new ValueCondition("dueReflectedAmount", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of dueReflectedStatus.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchDueReflectedStatus(Status<DueStatusType> value_) {
    // This is a separate property from dueStatus, although both take Status<DueStatusType>.
    m_conditions.push(new ValueCondition("dueReflectedStatus", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of dueReflectedStatusDate.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchDueReflectedStatusDate(DateTime value_) {
    m_conditions.push(new ValueCondition("dueReflectedStatusDate", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of dueStatus.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchDueStatus(Status<DueStatusType> value_) {
    // This is a separate property from dueReflectedStatus, although the status type is the same.
    m_conditions.push(new ValueCondition("dueStatus", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of dueStatusDate.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchDueStatusDate(DateTime value_) {
    m_conditions.push(new ValueCondition("dueStatusDate", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of dunningLevel.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchDunningLevel(DunningLevel value_) {
    m_conditions.push(new ValueCondition("dunningLevel", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of orderingType.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchOrderingType(OrderingType value_) {
    m_conditions.push(new ValueCondition("orderingType", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of paymentTransactions.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchPaymentTransactions(PDORef<Transaction> value_) {
    m_conditions.push(new ValueCondition("paymentTransactions", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of salesChannel.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchSalesChannel(PDORef<SalesChannel> value_) {
    m_conditions.push(new ValueCondition("salesChannel", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of settlement.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchSettlement(PDORef<Settlement> value_) {
    m_conditions.push(new ValueCondition("settlement", value_));
    return this;
  }

  /**
   * Adds a match criteria for 'exists' criterion for property 'settlement'
   */
  public SearchableIncomeTransaction checkIfSettlementExists() {
    // An exists condition carries no value. Each call appends a new condition, and neither this
    // nor checkSettlementIsMissing removes the other.
    m_conditions.push(new ExistsCondition("settlement"));
    return this;
  }

  /**
   * Adds a match criteria for 'missing' criterion for property 'settlement'
   */
  public SearchableIncomeTransaction checkSettlementIsMissing() {
    // A missing condition carries no value and is the opposite of checkIfSettlementExists. It is
    // appended alongside any condition already present.
    m_conditions.push(new MissingCondition("settlement"));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of staffMember.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchStaffMember(PDORef<IndividualContact> value_) {
    m_conditions.push(new ValueCondition("staffMember", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of totalGrossAmount.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchTotalGrossAmount(Money value_) {
    m_conditions.push(new ValueCondition("totalGrossAmount", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of totalNetAmount.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchTotalNetAmount(Money value_) {
    m_conditions.push(new ValueCondition("totalNetAmount", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of transactionAmount.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchTransactionAmount(Money value_) {
    m_conditions.push(new ValueCondition("transactionAmount", value_));
    return this;
  }

  /**
   * Adds a range match criteria for property named transactionAmount.
   * @param range_ a range
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchTransactionAmountRange(Range<Money> range_) {
    // range_ must not be null because both Money bounds are read from it. The bounds are copied as
    // given, with no check here on their order.
    RangeCondition condition_ = new RangeCondition("transactionAmount");
    condition_.setFrom(range_.getLower());
    condition_.setTo(range_.getUpper());
    m_conditions.push(condition_);
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of type.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeTransaction matchType(IncomeTransactionType value_) {
    m_conditions.push(new ValueCondition("type", value_));
    return this;
  }

  /********************************************************************************************************
   * Auto-complete support
   *******************************************************************************************************/

  /**
   * Creates the default autocomplete scope target for property `additionalNames`.
   * @apiNote Use this method for creating a standard scope target for autocompleting a value against the property
 `additionalNames` through the type index.
   * @return the created target.
   */
  public SearchTarget createAutocompleteScopeTargetForAdditionalNames() {
    // The target uses this object's type name and the member "additionalNames". Only the
    // conditions present at the time of the call, inherited ones included, are pushed.
    SearchTarget answer = new SearchTarget(this.getType());
    answer.setMember("additionalNames");
    answer.getConditions().pushAll(m_conditions);
    return answer;
  }

}
