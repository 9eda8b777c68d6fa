/*
 * Collects search conditions for the type named by the identifier string passed to the superclass,
 * and for its subclasses. Every match or check method pushes one condition onto the inherited
 * m_conditions collection and returns this, so a chain such as
 * matchIsActive(true).matchCategory(c) leaves two conditions on the same object. There are four
 * kinds of condition: ValueCondition for a single value, RangeCondition built from a Range's lower
 * and upper bounds, GeoLocationCondition for a centre and distance, and Exists or Missing
 * conditions that test only whether a member is present. createAutocompleteScopeTargetForName
 * hands the conditions accumulated by then to a SearchTarget limited to the name member.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.CostObject;
import com.n4.framework.metacompany.ledger.ProfitObject;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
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

public class SearchableResource extends SearchableObject {

  private static final long serialVersionUID = 20191014163728760L;

  /**
   * The no-argument constructor fixes the type identifier; getType() later returns it to
   * createAutocompleteScopeTargetForName.
   */
  public SearchableResource() {
    super("n4.search.mainindexwithkeywords.SearchableResource");
  }
  
  /**
   * The four ClassType subclasses in this package call this constructor with their own
   * identifiers, which gives them every match method below without redefining any.
   */
  protected SearchableResource(String type) {
    super(type);
  }
  
  /**
   * Copy constructor used by _createClone; copyMode goes to the base class unchanged, and the base
   * class interprets it.
   */
  protected SearchableResource(SearchableResource source, int copyMode) {
    super(source, copyMode);
  }
  
  /**
   * Returns a SearchableResource so a clone keeps this class; each subclass overrides this again,
   * otherwise its clones would come back as plain SearchableResource objects.
   */
  @Override
  protected SearchableObject _createClone(int copyMode)
  {
    return new SearchableResource(this, copyMode);
  }

  public SearchableResource matchAmountValue(Money value) {
    // The string literal is the member name the condition targets; value and range methods for one
    // member share it, for example "availabilityStatusDate" in the next two methods.
    m_conditions.push(new ValueCondition("amountValue", value));
    return this;
  }
  
  public SearchableResource matchAssetAccount(PDORef<? extends Account> value) {
    m_conditions.push(new ValueCondition("assetAccount", value));
    return this;
  }
  
  public SearchableResource matchAvailabilityStatusDate(DateTime value) {
    m_conditions.push(new ValueCondition("availabilityStatusDate", value));
    return this;
  }
  
  /**
   * Converts the range into a RangeCondition; a Range with lower A and upper B yields from A and
   * to B on "availabilityStatusDate".
   */
  public SearchableResource matchAvailabilityStatusDateRange(Range<DateTime> value) {   
    RangeCondition rangeCondition = new RangeCondition("availabilityStatusDate");
    // A null range fails here with NullPointerException before any condition is pushed.
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  public SearchableResource matchAvailableSince(DateTime value) {
    m_conditions.push(new ValueCondition("availableSince", value));
    return this;
  }
  
  public SearchableResource matchAvailableSinceRange(Range<DateTime> value) {   
    RangeCondition rangeCondition = new RangeCondition("availableSince");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  public SearchableResource matchBelongsTo(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("belongsTo", value));
    return this;
  }
  
  public SearchableResource matchBrowseCategories(PDORef<? extends AbstractCategory> value) {
    m_conditions.push(new ValueCondition("browseCategories", value));
    return this;
  }
  
  /**
   * The argument is a boxed Boolean and is stored as an object value, like the non-primitive
   * arguments of the other match methods.
   */
  public SearchableResource matchCanBeOrdered(Boolean value) {
    m_conditions.push(new ValueCondition("canBeOrdered", value));
    return this;
  }
  
  public SearchableResource matchCategory(PDORef<? extends AbstractCategory> value) {
    m_conditions.push(new ValueCondition("category", value));
    return this;
  }
  
  public SearchableResource matchCategoryName(String value) {
    m_conditions.push(new ValueCondition("categoryName", value));
    return this;
  }
  
  /**
   * Matches on the ResourceClassType value itself, which is separate from choosing one of the
   * ClassType subclasses, since those change only the type identifier.
   */
  public SearchableResource matchClassType(ResourceClassType value) {
    m_conditions.push(new ValueCondition("classType", value));
    return this;
  }
  
  /**
   * Unlike the wildcard account parameters, this one is exactly PDORef<CostObject>, so a reference
   * typed to a CostObject subclass will not compile here without conversion.
   */
  public SearchableResource matchCostObject(PDORef<CostObject> value) {
    m_conditions.push(new ValueCondition("costObject", value));
    return this;
  }
  
  public SearchableResource matchCostObjectName(String value) {
    m_conditions.push(new ValueCondition("costObjectName", value));
    return this;
  }
  
  public SearchableResource matchCostPerUnit(Money value) {
    m_conditions.push(new ValueCondition("costPerUnit", value));
    return this;
  }
  
  /**
   * Money range: a Range with lower M1 and upper M2 becomes a RangeCondition on "costPerUnit" from
   * M1 to M2.
   */
  public SearchableResource matchCostPerUnitRange(Range<Money> value) {   
    RangeCondition rangeCondition = new RangeCondition("costPerUnit");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  public SearchableResource matchDescription(String value) {
    m_conditions.push(new ValueCondition("description", value));
    return this;
  }
  
  public SearchableResource matchDiscontinuationDate(DateTime value) {
    m_conditions.push(new ValueCondition("discontinuationDate", value));
    return this;
  }
  
  public SearchableResource matchDiscontinuationDateRange(Range<DateTime> value) {   
    RangeCondition rangeCondition = new RangeCondition("discontinuationDate");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  public SearchableResource matchDueDate(Date value) {
    m_conditions.push(new ValueCondition("dueDate", value));
    return this;
  }
  
  public SearchableResource matchDueDateRange(Range<Date> value) {   
    RangeCondition rangeCondition = new RangeCondition("dueDate");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  public SearchableResource matchExpenseAccount(PDORef<? extends Account> value) {
    m_conditions.push(new ValueCondition("expenseAccount", value));
    return this;
  }
  
  public SearchableResource matchFeatures(PDORef<? extends AbstractFeature> value) {
    m_conditions.push(new ValueCondition("features", value));
    return this;
  }
  
  /**
   * location is the centre and value, a length quantity, becomes the condition's distance; both
   * are used as given.
   */
  public SearchableResource matchGeolocation(GeoLocation location, Quantity<UnitOfLength> value) {   
    GeoLocationCondition geoLocationCondition = new GeoLocationCondition("geolocation", location);
    geoLocationCondition.setDistance(value);
    m_conditions.push(geoLocationCondition);
    return this;
  }
  
  /**
   * Shares the "geolocation" member with matchGeolocation but bounds it by two GeoLocation values
   * instead of a radius.
   */
  public SearchableResource matchGeolocationRange(Range<GeoLocation> value) {   
    RangeCondition rangeCondition = new RangeCondition("geolocation");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  public SearchableResource matchIdentifier(String value) {
    m_conditions.push(new ValueCondition("identifier", value));
    return this;
  }
  
  public SearchableResource matchIncomeAccount(PDORef<? extends Account> value) {
    m_conditions.push(new ValueCondition("incomeAccount", value));
    return this;
  }
  
  public SearchableResource matchIsActive(Boolean value) {
    m_conditions.push(new ValueCondition("isActive", value));
    return this;
  }
  
  public SearchableResource matchIsInternal(Boolean value) {
    m_conditions.push(new ValueCondition("isInternal", value));
    return this;
  }
  
  /**
   * The reference carries two type parameters, IndividualContact and ProfessionalIdentity; only
   * that exact IDORef type is accepted.
   */
  public SearchableResource matchManagedBy(IDORef<IndividualContact, ProfessionalIdentity> value) {
    m_conditions.push(new ValueCondition("managedBy", value));
    return this;
  }
  
  public SearchableResource matchManagedByName(String value) {
    m_conditions.push(new ValueCondition("managedByName", value));
    return this;
  }
  
  public SearchableResource matchMcLocations(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("mcLocations", value));
    return this;
  }
  
  public SearchableResource matchName(String value) {
    m_conditions.push(new ValueCondition("name", value));
    return this;
  }
  
  public SearchableResource matchObjectOfOrTagNames(String value) {
    m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
    return this;
  }
  
  public SearchableResource matchObjectOfs(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("objectOfs", value));
    return this;
  }
  
  public SearchableResource matchOtherDate(Date value) {
    m_conditions.push(new ValueCondition("otherDate", value));
    return this;
  }
  
  public SearchableResource matchOtherDateRange(Range<Date> value) {   
    RangeCondition rangeCondition = new RangeCondition("otherDate");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  public SearchableResource matchOtherDateTime(DateTime value) {
    m_conditions.push(new ValueCondition("otherDateTime", value));
    return this;
  }
  
  public SearchableResource matchOtherDateTimeRange(Range<DateTime> value) {   
    RangeCondition rangeCondition = new RangeCondition("otherDateTime");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  public SearchableResource matchParticipants(Participant value) {
    m_conditions.push(new ValueCondition("participants", value));
    return this;
  }
  
  /**
   * Boxed Boolean like the other flag matchers, stored unchanged in a ValueCondition.
   */
  public SearchableResource matchPriceIsGross(Boolean value) {
    m_conditions.push(new ValueCondition("priceIsGross", value));
    return this;
  }
  
  public SearchableResource matchPricePerUnit(Money value) {
    m_conditions.push(new ValueCondition("pricePerUnit", value));
    return this;
  }
  
  public SearchableResource matchPricePerUnitRange(Range<Money> value) {   
    RangeCondition rangeCondition = new RangeCondition("pricePerUnit");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  /**
   * Takes no argument and tests only whether "pricePerUnit" is present, whatever its value; pair
   * it with checkPricePerUnitIsMissing only for opposite intents.
   */
  public SearchableResource checkIfPricePerUnitExists() {
    m_conditions.push(new ExistsCondition("pricePerUnit"));
    return this;
  }
  
  /**
   * The opposite presence test, a MissingCondition on the same "pricePerUnit" member.
   */
  public SearchableResource checkPricePerUnitIsMissing() {
    m_conditions.push(new MissingCondition("pricePerUnit"));
    return this;
  }
  
  /**
   * Exactly PDORef<ProfitObject>, with no wildcard, matching matchCostObject.
   */
  public SearchableResource matchProfitObject(PDORef<ProfitObject> value) {
    m_conditions.push(new ValueCondition("profitObject", value));
    return this;
  }
  
  public SearchableResource matchProfitObjectName(String value) {
    m_conditions.push(new ValueCondition("profitObjectName", value));
    return this;
  }
  
  public SearchableResource matchRecordedAt(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("recordedAt", value));
    return this;
  }
  
  public SearchableResource matchRecordedFor(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("recordedFor", value));
    return this;
  }
  
  public SearchableResource matchReferences(SearchableReference value) {
    m_conditions.push(new ValueCondition("references", value));
    return this;
  }
  
  public SearchableResource matchRelatedReference(DORef<? extends ReferenceableDataObject> value) {
    m_conditions.push(new ValueCondition("relatedReference", value));
    return this;
  }
  
  public SearchableResource matchSortName(String value) {
    m_conditions.push(new ValueCondition("sortName", value));
    return this;
  }
  
  public SearchableResource matchStatus(Status<Object> value) {
    m_conditions.push(new ValueCondition("status", value));
    return this;
  }
  
  /**
   * Takes a reference bounded by Resource, so any Resource subtype reference is accepted, like
   * matchSupersededBy and matchVariantRoot.
   */
  public SearchableResource matchSubstitutes(PDORef<? extends Resource> value) {
    m_conditions.push(new ValueCondition("substitutes", value));
    return this;
  }
  
  public SearchableResource matchSupersededBy(PDORef<? extends Resource> value) {
    m_conditions.push(new ValueCondition("supersededBy", value));
    return this;
  }
  
  public SearchableResource matchTags(PDORef<? extends PersistableDataObject> value) {
    m_conditions.push(new ValueCondition("tags", value));
    return this;
  }
  
  /**
   * Matches a Long total; the unit of the number is not fixed by this class.
   */
  public SearchableResource matchTotalRecordedTimeBilled(Long value) {
    m_conditions.push(new ValueCondition("totalRecordedTimeBilled", value));
    return this;
  }
  
  /**
   * A Range<Long> with lower 60 and upper 120 becomes a RangeCondition on
   * "totalRecordedTimeBilled" with from 60 and to 120.
   */
  public SearchableResource matchTotalRecordedTimeBilledRange(Range<Long> value) {   
    RangeCondition rangeCondition = new RangeCondition("totalRecordedTimeBilled");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  public SearchableResource matchTotalRecordedTimeLogged(Long value) {
    m_conditions.push(new ValueCondition("totalRecordedTimeLogged", value));
    return this;
  }
  
  public SearchableResource matchTotalRecordedTimeLoggedRange(Range<Long> value) {   
    RangeCondition rangeCondition = new RangeCondition("totalRecordedTimeLogged");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  /**
   * Quantity<?> accepts a quantity in any unit type, so this member takes no unit restriction at
   * compile time.
   */
  public SearchableResource matchUnit(Quantity<?> value) {
    m_conditions.push(new ValueCondition("unit", value));
    return this;
  }
  
  /**
   * The range's element type is Quantity<?>, so the lower and upper bounds may be declared with
   * any unit parameter.
   */
  public SearchableResource matchUnitRange(Range<Quantity<?>> value) {   
    RangeCondition rangeCondition = new RangeCondition("unit");
    rangeCondition.setFrom(value.getLower());
    rangeCondition.setTo(value.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }
  
  /**
   * Matches one variant root reference; the two check methods that follow test only whether
   * "variantRoot" is present or absent.
   */
  public SearchableResource matchVariantRoot(PDORef<? extends Resource> value) {
    m_conditions.push(new ValueCondition("variantRoot", value));
    return this;
  }
  
  public SearchableResource checkIfVariantRootExists() {
    m_conditions.push(new ExistsCondition("variantRoot"));
    return this;
  }
  
  public SearchableResource checkVariantRootIsMissing() {
    m_conditions.push(new MissingCondition("variantRoot"));
    return this;
  }
  
  /**
  * Creates a search target that can be used to find results for a type-ahead autocomplete scope.
  * When passing the created search target to a search command, only the name of the entity is returned.
  */
  public SearchTarget createAutocompleteScopeTargetForName() {
    // The target takes this object's type from getType(), so calling it on a subclass instance
    // yields a target for that subclass identifier.
    SearchTarget target = new SearchTarget(getType());
    // Limits the target to the "name" member, which is what makes the results name-only.
    target.setMember("name");

    // Copies the conditions accumulated by now; match calls made afterwards add to m_conditions,
    // not to the returned target.
    target.getConditions().pushAll(m_conditions);

    return target;
  }
}
