package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.IncomeKeyword;
import com.n4.framework.metacompany.ledger.ProfitCenter;
import com.n4.framework.metacompany.ledger.ProfitElement;
import com.n4.framework.metacompany.ledger.ProfitObject;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;

/**
 * Search criteria object for income entries.
 */
public class SearchableIncomeEntry extends SearchableObject {
  /**
   * Changing this value makes instances serialized with the old value fail to deserialize, so keep
   * it unless the serialized form is meant to change.
   */
  private static final long serialVersionUID = 20190417181024325L;

  /********************************************************************************************************
   * constructors and initialization
   *******************************************************************************************************/

  /**
   * Creates an empty search criteria object
   */
  public SearchableIncomeEntry() {
    // The public constructor fixes this class's type name. Subclasses must use the protected
    // constructor so their own name is used instead of this one.
    super("n4.search.SearchableIncomeEntry");
  }

  /**
   * For subclasses: the given type name is used in place of the one the public constructor would
   * set.
   */
  protected SearchableIncomeEntry(final String type_) {
    super(type_);
  }

  /**
   * Copy constructor, reached through _createClone. The traversal depth goes to the superclass
   * unchanged and is handled there.
   */
  protected SearchableIncomeEntry(final SearchableIncomeEntry other_, final int traversalDepth_) {
    super(other_, traversalDepth_);
  }

  /**
   * Every subclass must override this. Otherwise a clone of a subclass instance comes back as this
   * class, with this class's type name and match methods.
   */
  protected SearchableObject _createClone(final int traversalDepth_) {
    return new SearchableIncomeEntry(this, traversalDepth_);
  }

  /********************************************************************************************************
   * read-write properties
   *******************************************************************************************************/

  /**
   * Adds a match criteria for a value or multiple values of account.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchAccount(PDORef<? extends Account> value_) {
    // Each match call appends a new condition, so calling it twice adds two conditions instead of
    // replacing the first. The value is stored as given, null included. The property name is a
    // plain string that the compiler cannot check against the model.
    m_conditions.push(new ValueCondition("account", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of amountValue.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchAmountValue(Money value_) {
    m_conditions.push(new ValueCondition("amountValue", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of belongsTo.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchBelongsTo(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("belongsTo", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of bookedDate.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchBookedDate(DateTime value_) {
    // This is an exact-value match. For a span, matchBookedDateRange adds a range condition on the
    // same property instead.
    m_conditions.push(new ValueCondition("bookedDate", value_));
    return this;
  }

  /**
   * Adds a range match criteria for property named bookedDate.
   * @param range_ a range
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchBookedDateRange(Range<DateTime> range_) {
    // range_ must not be null because both bounds are read from it. The bounds are copied as
    // given, with no check here on their order.
    RangeCondition condition_ = new RangeCondition("bookedDate");
    condition_.setFrom(range_.getLower());
    condition_.setTo(range_.getUpper());
    m_conditions.push(condition_);
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of dueDate.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchDueDate(Date value_) {
    m_conditions.push(new ValueCondition("dueDate", value_));
    return this;
  }

  /**
   * Adds a range match criteria for property named dueDate.
   * @param range_ a range
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchDueDateRange(Range<Date> range_) {
    RangeCondition condition_ = new RangeCondition("dueDate");
    condition_.setFrom(range_.getLower());
    condition_.setTo(range_.getUpper());
    m_conditions.push(condition_);
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of geolocation.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   * @param distance_ value's radius
   */
  public SearchableIncomeEntry matchGeolocation(GeoLocation value_, Quantity<UnitOfLength> distance_) {
    // The centre and the radius travel in one condition. distance_ is set before the condition is
    // pushed and is not checked here.
    GeoLocationCondition geoLocationCondition_ = new GeoLocationCondition("geolocation", value_);
    geoLocationCondition_.setDistance(distance_);
    m_conditions.push(geoLocationCondition_);
    return this;
  }

