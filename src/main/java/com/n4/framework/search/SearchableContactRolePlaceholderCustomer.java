/*
 * Builds search criteria for one searchable type through chained calls. Each match method pushes a
 * ValueCondition, RangeCondition or GeoLocationCondition naming one member onto the inherited
 * m_conditions, and each check method pushes an ExistsCondition or MissingCondition. Every such
 * method returns this, so conditions pile up on the same instance in call order. The two
 * autocomplete methods hand the conditions collected so far to a new SearchTarget aimed at one
 * text member, so criteria must be added before a target is made. _createClone returns a copy made
 * by the copy constructor, so a clone keeps this subclass.
 */
package com.n4.framework.search;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;

public class SearchableContactRolePlaceholderCustomer
  extends SearchableObject
{
  /**
   * Fixed serialization version; changing it stops instances serialized under the old value from
   * deserializing.
   */
  private static final long serialVersionUID = 20200320175830284L;
  
  /**
   * The fixed type name handed to the base constructor identifies this searchable type, and the
   * autocomplete methods pass getType() to each SearchTarget they build.
   */
  public SearchableContactRolePlaceholderCustomer()
  {
    super("n4.search.SearchableContactRolePlaceholderCustomer");
  }
  
  /**
   * Lets a subclass reuse every match method while registering its own type name in place of the
   * fixed one.
   */
  protected SearchableContactRolePlaceholderCustomer(String type)
  {
    super(type);
  }
  
  /**
   * Called by _createClone; the mode value is passed through untouched, and its meaning is settled
   * by the base constructor.
   */
  protected SearchableContactRolePlaceholderCustomer(SearchableContactRolePlaceholderCustomer source, int mode)
  {
    super(source, mode);
  }
  
  /**
   * Builds the copy through this class's copy constructor, so the result is a
   * SearchableContactRolePlaceholderCustomer; a subclass that does not override this gets clones
   * of this class, not of itself.
   */
  @Override
  protected SearchableObject _createClone(int mode)
  {
    return new SearchableContactRolePlaceholderCustomer(this, mode);
  }
  
  /**
   * Pattern used by every plain match method below: wrap the argument in a ValueCondition keyed by
   * a member-name literal, push it, and return this, so the literal, not the method name, decides
   * which member is searched. Example: matchName("A").matchIsActiveCustomer(true) leaves two
   * conditions on one instance, name first and then isActiveCustomer.
   */
  public SearchableContactRolePlaceholderCustomer matchAdditionalNames(String value)
  {
    this.m_conditions.push(new ValueCondition("additionalNames", value));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchAmountValue(Money money)
  {
    this.m_conditions.push(new ValueCondition("amountValue", money));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchBelongsTo(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("belongsTo", ref));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchCardNumber(String value)
  {
    this.m_conditions.push(new ValueCondition("cardNumber", value));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchCostObject(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("costObject", ref));
    return this;
  }
  
  /**
   * Tests only whether costObject is set, not its value; costObject, customerAccount, managedBy
   * and profitObject are the only members in this class with presence checks.
   */
  public SearchableContactRolePlaceholderCustomer checkIfCostObjectExists()
  {
    this.m_conditions.push(new ExistsCondition("costObject"));
    return this;
  }
  
  /**
   * Counterpart of the exists check, pushing a MissingCondition on the same costObject member.
   */
  public SearchableContactRolePlaceholderCustomer checkCostObjectIsMissing()
  {
    this.m_conditions.push(new MissingCondition("costObject"));
    return this;
  }
  
  /**
   * Matches the text member costObjectName, kept apart from the costObject reference, so a cost
   * object can be sought by name without holding its reference.
   */
  public SearchableContactRolePlaceholderCustomer matchCostObjectName(String value)
  {
    this.m_conditions.push(new ValueCondition("costObjectName", value));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchCreditLimit(Money money)
  {
    this.m_conditions.push(new ValueCondition("creditLimit", money));
    return this;
  }
  
  /**
   * The parameter type limits this reference to Account objects, while most other reference
   * members accept any PersistableDataObject.
   */
  public SearchableContactRolePlaceholderCustomer matchCustomerAccount(PDORef<? extends Account> ref)
  {
    this.m_conditions.push(new ValueCondition("customerAccount", ref));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer checkIfCustomerAccountExists()
  {
    this.m_conditions.push(new ExistsCondition("customerAccount"));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer checkCustomerAccountIsMissing()
  {
    this.m_conditions.push(new MissingCondition("customerAccount"));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchCustomerAccountCurrency(Currency currency)
  {
    this.m_conditions.push(new ValueCondition("customerAccountCurrency", currency));
    return this;
  }
  
  /**
   * Takes one category reference per call; each further call pushes a separate condition rather
   * than replacing the earlier one.
   */
  public SearchableContactRolePlaceholderCustomer matchCustomerCategories(PDORef<? extends AbstractCategory> ref)
  {
    this.m_conditions.push(new ValueCondition("customerCategories", ref));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchCustomerID(String value)
  {
    this.m_conditions.push(new ValueCondition("customerID", value));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchCustomerSince(Date date)
  {
    this.m_conditions.push(new ValueCondition("customerSince", date));
    return this;
  }
  
  /**
   * Copies the range's lower bound into setFrom and its upper bound into setTo on a RangeCondition
   * for customerSince. A null range throws NullPointerException at range.getLower() before
   * anything is pushed. The same steps recur in each Range method below, differing only in member
   * and bound type.
   */
  public SearchableContactRolePlaceholderCustomer matchCustomerSinceRange(Range<Date> range)
  {
    RangeCondition condition = new RangeCondition("customerSince");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchDueDate(Date date)
  {
    this.m_conditions.push(new ValueCondition("dueDate", date));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchDueDateRange(Range<Date> range)
  {
    RangeCondition condition = new RangeCondition("dueDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  /**
   * Radius search: the condition holds a centre point and a Quantity<UnitOfLength> distance, so
   * the unit travels with the number instead of being assumed.
   */
  public SearchableContactRolePlaceholderCustomer matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance)
  {
    GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
    condition.setDistance(distance);
    this.m_conditions.push(condition);
    return this;
  }
  
  /**
   * Unlike matchGeolocation, this bounds geolocation by two GeoLocation values through the shared
   * RangeCondition path and uses no distance.
   */
  public SearchableContactRolePlaceholderCustomer matchGeolocationRange(Range<GeoLocation> range)
  {
    RangeCondition condition = new RangeCondition("geolocation");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchIsActiveCustomer(Boolean value)
  {
    this.m_conditions.push(new ValueCondition("isActiveCustomer", value));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchIsDeliveryStopped(Boolean value)
  {
    this.m_conditions.push(new ValueCondition("isDeliveryStopped", value));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchLastOrderDate(DateTime dateTime)
  {
    this.m_conditions.push(new ValueCondition("lastOrderDate", dateTime));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchLastOrderDateRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("lastOrderDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  /**
   * Accepts only an IDORef typed to IndividualContact with ProfessionalIdentity, tighter than the
   * PDORef parameters used elsewhere.
   */
  public SearchableContactRolePlaceholderCustomer matchManagedBy(IDORef<IndividualContact, ProfessionalIdentity> ref)
  {
    this.m_conditions.push(new ValueCondition("managedBy", ref));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer checkIfManagedByExists()
  {
    this.m_conditions.push(new ExistsCondition("managedBy"));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer checkManagedByIsMissing()
  {
    this.m_conditions.push(new MissingCondition("managedBy"));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchManagedByName(String value)
  {
    this.m_conditions.push(new ValueCondition("managedByName", value));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchMcLocations(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("mcLocations", ref));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchName(String value)
  {
    this.m_conditions.push(new ValueCondition("name", value));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchNumberOfOrders(Long value)
  {
    this.m_conditions.push(new ValueCondition("numberOfOrders", value));
    return this;
  }
  
  /**
   * Example: a Range<Long> with lower 2 and upper 10 yields a numberOfOrders RangeCondition with
   * from set to 2 and to set to 10.
   */
  public SearchableContactRolePlaceholderCustomer matchNumberOfOrdersRange(Range<Long> range)
  {
    RangeCondition condition = new RangeCondition("numberOfOrders");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchObjectOfOrTagNames(String value)
  {
    this.m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchObjectOfs(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("objectOfs", ref));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchOtherDate(Date date)
  {
    this.m_conditions.push(new ValueCondition("otherDate", date));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchOtherDateRange(Range<Date> range)
  {
    RangeCondition condition = new RangeCondition("otherDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchOtherDateTime(DateTime dateTime)
  {
    this.m_conditions.push(new ValueCondition("otherDateTime", dateTime));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchOtherDateTimeRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("otherDateTime");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchParticipants(Participant participant)
  {
    this.m_conditions.push(new ValueCondition("participants", participant));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchProfitObject(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("profitObject", ref));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer checkIfProfitObjectExists()
  {
    this.m_conditions.push(new ExistsCondition("profitObject"));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer checkProfitObjectIsMissing()
  {
    this.m_conditions.push(new MissingCondition("profitObject"));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchProfitObjectName(String value)
  {
    this.m_conditions.push(new ValueCondition("profitObjectName", value));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchRecordedAt(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("recordedAt", ref));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchRecordedFor(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("recordedFor", ref));
    return this;
  }
  
  /**
   * Takes a SearchableReference rather than a DORef, unlike matchRelatedReference below, so the
   * two members expect different kinds of value.
   */
  public SearchableContactRolePlaceholderCustomer matchReferences(SearchableReference reference)
  {
    this.m_conditions.push(new ValueCondition("references", reference));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchRelatedReference(DORef<? extends ReferenceableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("relatedReference", ref));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchRevenue(Money money)
  {
    this.m_conditions.push(new ValueCondition("revenue", money));
    return this;
  }
  
  /**
   * Money bounds carry their currency inside each value; the method passes both through without
   * comparing or converting them.
   */
  public SearchableContactRolePlaceholderCustomer matchRevenueRange(Range<Money> range)
  {
    RangeCondition condition = new RangeCondition("revenue");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchSortName(String value)
  {
    this.m_conditions.push(new ValueCondition("sortName", value));
    return this;
  }
  
  /**
   * The parameter is exactly Status<Object>, so by Java's generic rules a status with a narrower
   * type argument does not compile here without a cast.
   */
  public SearchableContactRolePlaceholderCustomer matchStatus(Status<Object> status)
  {
    this.m_conditions.push(new ValueCondition("status", status));
    return this;
  }
  
  public SearchableContactRolePlaceholderCustomer matchTags(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("tags", ref));
    return this;
  }
  
  /**
   * Builds an autocomplete target for additionalNames under getType() and adds to it every
   * condition pushed so far, so the earlier match calls narrow the suggestions; conditions pushed
   * after this call do not reach the returned target through this method.
   */
  public SearchTarget createAutocompleteScopeTargetForAdditionalNames()
  {
    SearchTarget target = new SearchTarget(getType());
    target.setMember("additionalNames");
    target.getConditions().pushAll(this.m_conditions);
    return target;
  }
  
  /**
   * Same as the additionalNames target but aimed at name; each call builds a fresh SearchTarget,
   * so targets for both members can come from one set of criteria.
   */
  public SearchTarget createAutocompleteScopeTargetForName()
  {
    SearchTarget target = new SearchTarget(getType());
    target.setMember("name");
    target.getConditions().pushAll(this.m_conditions);
    return target;
  }
}
