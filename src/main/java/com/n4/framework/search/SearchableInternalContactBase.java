/*
 * Builds search criteria for internal contacts through chained calls, and serves as the parent of
 * the internal individual and organization contact builders. Each method adds one condition for a
 * named member to the inherited m_conditions collection and returns this for chaining. Most add a
 * ValueCondition; date and geolocation ranges add a RangeCondition with lower and upper bounds,
 * and the two geolocation matchers with a distance add a GeoLocationCondition.
 * createAutocompleteScopeTargetForName turns the conditions gathered so far into a SearchTarget
 * for the name member.
 */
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

public class SearchableInternalContactBase extends SearchableObject {

  /**
   * Fixes the serialization stream version for this class; changing it breaks deserialization of
   * instances written with the old value.
   */
  private static final long serialVersionUID = 201904171810243263L;

  /**
   * The fixed type name given here is what getType returns and what the autocomplete target is
   * built for.
   */
  public SearchableInternalContactBase() {
    super("n4.search.SearchableInternalContactBase");
  }

  protected SearchableInternalContactBase(final String type) {
    super(type);
  }

  /**
   * Copy constructor behind _createClone; subclasses call it with their own instance and the
   * augment value.
   */
  protected SearchableInternalContactBase(final SearchableInternalContactBase toClone, final int augment) {
    super(toClone, augment);
  }

  /**
   * Subclasses override this hook so that a clone keeps their own type; the override here covers
   * direct instances of this class.
   */
  @Override
  protected SearchableObject _createClone(final int augment) {
    return new SearchableInternalContactBase(this, augment);
  }

  /**
   * Adds one GeoLocationCondition centred on addressGeoLocations, with distanceMargin set as its
   * distance; for example a point P with a margin of 5 kilometres adds one condition on
   * addressGeoLocations around P with distance 5 kilometres.
   */
  public SearchableInternalContactBase matchAddressGeoLocations(final GeoLocation addressGeoLocations, final Quantity<UnitOfLength> distanceMargin) {
    final GeoLocationCondition geoLoc = new GeoLocationCondition("addressGeoLocations", addressGeoLocations);
    geoLoc.setDistance(distanceMargin);
    m_conditions.push(geoLoc);
    return this;
  }

  public SearchableInternalContactBase matchAddresses(final SearchableAddress addresses) {
    m_conditions.push(new ValueCondition("addresses", addresses));
    return this;
  }

  public SearchableInternalContactBase matchAmountValue(final Money amountValue) {
    m_conditions.push(new ValueCondition("amountValue", amountValue));
    return this;
  }

  /**
   * The wildcard accepts a reference to any persistable data object, so the member type is not
   * narrowed at compile time.
   */
  public SearchableInternalContactBase matchBelongsTo(final PDORef<?extends PersistableDataObject> belongsTo) {
    m_conditions.push(new ValueCondition("belongsTo", belongsTo));
    return this;
  }

  public SearchableInternalContactBase matchDueDate(final Date dueDate) {
    m_conditions.push(new ValueCondition("dueDate", dueDate));
    return this;
  }

  /**
   * Both bounds are read before the push, so a null range throws NullPointerException and adds
   * nothing.
   */
  public SearchableInternalContactBase matchDueDateRange(final Range<Date> dueDate) {
    final RangeCondition range = new RangeCondition("dueDate");
    range.setFrom(dueDate.getLower());
    range.setTo(dueDate.getUpper());
    m_conditions.push(range);
    return this;
  }

  public SearchableInternalContactBase matchEmails(final String emails) {
    m_conditions.push(new ValueCondition("emails", emails));
    return this;
  }

  public SearchableInternalContactBase matchExternalID(final String externalID) {
    m_conditions.push(new ValueCondition("externalID", externalID));
    return this;
  }

  public SearchableInternalContactBase matchGeolocation(final GeoLocation geolocation, final Quantity<UnitOfLength> distanceMargin) {
    final GeoLocationCondition geoLoc = new GeoLocationCondition("geolocation", geolocation);
    geoLoc.setDistance(distanceMargin);
    m_conditions.push(geoLoc);
    return this;
  }

  /**
   * Unlike matchGeolocation, which uses a centre point and a distance, this adds a RangeCondition
   * whose bounds are two GeoLocation values taken from the range.
   */
  public SearchableInternalContactBase matchGeolocationRange(final Range<GeoLocation> geolocation) {
    final RangeCondition range = new RangeCondition("geolocation");
    range.setFrom(geolocation.getLower());
    range.setTo(geolocation.getUpper());
    m_conditions.push(range);
    return this;
  }