  /**
   * Adds a range match criteria for property named geolocation.
   * @param range_ a range
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchGeolocationRange(Range<GeoLocation> range_) {
    // Unlike matchGeolocation, this takes a lower and an upper GeoLocation and no radius.
    RangeCondition condition_ = new RangeCondition("geolocation");
    condition_.setFrom(range_.getLower());
    condition_.setTo(range_.getUpper());
    m_conditions.push(condition_);
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of isReconciled.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchIsReconciled(Boolean value_) {
    // This takes the Boolean wrapper, so null can be passed. It is stored as the condition value
    // like any other value.
    m_conditions.push(new ValueCondition("isReconciled", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of keyword.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchKeyword(PDORef<IncomeKeyword> value_) {
    // Unlike the wildcard-typed reference matchers, this accepts only references typed exactly as
    // IncomeKeyword.
    m_conditions.push(new ValueCondition("keyword", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of mcLocations.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchMcLocations(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("mcLocations", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of name.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchName(String value_) {
    m_conditions.push(new ValueCondition("name", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of objectOfOrTagNames.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchObjectOfOrTagNames(String value_) {
    // The value here is a String, whereas matchObjectOfs matches the related property by
    // reference.
    m_conditions.push(new ValueCondition("objectOfOrTagNames", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of objectOfs.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchObjectOfs(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("objectOfs", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of otherDate.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchOtherDate(Date value_) {
    m_conditions.push(new ValueCondition("otherDate", value_));
    return this;
  }

  /**
   * Adds a range match criteria for property named otherDate.
   * @param range_ a range
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchOtherDateRange(Range<Date> range_) {
    RangeCondition condition_ = new RangeCondition("otherDate");
    condition_.setFrom(range_.getLower());
    condition_.setTo(range_.getUpper());
    m_conditions.push(condition_);
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of otherDateTime.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchOtherDateTime(DateTime value_) {
    m_conditions.push(new ValueCondition("otherDateTime", value_));
    return this;
  }

  /**
   * Adds a range match criteria for property named otherDateTime.
   * @param range_ a range
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchOtherDateTimeRange(Range<DateTime> range_) {
    RangeCondition condition_ = new RangeCondition("otherDateTime");
    condition_.setFrom(range_.getLower());
    condition_.setTo(range_.getUpper());
    m_conditions.push(condition_);
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of participants.
   * @param participant_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchParticipants(Participant participant_) {
    m_conditions.push(new ValueCondition("participants", participant_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of processingStatus.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchProcessingStatus(Status<TransactionProcessingStatusType> value_) {
    // The parameter is typed by TransactionProcessingStatusType. Such a status cannot be passed to
    // matchStatus, which takes Status<Object>, because Java generics are invariant.
    m_conditions.push(new ValueCondition("processingStatus", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of profitCenters.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchProfitCenters(PDORef<ProfitCenter> value_) {
    m_conditions.push(new ValueCondition("profitCenters", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of profitElement.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchProfitElement(PDORef<ProfitElement> value_) {
    m_conditions.push(new ValueCondition("profitElement", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of profitObjects.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchProfitObjects(PDORef<ProfitObject> value_) {
    m_conditions.push(new ValueCondition("profitObjects", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of recordedAt.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchRecordedAt(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("recordedAt", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of recordedFor.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchRecordedFor(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("recordedFor", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of references.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchReferences(SearchableReference value_) {
    // The value is a SearchableReference criteria object, not a DORef.
    m_conditions.push(new ValueCondition("references", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of relatedReference.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchRelatedReference(DORef<? extends ReferenceableDataObject> value_) {
    // This takes a DORef, unlike the PDORef parameters of the other reference matchers.
    m_conditions.push(new ValueCondition("relatedReference", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of sortName.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchSortName(String value_) {
    m_conditions.push(new ValueCondition("sortName", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of sourceDocumentDate.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchSourceDocumentDate(DateTime value_) {
    m_conditions.push(new ValueCondition("sourceDocumentDate", value_));
    return this;
  }

  /**
   * Adds a range match criteria for property named sourceDocumentDate.
   * @param range_ a range
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchSourceDocumentDateRange(Range<DateTime> range_) {
    RangeCondition condition_ = new RangeCondition("sourceDocumentDate");
    condition_.setFrom(range_.getLower());
    condition_.setTo(range_.getUpper());
    m_conditions.push(condition_);
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of status.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchStatus(Status<Object> value_) {
    // Only a Status<Object> compiles here. A status with a narrower type parameter must go through
    // its own typed matcher, such as matchProcessingStatus.
    m_conditions.push(new ValueCondition("status", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of tags.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchTags(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("tags", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of transactionDate.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchTransactionDate(DateTime value_) {
    m_conditions.push(new ValueCondition("transactionDate", value_));
    return this;
  }

  /**
   * Adds a range match criteria for property named transactionDate.
   * @param range_ a range
   * @return the search criteria object's instance.
   */
  public SearchableIncomeEntry matchTransactionDateRange(Range<DateTime> range_) {
    RangeCondition condition_ = new RangeCondition("transactionDate");
    condition_.setFrom(range_.getLower());
    condition_.setTo(range_.getUpper());
    m_conditions.push(condition_);
    return this;
  }

  /********************************************************************************************************
   * Auto-complete support
   *******************************************************************************************************/

  /**
   * Creates the default autocomplete scope target for property `name`.
   * @apiNote Use this method for creating a standard scope target for autocompleting a value against the property 
 `name` through the type index.
   * @return the created target.
   */
  public SearchTarget createAutocompleteScopeTargetForName() {
    // The target uses this object's type name and the member "name". Only the conditions present
    // at the time of the call are pushed into it, so add all match criteria before calling this.
    SearchTarget answer = new SearchTarget(this.getType());
    answer.setMember("name");
    answer.getConditions().pushAll(m_conditions);
    return answer;
  }

}
