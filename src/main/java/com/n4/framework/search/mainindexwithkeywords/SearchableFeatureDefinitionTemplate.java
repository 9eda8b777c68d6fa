/*
 * Builds a search query by collecting conditions on named index members, one condition per call.
 * Each match method wraps its argument in a ValueCondition, RangeCondition or
 * GeoLocationCondition, pushes it onto the inherited m_conditions and returns this, so calls can
 * be chained. createAutocompleteScopeTargetForName copies the conditions gathered so far into a
 * SearchTarget on the "name" member. Every match call meant to narrow that target must therefore
 * run before it. _createClone makes copies keep this exact class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.categories.AbstractCategory;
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
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.SearchableReference;
import com.n4.framework.search.ValueCondition;

public class SearchableFeatureDefinitionTemplate
  extends SearchableObject
{
  /**
   * Java serialization version; changing it makes instances serialized under the old value fail to
   * deserialize.
   */
  private static final long serialVersionUID = 201904171810243303L;
  
  /**
   * Passes this class's fixed type string to the base class; callers that need a different type
   * string use the protected constructor.
   */
  public SearchableFeatureDefinitionTemplate()
  {
    super("n4.search.mainindexwithkeywords.SearchableFeatureDefinitionTemplate");
  }
  
  /**
   * Lets a subclass supply its own type string instead of the default one, in the same way
   * SearchableGiftCard does for its parent.
   */
  protected SearchableFeatureDefinitionTemplate(String type)
  {
    super(type);
  }
  
  /**
   * Copy constructor used only by _createClone; flags is forwarded unchanged, and what it selects
   * is decided by the base class.
   */
  protected SearchableFeatureDefinitionTemplate(SearchableFeatureDefinitionTemplate source, int flags)
  {
    super(source, flags);
  }
  
  @Override
  protected SearchableObject _createClone(int flags)
  {
    return new SearchableFeatureDefinitionTemplate(this, flags);
  }
  
  /**
   * The string literal is the only link between the condition and the index member, so a misspelt
   * member name compiles and is not caught here.
   */
  public SearchableFeatureDefinitionTemplate matchAmountValue(Money money)
  {
    m_conditions.push(new ValueCondition("amountValue", money));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchBelongsTo(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("belongsTo", ref));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchDueDate(Date date)
  {
    m_conditions.push(new ValueCondition("dueDate", date));
    return this;
  }
  
  /**
   * Copies the range's lower and upper bounds into from and to. A null range throws
   * NullPointerException before anything is pushed, so m_conditions is left unchanged.
   */
  public SearchableFeatureDefinitionTemplate matchDueDateRange(Range<Date> range)
  {
    RangeCondition condition = new RangeCondition("dueDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  /**
   * The generic bound accepts only references to AbstractCategory subtypes. The same "feature"
   * member takes AbstractFeature references in SearchableFeatureUsage.
   */
  public SearchableFeatureDefinitionTemplate matchFeature(PDORef<? extends AbstractCategory> ref)
  {
    m_conditions.push(new ValueCondition("feature", ref));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance)
  {
    // The distance is set before the push, so the condition already carries both location and
    // distance when it joins m_conditions.
    GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
    condition.setDistance(distance);
    m_conditions.push(condition);
    return this;
  }
  
  /**
   * This is the second way to filter "geolocation": it uses lower and upper GeoLocation bounds in
   * a RangeCondition instead of a location plus a distance.
   */
  public SearchableFeatureDefinitionTemplate matchGeolocationRange(Range<GeoLocation> range)
  {
    RangeCondition condition = new RangeCondition("geolocation");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchMcLocations(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("mcLocations", ref));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchName(String value)
  {
    m_conditions.push(new ValueCondition("name", value));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchObjectOfOrTagNames(String value)
  {
    m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchObjectOfs(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("objectOfs", ref));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchOtherDate(Date date)
  {
    m_conditions.push(new ValueCondition("otherDate", date));
    return this;
  }
  
  /**
   * Works like matchDueDateRange but on "otherDate"; matchOtherDateTimeRange below does the same
   * for the DateTime member "otherDateTime".
   */
  public SearchableFeatureDefinitionTemplate matchOtherDateRange(Range<Date> range)
  {
    RangeCondition condition = new RangeCondition("otherDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchOtherDateTime(DateTime dateTime)
  {
    m_conditions.push(new ValueCondition("otherDateTime", dateTime));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchOtherDateTimeRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("otherDateTime");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchParticipants(Participant participant)
  {
    m_conditions.push(new ValueCondition("participants", participant));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchProductCategories(PDORef<? extends AbstractCategory> ref)
  {
    m_conditions.push(new ValueCondition("productCategories", ref));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchRecordedAt(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("recordedAt", ref));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchRecordedFor(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("recordedFor", ref));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchReferences(SearchableReference reference)
  {
    m_conditions.push(new ValueCondition("references", reference));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchRelatedReference(DORef<? extends ReferenceableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("relatedReference", ref));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchSortName(String value)
  {
    m_conditions.push(new ValueCondition("sortName", value));
    return this;
  }
  
  /**
   * Generics are invariant, so only a Status<Object> compiles here; a Status of a narrower type
   * parameter needs a cast.
   */
  public SearchableFeatureDefinitionTemplate matchStatus(Status<Object> status)
  {
    m_conditions.push(new ValueCondition("status", status));
    return this;
  }
  
  public SearchableFeatureDefinitionTemplate matchTags(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("tags", ref));
    return this;
  }
  
  public SearchTarget createAutocompleteScopeTargetForName()
  {
    // Built fresh on each call with the type from getType(). The pushAll below transfers only the
    // conditions present at this moment.
    SearchTarget target = new SearchTarget(getType());
    target.setMember("name");
    target.getConditions().pushAll(m_conditions);
    return target;
  }
}
