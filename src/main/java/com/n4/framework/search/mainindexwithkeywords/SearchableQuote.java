/*
 * Collects search conditions for the type named by the identifier string passed to the superclass,
 * storing each one in the inherited m_conditions collection. Each match method wraps its argument
 * in a condition tied to a fixed member name, pushes it, and returns this. Calls therefore chain
 * and accumulate on one mutable object: new SearchableQuote().matchName(n).matchTags(t) holds two
 * conditions. Range methods split a Range into the from and to bounds of a RangeCondition, and the
 * geolocation method pairs a centre point with a distance. createAutocompleteScopeTargetForName
 * copies whatever conditions exist at that moment into a SearchTarget, so the match calls belong
 * before it.
 */
package com.n4.framework.search.mainindexwithkeywords;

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

public class SearchableQuote extends SearchableObject {
  
  private static final long serialVersionUID = 201901231111498073L;

  /**
   * The public constructor always uses this fixed type identifier, which later becomes the type of
   * any SearchTarget built by createAutocompleteScopeTargetForName through getType().
   */
  public SearchableQuote() {
    super("n4.search.mainindexwithkeywords.SearchableQuote");
  }
  
  /**
   * Lets a subclass pass its own type identifier while inheriting every match method below.
   */
  protected SearchableQuote(String type) {
    super(type);
  }
  
  /**
   * Copy constructor reached only through _createClone; copyMode is handed to the base class
   * unchanged, and the base class decides what it means.
   */
  protected SearchableQuote(SearchableQuote source, int copyMode) {
    super(source, copyMode);
  }
  
  /**
   * Returns a SearchableQuote rather than a plain SearchableObject, so a clone keeps this class
   * and its chainable match methods; a subclass needs its own override to keep its own class.
   */
  @Override
  protected SearchableObject _createClone(int copyMode)
  {
    return new SearchableQuote(this, copyMode);
  }

  public SearchableQuote matchAmountValue(Money value) {
    // The string literal names the member the condition applies to, and each match method
    // hard-codes its own; value and range methods for one member share the name, as with "dueDate"
    // below.
    m_conditions.push(new ValueCondition("amountValue", value));
    return this;
  }
  
  public SearchableQuote matchAnnotation(String value) {
    m_conditions.push(new ValueCondition("annotation", value));
    return this;
  }
  
  public SearchableQuote matchAuthor(DORef<? extends ReferenceableDataObject> value) {
    m_conditions.push(new ValueCondition("author", value));
    return this;
  }
  
  public SearchableQuote matchAuthorName(String value) {
    m_conditions.push(new ValueCondition("authorName", value));
    return this;
  }
  
  public SearchableQuote matchBelongsTo(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("belongsTo", value));
    return this;
  }
  
  public SearchableQuote matchDueDate(Date value) {
    m_conditions.push(new ValueCondition("dueDate", value));
    return this;
  }
  
  /**
   * Adds a single RangeCondition on "dueDate" instead of a ValueCondition; a Range with lower L
   * and upper U becomes from L and to U.
   */
  public SearchableQuote matchDueDateRange(Range<Date> value) {   
    RangeCondition rangeCondition = new RangeCondition("dueDate");
    // A null range throws NullPointerException here, before anything is pushed, so m_conditions
    // stays unchanged.
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  /**
   * Builds a distance condition: location is the centre, and value, a length quantity, becomes the
   * condition's distance.
   */
  public SearchableQuote matchGeolocation(GeoLocation location, Quantity<UnitOfLength> value) {   
    GeoLocationCondition geoLocationCondition = new GeoLocationCondition("geolocation", location);
    geoLocationCondition.setDistance(value);
    m_conditions.push(geoLocationCondition);
    return this;
  }
  
  /**
   * Uses the same "geolocation" member as matchGeolocation, but bounds it by two GeoLocation
   * values instead of a centre and a radius.
   */
  public SearchableQuote matchGeolocationRange(Range<GeoLocation> value) {   
    RangeCondition rangeCondition = new RangeCondition("geolocation");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  public SearchableQuote matchMcLocations(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("mcLocations", value));
    return this;
  }
  
  public SearchableQuote matchName(String value) {
    m_conditions.push(new ValueCondition("name", value));
    return this;
  }
  
  public SearchableQuote matchObjectOfOrTagNames(String value) {
    m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
    return this;
  }
  
  public SearchableQuote matchObjectOfs(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("objectOfs", value));
    return this;
  }
  
  public SearchableQuote matchOtherDate(Date value) {
    m_conditions.push(new ValueCondition("otherDate", value));
    return this;
  }
  
  public SearchableQuote matchOtherDateRange(Range<Date> value) {   
    RangeCondition rangeCondition = new RangeCondition("otherDate");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  public SearchableQuote matchOtherDateTime(DateTime value) {
    m_conditions.push(new ValueCondition("otherDateTime", value));
    return this;
  }
  
  public SearchableQuote matchOtherDateTimeRange(Range<DateTime> value) {   
    RangeCondition rangeCondition = new RangeCondition("otherDateTime");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  /**
   * Matches against a single Participant value; calling it twice pushes two separate conditions
   * rather than replacing the first.
   */
  public SearchableQuote matchParticipants(Participant value) {
    m_conditions.push(new ValueCondition("participants", value));
    return this;
  }
  
  public SearchableQuote matchQuoteRef(DORef<? extends ReferenceableDataObject> value) {
    m_conditions.push(new ValueCondition("quoteRef", value));
    return this;
  }
  
  public SearchableQuote matchQuoteRefName(String value) {
    m_conditions.push(new ValueCondition("quoteRefName", value));
    return this;
  }
  
  public SearchableQuote matchRecordedAt(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("recordedAt", value));
    return this;
  }
  
  public SearchableQuote matchRecordedFor(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("recordedFor", value));
    return this;
  }
  
  /**
   * The value here is a SearchableReference object, wrapped in an ordinary ValueCondition like the
   * scalar values.
   */
  public SearchableQuote matchReferences(SearchableReference value) {
    m_conditions.push(new ValueCondition("references", value));
    return this;
  }
  
  public SearchableQuote matchRelatedReference(DORef<? extends ReferenceableDataObject> value) {
    m_conditions.push(new ValueCondition("relatedReference", value));
    return this;
  }
  
  public SearchableQuote matchSortName(String value) {
    m_conditions.push(new ValueCondition("sortName", value));
    return this;
  }
  
  /**
   * The parameter is typed Status<Object>, so a Status declared with a narrower type argument will
   * not compile here without conversion.
   */
  public SearchableQuote matchStatus(Status<Object> value) {
    m_conditions.push(new ValueCondition("status", value));
    return this;
  }
  
  public SearchableQuote matchTags(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("tags", value));
    return this;
  }
  
  /**
  * Creates a search target that can be used to find results for a type-ahead autocomplete scope.
  * When passing the created search target to a search command, only the name of the entity is returned.
  */
  public SearchTarget createAutocompleteScopeTargetForName() {
    // The target takes this object's type through getType(), so a subclass instance yields a
    // target for the subclass identifier.
    SearchTarget target = new SearchTarget(getType());
    // Limits the target to the "name" member, which is what makes the results name-only.
    target.setMember("name");

    // Copies the conditions accumulated so far onto the target; conditions pushed after this call
    // are added to m_conditions, not to the returned target.
    target.getConditions().pushAll(m_conditions);

    return target;
  }
}
