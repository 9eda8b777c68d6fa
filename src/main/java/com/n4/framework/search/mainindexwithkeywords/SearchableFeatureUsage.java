/*
 * Builds a search query over feature usages by pushing one condition per call onto the inherited
 * m_conditions. Each match method binds its argument to a named member through a ValueCondition,
 * RangeCondition or GeoLocationCondition. ExistsCondition and MissingCondition test only whether
 * "resourceVariantRoot" has a value. Every method returns this, so calls chain. Two factory
 * methods copy the conditions gathered so far into a SearchTarget, scoped either to "name" or to
 * "names". The conditions must therefore be added before those methods are called. _createClone
 * keeps clones at this exact class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.FeatureGroup;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceFeatureType;
import com.n4.framework.metacompany.resources.ResourceTypeType;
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
import com.n4.framework.search.ExistsCondition;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.MissingCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.SearchableReference;
import com.n4.framework.search.ValueCondition;

public class SearchableFeatureUsage
  extends SearchableObject
{
  /**
   * Java serialization version; changing it breaks deserialization of instances written under the
   * old value.
   */
  private static final long serialVersionUID = 20190529153426177L;

  /**
   * Uses this class's fixed type string; subclasses pass their own through the protected
   * constructor.
   */
  public SearchableFeatureUsage()
  {
    super("n4.search.mainindexwithkeywords.SearchableFeatureUsage");
  }

  protected SearchableFeatureUsage(String type)
  {
    super(type);
  }

  /**
   * Copy constructor reached only through _createClone; flags is passed to the base class
   * untouched.
   */
  protected SearchableFeatureUsage(SearchableFeatureUsage source, int flags)
  {
    super(source, flags);
  }

  @Override
  protected SearchableObject _createClone(int flags)
  {
    return new SearchableFeatureUsage(this, flags);
  }

  /**
   * As in every match method, the literal member name is not checked by the compiler, so a
   * misspelling only shows up at search time.
   */
  public SearchableFeatureUsage matchAmountValue(Money money)
  {
    m_conditions.push(new ValueCondition("amountValue", money));
    return this;
  }

  public SearchableFeatureUsage matchBelongsTo(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("belongsTo", ref));
    return this;
  }

  public SearchableFeatureUsage matchDueDate(Date date)
  {
    m_conditions.push(new ValueCondition("dueDate", date));
    return this;
  }

  /**
   * Lower and upper bounds become from and to. A null range throws NullPointerException before the
   * push, which leaves m_conditions unchanged.
   */
  public SearchableFeatureUsage matchDueDateRange(Range<Date> range)
  {
    RangeCondition condition = new RangeCondition("dueDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }

  /**
   * Unlike the template searchables, "feature" here is bounded to AbstractFeature references
   * rather than AbstractCategory.
   */
  public SearchableFeatureUsage matchFeature(PDORef<? extends AbstractFeature> ref)
  {
    m_conditions.push(new ValueCondition("feature", ref));
    return this;
  }

  public SearchableFeatureUsage matchFeatureGroup(FeatureGroup group)
  {
    m_conditions.push(new ValueCondition("featureGroup", group));
    return this;
  }

  public SearchableFeatureUsage matchFeatureScale(PDORef<? extends AbstractScale> ref)
  {
    m_conditions.push(new ValueCondition("featureScale", ref));
    return this;
  }

  public SearchableFeatureUsage matchFeatureScaleType(ScaleType scaleType)
  {
    m_conditions.push(new ValueCondition("featureScaleType", scaleType));
    return this;
  }

  public SearchableFeatureUsage matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance)
  {
    // The distance is attached before the push, so the pushed condition is complete when it joins
    // m_conditions.
    GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
    condition.setDistance(distance);
    m_conditions.push(condition);
    return this;
  }

  /**
   * This is the alternative to matchGeolocation for the same member: it uses lower and upper
   * GeoLocation bounds instead of a location and a distance.
   */
  public SearchableFeatureUsage matchGeolocationRange(Range<GeoLocation> range)
  {
    RangeCondition condition = new RangeCondition("geolocation");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }

  /**
   * Takes a boxed Boolean, so null can reach the ValueCondition; how null is matched depends on
   * ValueCondition.
   */
  public SearchableFeatureUsage matchIsFromOption(Boolean value)
  {
    m_conditions.push(new ValueCondition("isFromOption", value));
    return this;
  }

  public SearchableFeatureUsage matchMcLocations(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("mcLocations", ref));
    return this;
  }

  /**
   * Matches "name", whereas matchNames matches the separate "names" member. The two autocomplete
   * factories below scope to these two members respectively.
   */
  public SearchableFeatureUsage matchName(String value)
  {
    m_conditions.push(new ValueCondition("name", value));
    return this;
  }

  public SearchableFeatureUsage matchNames(String value)
  {
    m_conditions.push(new ValueCondition("names", value));
    return this;
  }

  public SearchableFeatureUsage matchObjectOfOrTagNames(String value)
  {
    m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
    return this;
  }

  public SearchableFeatureUsage matchObjectOfs(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("objectOfs", ref));
    return this;
  }

  public SearchableFeatureUsage matchOtherDate(Date date)
  {
    m_conditions.push(new ValueCondition("otherDate", date));
    return this;
  }

  public SearchableFeatureUsage matchOtherDateRange(Range<Date> range)
  {
    RangeCondition condition = new RangeCondition("otherDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }

  public SearchableFeatureUsage matchOtherDateTime(DateTime dateTime)
  {
    m_conditions.push(new ValueCondition("otherDateTime", dateTime));
    return this;
  }

  public SearchableFeatureUsage matchOtherDateTimeRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("otherDateTime");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    m_conditions.push(condition);
    return this;
  }

  public SearchableFeatureUsage matchParticipants(Participant participant)
  {
    m_conditions.push(new ValueCondition("participants", participant));
    return this;
  }

  public SearchableFeatureUsage matchRecordedAt(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("recordedAt", ref));
    return this;
  }

  public SearchableFeatureUsage matchRecordedFor(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("recordedFor", ref));
    return this;
  }

  public SearchableFeatureUsage matchReferences(SearchableReference reference)
  {
    m_conditions.push(new ValueCondition("references", reference));
    return this;
  }

  public SearchableFeatureUsage matchRelatedReference(DORef<? extends ReferenceableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("relatedReference", ref));
    return this;
  }

  public SearchableFeatureUsage matchResource(PDORef<? extends Resource> ref)
  {
    m_conditions.push(new ValueCondition("resource", ref));
    return this;
  }

  public SearchableFeatureUsage matchResourceBrowseCategories(PDORef<? extends AbstractCategory> ref)
  {
    m_conditions.push(new ValueCondition("resourceBrowseCategories", ref));
    return this;
  }

  public SearchableFeatureUsage matchResourceClassType(ResourceClassType classType)
  {
    m_conditions.push(new ValueCondition("resourceClassType", classType));
    return this;
  }

  public SearchableFeatureUsage matchResourceFeatureType(ResourceFeatureType featureType)
  {
    m_conditions.push(new ValueCondition("resourceFeatureType", featureType));
    return this;
  }

  public SearchableFeatureUsage matchResourceType(ResourceTypeType resourceType)
  {
    m_conditions.push(new ValueCondition("resourceType", resourceType));
    return this;
  }

  /**
   * Compares "resourceVariantRoot" with a specific reference, while the next two methods test only
   * whether the member has a value.
   */
  public SearchableFeatureUsage matchResourceVariantRoot(PDORef<? extends Resource> ref)
  {
    m_conditions.push(new ValueCondition("resourceVariantRoot", ref));
    return this;
  }

  /**
   * Pushes a condition that carries only the member name and no value to compare.
   */
  public SearchableFeatureUsage checkIfResourceVariantRootExists()
  {
    m_conditions.push(new ExistsCondition("resourceVariantRoot"));
    return this;
  }

  /**
   * This is the counterpart of checkIfResourceVariantRootExists on the same member and likewise
   * carries no value.
   */
  public SearchableFeatureUsage checkResourceVariantRootIsMissing()
  {
    m_conditions.push(new MissingCondition("resourceVariantRoot"));
    return this;
  }

  public SearchableFeatureUsage matchSortName(String value)
  {
    m_conditions.push(new ValueCondition("sortName", value));
    return this;
  }

  /**
   * Generics are invariant, so the argument must be exactly Status<Object>.
   */
  public SearchableFeatureUsage matchStatus(Status<Object> status)
  {
    m_conditions.push(new ValueCondition("status", status));
    return this;
  }

  public SearchableFeatureUsage matchTags(PDORef<? extends PersistableDataObject> ref)
  {
    m_conditions.push(new ValueCondition("tags", ref));
    return this;
  }

  /**
   * Builds a new target for getType() on the "name" member and copies only the conditions pushed
   * up to this call.
   */
  public SearchTarget createAutocompleteScopeTargetForName()
  {
    SearchTarget target = new SearchTarget(getType());
    target.setMember("name");
    target.getConditions().pushAll(m_conditions);
    return target;
  }

  /**
   * Same as createAutocompleteScopeTargetForName but scoped to "names". Both read m_conditions
   * without clearing it, so one query can produce both targets with identical conditions.
   */
  public SearchTarget createAutocompleteScopeTargetForNames()
  {
    SearchTarget target = new SearchTarget(getType());
    target.setMember("names");
    target.getConditions().pushAll(m_conditions);
    return target;
  }
}
