/*
 * Builds a search query over feature value templates: each match method pushes one condition onto
 * the inherited m_conditions and returns this, so calls chain. Plain values go into
 * ValueCondition, date and geolocation bounds into RangeCondition, and a location with a distance
 * into GeoLocationCondition. Besides the members shared with the other searchables in this
 * package, it filters on "isGlobal", "resourceCategories", "scale" and "scaleType".
 * createAutocompleteScopeTargetForName turns the conditions gathered so far into a SearchTarget on
 * "name", so filters must be added before that call.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.ScaleType;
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

public class SearchableFeatureValueTemplate
  extends SearchableObject
{
  /**
   * Java serialization version; altering it breaks reading instances serialized with the old
   * value.
   */
  private static final long serialVersionUID = 201904171810243303L;
  
  /**
   * Fixes this class's type string; the protected constructor lets subclasses supply another one.
   */
  public SearchableFeatureValueTemplate()
  {
    super("n4.search.mainindexwithkeywords.SearchableFeatureValueTemplate");
  }
  
  protected SearchableFeatureValueTemplate(String type)
  {
    super(type);
  }
  
  /**
   * Copy constructor used by _createClone; flags is forwarded as is to the base class.
   */
  protected SearchableFeatureValueTemplate(SearchableFeatureValueTemplate source, int flags)
  {
    super(source, flags);
  }
  
  @Override
  protected SearchableObject _createClone(int flags)
  {
    return new SearchableFeatureValueTemplate(this, flags);
  }
  
  /**
   * The member name is a plain string, so a misspelling compiles and is not caught here.
   */
  public SearchableFeatureValueTemplate matchAmountValue(Money money)
  {
    m_conditions.push(new ValueCondition("amountValue", money));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchBelongsTo(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("belongsTo", ref));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchDueDate(Date date)
  {
    m_conditions.push(new ValueCondition("dueDate", date));
    return this;
  }
  
  /**
   * The range bounds are copied into from and to. A null range throws NullPointerException before
   * the push, so m_conditions stays as it was.
   */
  public SearchableFeatureValueTemplate matchDueDateRange(Range<Date> range)
  {
    RangeCondition condition = new RangeCondition("dueDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  public SearchableFeatureValueTemplate matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance)
  {
    // The distance is set before pushing, so the stored condition holds both location and
    // distance.
    GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
    condition.setDistance(distance);
    m_conditions.push(condition);
    return this;
  }
  
  /**
   * This offers a second form of filter on "geolocation", by lower and upper bounds rather than by
   * location and distance.
   */
  public SearchableFeatureValueTemplate matchGeolocationRange(Range<GeoLocation> range)
  {
    RangeCondition condition = new RangeCondition("geolocation");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  /**
   * A boxed Boolean allows null through to the ValueCondition; what null matches is up to
   * ValueCondition.
   */
  public SearchableFeatureValueTemplate matchIsGlobal(Boolean value)
  {
    m_conditions.push(new ValueCondition("isGlobal", value));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchMcLocations(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("mcLocations", ref));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchName(String value)
  {
    m_conditions.push(new ValueCondition("name", value));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchObjectOfOrTagNames(String value)
  {
    m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchObjectOfs(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("objectOfs", ref));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchOtherDate(Date date)
  {
    m_conditions.push(new ValueCondition("otherDate", date));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchOtherDateRange(Range<Date> range)
  {
    RangeCondition condition = new RangeCondition("otherDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  public SearchableFeatureValueTemplate matchOtherDateTime(DateTime dateTime)
  {
    m_conditions.push(new ValueCondition("otherDateTime", dateTime));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchOtherDateTimeRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("otherDateTime");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }
  
  public SearchableFeatureValueTemplate matchParticipants(Participant participant)
  {
    m_conditions.push(new ValueCondition("participants", participant));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchRecordedAt(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("recordedAt", ref));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchRecordedFor(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("recordedFor", ref));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchReferences(SearchableReference reference)
  {
    m_conditions.push(new ValueCondition("references", reference));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchRelatedReference(DORef<? extends ReferenceableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("relatedReference", ref));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchResourceCategories(PDORef<? extends AbstractCategory> ref)
  {
    m_conditions.push(new ValueCondition("resourceCategories", ref));
    return this;
  }
  
  /**
   * This member is named "scale" here, while SearchableFeatureUsage names the same kind of filter
   * "featureScale"; the string must match the member of this type.
   */
  public SearchableFeatureValueTemplate matchScale(PDORef<? extends AbstractScale> ref)
  {
    m_conditions.push(new ValueCondition("scale", ref));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchScaleType(ScaleType scaleType)
  {
    m_conditions.push(new ValueCondition("scaleType", scaleType));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchSortName(String value)
  {
    m_conditions.push(new ValueCondition("sortName", value));
    return this;
  }
  
  /**
   * Only an exact Status<Object> compiles here, because Java generics are invariant.
   */
  public SearchableFeatureValueTemplate matchStatus(Status<Object> status)
  {
    m_conditions.push(new ValueCondition("status", status));
    return this;
  }
  
  public SearchableFeatureValueTemplate matchTags(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("tags", ref));
    return this;
  }
  
  public SearchTarget createAutocompleteScopeTargetForName()
  {
    // A fresh target is built on each call, and pushAll copies only the conditions pushed before
    // this point.
    SearchTarget target = new SearchTarget(getType());
    target.setMember("name");
    target.getConditions().pushAll(m_conditions);
    return target;
  }
}