  public SearchableInternalContactBase matchLastActivityDate(final DateTime lastActivityDate) {
    m_conditions.push(new ValueCondition("lastActivityDate", lastActivityDate));
    return this;
  }

  public SearchableInternalContactBase matchMcLocations(final PDORef<?extends PersistableDataObject> mcLocations) {
    m_conditions.push(new ValueCondition("mcLocations", mcLocations));
    return this;
  }

  public SearchableInternalContactBase matchName(final String name) {
    m_conditions.push(new ValueCondition("name", name));
    return this;
  }

  public SearchableInternalContactBase matchObjectOfOrTagNames(final String objectOfOrTagNames) {
    m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
    return this;
  }

  public SearchableInternalContactBase matchObjectOfs(final PDORef<?extends PersistableDataObject> objectOfs) {
    m_conditions.push(new ValueCondition("objectOfs", objectOfs));
    return this;
  }

  public SearchableInternalContactBase matchOtherDate(final Date otherDate) {
    m_conditions.push(new ValueCondition("otherDate", otherDate));
    return this;
  }

  public SearchableInternalContactBase matchOtherDateRange(final Range<Date> otherDate) {
    final RangeCondition range = new RangeCondition("otherDate");
    range.setFrom(otherDate.getLower());
    range.setTo(otherDate.getUpper());
    m_conditions.push(range);
    return this;
  }

  public SearchableInternalContactBase matchOtherDateTime(final DateTime otherDateTime) {
    m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
    return this;
  }

  public SearchableInternalContactBase matchOtherDateTimeRange(final Range<DateTime> otherDateTime) {
    final RangeCondition range = new RangeCondition("otherDateTime");
    range.setFrom(otherDateTime.getLower());
    range.setTo(otherDateTime.getUpper());
    m_conditions.push(range);
    return this;
  }

  public SearchableInternalContactBase matchParticipants(final Participant participants) {
    m_conditions.push(new ValueCondition("participants", participants));
    return this;
  }

  public SearchableInternalContactBase matchPhones(final String phones) {
    m_conditions.push(new ValueCondition("phones", phones));
    return this;
  }

  public SearchableInternalContactBase matchRecordedAt(final PDORef<?extends PersistableDataObject> recordedAt) {
    m_conditions.push(new ValueCondition("recordedAt", recordedAt));
    return this;
  }

  public SearchableInternalContactBase matchRecordedFor(final PDORef<?extends PersistableDataObject> recordedFor) {
    m_conditions.push(new ValueCondition("recordedFor", recordedFor));
    return this;
  }

  public SearchableInternalContactBase matchReferences(final SearchableReference references) {
    m_conditions.push(new ValueCondition("references", references));
    return this;
  }

  /**
   * Takes a DORef to a referenceable object rather than the PDORef used by the other reference
   * matchers, so it accepts references that are not persistable data objects.
   */
  public SearchableInternalContactBase matchRelatedReference(final DORef<?extends ReferenceableDataObject> relatedReference) {
    m_conditions.push(new ValueCondition("relatedReference", relatedReference));
    return this;
  }

  public SearchableInternalContactBase matchSortName(final String sortName) {
    m_conditions.push(new ValueCondition("sortName", sortName));
    return this;
  }

  /**
   * The status is typed as Status<Object>, so a caller holding a Status of another type parameter
   * must convert it before passing it in.
   */
  public SearchableInternalContactBase matchStatus(final Status<Object> status) {
    m_conditions.push(new ValueCondition("status", status));
    return this;
  }

  public SearchableInternalContactBase matchTags(final PDORef<?extends PersistableDataObject> tags) {
    m_conditions.push(new ValueCondition("tags", tags));
    return this;
  }

  public SearchableInternalContactBase matchWebAddresses(final String webAddresses) {
    m_conditions.push(new ValueCondition("webAddresses", webAddresses));
    return this;
  }

  /**
   * creates an autocomplete scope target for &quot;name&quot;.
   */
  public SearchTarget createAutocompleteScopeTargetForName() {
    // The target takes its type from getType, so a subclass built with its own type name produces
    // a target for that type.
    final SearchTarget search = new SearchTarget(getType());
    search.setMember("name");
    // Takes the conditions present at this call, so add every match before creating the target.
    search.getConditions().pushAll(m_conditions);
    return search;
  }
}
