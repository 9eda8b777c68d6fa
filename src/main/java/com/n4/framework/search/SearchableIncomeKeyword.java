package com.n4.framework.search;

import com.n4.framework.lang.Range;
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
 * Search criteria object for income keywords.
 */
public class SearchableIncomeKeyword extends SearchableObject {
  /**
   * Changing this value makes instances serialized with the old value fail to deserialize.
   */
  private static final long serialVersionUID = 20190123111149619L;

  /********************************************************************************************************
   * constructors and initialization
   *******************************************************************************************************/

  /**
   * Creates an empty search criteria object
   */
  public SearchableIncomeKeyword() {
    // The public constructor fixes this class's type name. Subclasses pass their own name through
    // the protected constructor.
    super("n4.search.SearchableIncomeKeyword");
  }

  /**
   * For subclasses: the given type name is used in place of this class's own name.
   */
  protected SearchableIncomeKeyword(final String type_) {
    super(type_);
  }

  /**
   * Copy constructor, reached through _createClone. The traversal depth goes to the superclass
   * unchanged.
   */
  protected SearchableIncomeKeyword(final SearchableIncomeKeyword other_, final int traversalDepth_) {
    super(other_, traversalDepth_);
  }

  /**
   * A subclass must override this, or its clones come back as this class.
   */
  protected SearchableObject _createClone(final int traversalDepth_) {
    return new SearchableIncomeKeyword(this, traversalDepth_);
  }

  /********************************************************************************************************
   * read-write properties
   *******************************************************************************************************/

  /**
   * Adds a match criteria for a value or multiple values of accountNr.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchAccountNr(Long value_) {
    // This takes the Long wrapper. Each call appends one more condition, and a null value is
    // stored as given.
    m_conditions.push(new ValueCondition("accountNr", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of amountValue.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchAmountValue(Money value_) {
    m_conditions.push(new ValueCondition("amountValue", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of belongsTo.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchBelongsTo(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("belongsTo", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of dueDate.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchDueDate(Date value_) {
    m_conditions.push(new ValueCondition("dueDate", value_));
    return this;
  }

  /**
   * Adds a range match criteria for property named dueDate.
   * @param range_ a range
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchDueDateRange(Range<Date> range_) {
    // range_ must not be null because both bounds are read from it. The bounds are copied as
    // given, with no check here on their order.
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
  public SearchableIncomeKeyword matchGeolocation(GeoLocation value_, Quantity<UnitOfLength> distance_) {
    // The centre and the radius travel in one condition. distance_ is set before the push and is
    // not checked here.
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
  public SearchableIncomeKeyword matchGeolocationRange(Range<GeoLocation> range_) {
    // This takes lower and upper GeoLocation bounds and no radius, unlike matchGeolocation.
    RangeCondition condition_ = new RangeCondition("geolocation");
    condition_.setFrom(range_.getLower());
    condition_.setTo(range_.getUpper());
    m_conditions.push(condition_);
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of mcLocations.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchMcLocations(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("mcLocations", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of name.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchName(String value_) {
    // The property name is a plain string, so a mismatch with the model is not caught at compile
    // time.
    m_conditions.push(new ValueCondition("name", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of objectOfOrTagNames.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchObjectOfOrTagNames(String value_) {
    m_conditions.push(new ValueCondition("objectOfOrTagNames", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of objectOfs.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchObjectOfs(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("objectOfs", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of otherDate.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchOtherDate(Date value_) {
    m_conditions.push(new ValueCondition("otherDate", value_));
    return this;
  }

  /**
   * Adds a range match criteria for property named otherDate.
   * @param range_ a range
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchOtherDateRange(Range<Date> range_) {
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
  public SearchableIncomeKeyword matchOtherDateTime(DateTime value_) {
    m_conditions.push(new ValueCondition("otherDateTime", value_));
    return this;
  }

  /**
   * Adds a range match criteria for property named otherDateTime.
   * @param range_ a range
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchOtherDateTimeRange(Range<DateTime> range_) {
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
  public SearchableIncomeKeyword matchParticipants(Participant participant_) {
    m_conditions.push(new ValueCondition("participants", participant_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of recordedAt.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchRecordedAt(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("recordedAt", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of recordedFor.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchRecordedFor(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("recordedFor", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of references.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchReferences(SearchableReference value_) {
    // The value is a SearchableReference criteria object, not a DORef.
    m_conditions.push(new ValueCondition("references", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of relatedReference.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchRelatedReference(DORef<? extends ReferenceableDataObject> value_) {
    // This takes a DORef, unlike the PDORef parameters of the other reference matchers.
    m_conditions.push(new ValueCondition("relatedReference", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of sortName.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchSortName(String value_) {
    m_conditions.push(new ValueCondition("sortName", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of status.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchStatus(Status<Object> value_) {
    // Only a Status<Object> compiles here, because Java generics are invariant.
    m_conditions.push(new ValueCondition("status", value_));
    return this;
  }

  /**
   * Adds a match criteria for a value or multiple values of tags.
   * @param value_ property value(s).
   * @return the search criteria object's instance.
   */
  public SearchableIncomeKeyword matchTags(PDORef<? extends PersistableDataObject> value_) {
    m_conditions.push(new ValueCondition("tags", value_));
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
    // at the time of the call are pushed, so add all match criteria first.
    SearchTarget answer = new SearchTarget(this.getType());
    answer.setMember("name");
    answer.getConditions().pushAll(m_conditions);
    return answer;
  }

}
