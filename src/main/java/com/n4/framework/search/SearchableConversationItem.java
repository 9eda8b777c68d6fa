/*
 * Builds search criteria for conversation items through chained calls: each match method pushes
 * one condition naming a member onto the inherited m_conditions and returns this, so conditions
 * accumulate in call order on a single instance. Range and geolocation methods build a
 * RangeCondition or GeoLocationCondition instead of a plain ValueCondition.
 * createAutocompleteScopeTargetForName then turns the collected conditions into a SearchTarget for
 * the name member, so criteria need to be added before it is called. _createClone rebuilds an
 * instance through the copy constructor so a clone keeps this subclass.
 */
package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.conversations.ConversationType;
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

public class SearchableConversationItem
  extends SearchableObject
{
  /**
   * Fixed serialization version; altering it breaks deserialization of instances written with the
   * previous value.
   */
  private static final long serialVersionUID = 201901231111496103L;
  
  public SearchableConversationItem()
  {
    super("n4.search.SearchableConversationItem");
  }
  
  /**
   * Protected so a subclass can keep these match methods while supplying its own type name in
   * place of the fixed one used by the public constructor.
   */
  protected SearchableConversationItem(String type)
  {
    super(type);
  }
  
  protected SearchableConversationItem(SearchableConversationItem source, int mode)
  {
    super(source, mode);
  }
  
  /**
   * Returns this class even when invoked on a subclass that does not override it, since it calls
   * this class's copy constructor with the mode unchanged.
   */
  @Override
  protected SearchableObject _createClone(int mode)
  {
    return new SearchableConversationItem(this, mode);
  }
  
  public SearchableConversationItem matchAmountValue(Money money)
  {
    this.m_conditions.push(new ValueCondition("amountValue", money));
    return this;
  }
  
  public SearchableConversationItem matchBelongsTo(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("belongsTo", ref));
    return this;
  }
  
  public SearchableConversationItem matchDueDate(Date date)
  {
    this.m_conditions.push(new ValueCondition("dueDate", date));
    return this;
  }
  
  /**
   * The lower bound goes to setFrom and the upper to setTo; a null range throws
   * NullPointerException at range.getLower(), so nothing is pushed.
   */
  public SearchableConversationItem matchDueDateRange(Range<Date> range)
  {
    RangeCondition condition = new RangeCondition("dueDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  /**
   * Combines a centre point with a Quantity<UnitOfLength> radius, so the distance carries its own
   * unit; matchGeolocationRange below bounds the same member by two points instead.
   */
  public SearchableConversationItem matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance)
  {
    GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
    condition.setDistance(distance);
    this.m_conditions.push(condition);
    return this;
  }
  
  public SearchableConversationItem matchGeolocationRange(Range<GeoLocation> range)
  {
    RangeCondition condition = new RangeCondition("geolocation");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  /**
   * Takes a boxed Boolean and stores it as given in the ValueCondition; no default is filled in
   * here.
   */
  public SearchableConversationItem matchIsRoot(Boolean value)
  {
    this.m_conditions.push(new ValueCondition("isRoot", value));
    return this;
  }
  
  public SearchableConversationItem matchMcLocations(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("mcLocations", ref));
    return this;
  }
  
  public SearchableConversationItem matchMessageID(String value)
  {
    this.m_conditions.push(new ValueCondition("messageID", value));
    return this;
  }
  
  public SearchableConversationItem matchName(String value)
  {
    this.m_conditions.push(new ValueCondition("name", value));
    return this;
  }
  
  public SearchableConversationItem matchObjectOfOrTagNames(String value)
  {
    this.m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
    return this;
  }
  
  public SearchableConversationItem matchObjectOfs(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("objectOfs", ref));
    return this;
  }
  
  public SearchableConversationItem matchOtherDate(Date date)
  {
    this.m_conditions.push(new ValueCondition("otherDate", date));
    return this;
  }
  
  public SearchableConversationItem matchOtherDateRange(Range<Date> range)
  {
    RangeCondition condition = new RangeCondition("otherDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  public SearchableConversationItem matchOtherDateTime(DateTime dateTime)
  {
    this.m_conditions.push(new ValueCondition("otherDateTime", dateTime));
    return this;
  }
  
  public SearchableConversationItem matchOtherDateTimeRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("otherDateTime");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }
  
  public SearchableConversationItem matchParticipants(Participant participant)
  {
    this.m_conditions.push(new ValueCondition("participants", participant));
    return this;
  }
  
  public SearchableConversationItem matchRecordedAt(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("recordedAt", ref));
    return this;
  }
  
  public SearchableConversationItem matchRecordedFor(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("recordedFor", ref));
    return this;
  }
  
  /**
   * Expects a SearchableReference, while matchRelatedReference takes a DORef, so the two members
   * are matched with different kinds of value.
   */
  public SearchableConversationItem matchReferences(SearchableReference reference)
  {
    this.m_conditions.push(new ValueCondition("references", reference));
    return this;
  }
  
  public SearchableConversationItem matchRelatedReference(DORef<? extends ReferenceableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("relatedReference", ref));
    return this;
  }
  
  /**
   * Only exact matching on sendDate exists in this class; there is no range variant, unlike
   * dueDate, otherDate and otherDateTime.
   */
  public SearchableConversationItem matchSendDate(DateTime dateTime)
  {
    this.m_conditions.push(new ValueCondition("sendDate", dateTime));
    return this;
  }
  
  public SearchableConversationItem matchSortName(String value)
  {
    this.m_conditions.push(new ValueCondition("sortName", value));
    return this;
  }
  
  public SearchableConversationItem matchStatus(Status<Object> status)
  {
    this.m_conditions.push(new ValueCondition("status", status));
    return this;
  }
  
  public SearchableConversationItem matchTags(PDORef<? extends PersistableDataObject> ref)
  {
    this.m_conditions.push(new ValueCondition("tags", ref));
    return this;
  }
  
  /**
   * Matches on a ConversationType value; each call pushes a new condition instead of replacing an
   * earlier type condition.
   */
  public SearchableConversationItem matchType(ConversationType type)
  {
    this.m_conditions.push(new ValueCondition("type", type));
    return this;
  }
  
  /**
   * Creates a target for the name member under getType() and adds every condition pushed so far;
   * name is the only member in this class with an autocomplete target.
   */
  public SearchTarget createAutocompleteScopeTargetForName()
  {
    SearchTarget target = new SearchTarget(getType());
    target.setMember("name");
    target.getConditions().pushAll(this.m_conditions);
    return target;
  }
}
