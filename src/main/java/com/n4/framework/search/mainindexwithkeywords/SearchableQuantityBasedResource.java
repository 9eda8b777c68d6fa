/*
 * Builds a search by chaining conditions on resource fields such as stock value, dimensions,
 * weights, suppliers and storage locations. Each value method pushes a ValueCondition that pairs a
 * field name with the given value onto the inherited m_conditions and returns this. Each Range
 * method pushes a RangeCondition carrying from and to bounds instead. The constructors pass a
 * search type name up to SearchableResource, and _createClone makes copies keep the concrete
 * class. createAutocompleteScopeTargetForProductIdentifiers turns the conditions gathered so far
 * into a target limited to the productIdentifiers field.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfVolume;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.ValueCondition;

/**
 * The type Searchable quantity based resource.
 */
public class SearchableQuantityBasedResource
  extends SearchableResource
{
  /**
   * Fixed serialization version; changing it stops instances serialized earlier from deserializing
   * into this class.
   */
  private static final long serialVersionUID = 201904171810243373L;

  /**
   * Creates an empty search under this class's own type name. Subclasses use the protected String
   * constructor instead, so their own type names reach the parent.
   */
  public SearchableQuantityBasedResource()
  {
    super("n4.search.mainindexwithkeywords.SearchableQuantityBasedResource");
  }

  /**
   * Lets a subclass pass its own type name; every subclass in this package calls it from its
   * public no-argument constructor.
   */
  protected SearchableQuantityBasedResource(String type){
    super(type);
  }

  /**
   * Copy constructor used by _createClone. This class declares no instance fields, so all copying
   * and the handling of inlineSearchDepth happen in the parent constructor.
   */
  protected SearchableQuantityBasedResource(SearchableQuantityBasedResource other, int inlineSearchDepth){
    super(other, inlineSearchDepth);
  }

  /**
   * Returns a copy of this exact class so a clone keeps these match methods. Each subclass
   * overrides this again; one that did not would clone into a plain
   * SearchableQuantityBasedResource.
   */
  protected SearchableObject _createClone(int inlineSearchDepth){
    return new SearchableQuantityBasedResource(this, inlineSearchDepth);
  }

  /**
   * Pushes one condition and returns this for chaining. Calling a match method twice pushes two
   * conditions rather than replacing the first. It takes the same IntendedUse type as
   * matchIntendedUse but filters the actualUse field.
   */
  public SearchableQuantityBasedResource matchActualUse(IntendedUse value){
    m_conditions.push(new ValueCondition("actualUse", value));
    return this;
  }

  public SearchableQuantityBasedResource matchArticleID(String value){
    m_conditions.push(new ValueCondition("articleID", value));
    return this;
  }

  public SearchableQuantityBasedResource matchAssemblyLocations(PDORef<AssemblyLocation> value){
    m_conditions.push(new ValueCondition("assemblyLocations", value));
    return this;
  }

  /**
   * Accepts a reference to any AbstractCategory subtype, whereas the separate brandName field is
   * filtered with a String through matchBrandName.
   */
  public SearchableQuantityBasedResource matchBrand(PDORef<? extends AbstractCategory> value){
    m_conditions.push(new ValueCondition("brand", value));
    return this;
  }

  public SearchableQuantityBasedResource matchBrandName(String value){
    m_conditions.push(new ValueCondition("brandName", value));
    return this;
  }

  public SearchableQuantityBasedResource matchCanTrackUniqueItems(Boolean value){
    m_conditions.push(new ValueCondition("canTrackUniqueItems", value));
    return this;
  }

  public SearchableQuantityBasedResource matchComponentNames(String value){
    m_conditions.push(new ValueCondition("componentNames", value));
    return this;
  }

  public SearchableQuantityBasedResource matchCountryOfOrigin(Country value){
    m_conditions.push(new ValueCondition("countryOfOrigin", value));
    return this;
  }

  /**
   * Takes a Long count; unlike currentStockValue, currentStock has no range method.
   */
  public SearchableQuantityBasedResource matchCurrentStock(Long value){
    m_conditions.push(new ValueCondition("currentStock", value));
    return this;
  }

  public SearchableQuantityBasedResource matchCurrentStockValue(Money value){
    m_conditions.push(new ValueCondition("currentStockValue", value));
    return this;
  }

  /**
   * Splits the Range into one RangeCondition on currentStockValue, with getLower becoming the from
   * bound and getUpper the to bound. For example, a Range of Money from 10 to 50 yields from=10
   * and to=50. A null range throws NullPointerException before the push, leaving m_conditions
   * unchanged.
   */
  public SearchableQuantityBasedResource matchCurrentStockValueRange(Range<Money> range){
    RangeCondition rangeCondition = new RangeCondition("currentStockValue");
    rangeCondition.setFrom(range.getLower());
    rangeCondition.setTo(range.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }

  /**
   * Same parameter type as matchActualUse, but it pushes on the intendedUse field, so the two
   * methods filter different fields.
   */
  public SearchableQuantityBasedResource matchIntendedUse(IntendedUse value){
    m_conditions.push(new ValueCondition("intendedUse", value));
    return this;
  }

  public SearchableQuantityBasedResource matchManufacturer(String value){
    m_conditions.push(new ValueCondition("manufacturer", value));
    return this;
  }

  public SearchableQuantityBasedResource matchManufacturerProductID(String value){
    m_conditions.push(new ValueCondition("manufacturerProductID", value));
    return this;
  }

  /**
   * Accepts a reference to any PersistableDataObject subtype, as matchSourceMaterialResources
   * does; only the field name tells the two apart.
   */
  public SearchableQuantityBasedResource matchPeopleAndEquipmentResources(PDORef<? extends PersistableDataObject> value){
    m_conditions.push(new ValueCondition("peopleAndEquipmentResources", value));
    return this;
  }

  /**
   * Filters the same productIdentifiers field that
   * createAutocompleteScopeTargetForProductIdentifiers limits its target to.
   */
  public SearchableQuantityBasedResource matchProductIdentifiers(String value){
    m_conditions.push(new ValueCondition("productIdentifiers", value));
    return this;
  }

  public SearchableQuantityBasedResource matchResourceHeight(Quantity<UnitOfLength> value){
    m_conditions.push(new ValueCondition("resourceHeight", value));
    return this;
  }

  /**
   * Same from/to split as matchCurrentStockValueRange, applied to length quantities. No unit
   * conversion happens here, so each bound keeps the unit its Quantity carries.
   */
  public SearchableQuantityBasedResource matchResourceHeightRange(Range<Quantity<UnitOfLength>> range){
    RangeCondition rangeCondition = new RangeCondition("resourceHeight");
    rangeCondition.setFrom(range.getLower());
    rangeCondition.setTo(range.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }

  public SearchableQuantityBasedResource matchResourceLength(Quantity<UnitOfLength> value){
    m_conditions.push(new ValueCondition("resourceLength", value));
    return this;
  }

  /**
   * Length counterpart of the height range; matchResourceLength pushes a single value on the same
   * resourceLength field.
   */
  public SearchableQuantityBasedResource matchResourceLengthRange(Range<Quantity<UnitOfLength>> range){
    RangeCondition rangeCondition = new RangeCondition("resourceLength");
    rangeCondition.setFrom(range.getLower());
    rangeCondition.setTo(range.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }

  public SearchableQuantityBasedResource matchResourceVolume(Quantity<UnitOfVolume> value){
    m_conditions.push(new ValueCondition("resourceVolume", value));
    return this;
  }

  /**
   * The UnitOfVolume type argument means a length or mass range does not compile here.
   */
  public SearchableQuantityBasedResource matchResourceVolumeRange(Range<Quantity<UnitOfVolume>> range){
    RangeCondition rangeCondition = new RangeCondition("resourceVolume");
    rangeCondition.setFrom(range.getLower());
    rangeCondition.setTo(range.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }

  public SearchableQuantityBasedResource matchResourceWeight(Quantity<UnitOfMass> value){
    m_conditions.push(new ValueCondition("resourceWeight", value));
    return this;
  }

  /**
   * Mass range on resourceWeight; it can be pushed alongside a matchResourceWeight value on the
   * same field.
   */
  public SearchableQuantityBasedResource matchResourceWeightRange(Range<Quantity<UnitOfMass>> range){
    RangeCondition rangeCondition = new RangeCondition("resourceWeight");
    rangeCondition.setFrom(range.getLower());
    rangeCondition.setTo(range.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }

  public SearchableQuantityBasedResource matchResourceWidth(Quantity<UnitOfLength> value){
    m_conditions.push(new ValueCondition("resourceWidth", value));
    return this;
  }

  /**
   * Last of the resource dimension ranges; the shipping methods below repeat the same set on their
   * own shipping fields.
   */
  public SearchableQuantityBasedResource matchResourceWidthRange(Range<Quantity<UnitOfLength>> range){
    RangeCondition rangeCondition = new RangeCondition("resourceWidth");
    rangeCondition.setFrom(range.getLower());
    rangeCondition.setTo(range.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }

  /**
   * Takes a Long; restockingLimit has only a single-value method.
   */
  public SearchableQuantityBasedResource matchRestockingLimit(Long value){
    m_conditions.push(new ValueCondition("restockingLimit", value));
    return this;
  }

  /**
   * Double value for restockingTimeBaseValue; there is no range method for it either.
   */
  public SearchableQuantityBasedResource matchRestockingTimeBaseValue(Double value){
    m_conditions.push(new ValueCondition("restockingTimeBaseValue", value));
    return this;
  }

  public SearchableQuantityBasedResource matchSalesChannels(PDORef<SalesChannel> value){
    m_conditions.push(new ValueCondition("salesChannels", value));
    return this;
  }

  /**
   * The field name is plural, but each call takes one SalesType and pushes one condition.
   */
  public SearchableQuantityBasedResource matchSalesTypes(SalesType value){
    m_conditions.push(new ValueCondition("salesTypes", value));
    return this;
  }

  /**
   * Each shipping dimension has a value method and a Range method, matching the resource
   * dimensions but pushing on its own shipping field.
   */
  public SearchableQuantityBasedResource matchShippingHeight(Quantity<UnitOfLength> value){
    m_conditions.push(new ValueCondition("shippingHeight", value));
    return this;
  }

  /**
   * Same lower-to-from and upper-to-to mapping as the other range methods, on shippingHeight.
   */
  public SearchableQuantityBasedResource matchShippingHeightRange(Range<Quantity<UnitOfLength>> range){
    RangeCondition rangeCondition = new RangeCondition("shippingHeight");
    rangeCondition.setFrom(range.getLower());
    rangeCondition.setTo(range.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }

  public SearchableQuantityBasedResource matchShippingLength(Quantity<UnitOfLength> value){
    m_conditions.push(new ValueCondition("shippingLength", value));
    return this;
  }

  public SearchableQuantityBasedResource matchShippingLengthRange(Range<Quantity<UnitOfLength>> range){
    RangeCondition rangeCondition = new RangeCondition("shippingLength");
    rangeCondition.setFrom(range.getLower());
    rangeCondition.setTo(range.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }

  public SearchableQuantityBasedResource matchShippingVolume(Quantity<UnitOfVolume> value){
    m_conditions.push(new ValueCondition("shippingVolume", value));
    return this;
  }

  public SearchableQuantityBasedResource matchShippingVolumeRange(Range<Quantity<UnitOfVolume>> range){
    RangeCondition rangeCondition = new RangeCondition("shippingVolume");
    rangeCondition.setFrom(range.getLower());
    rangeCondition.setTo(range.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }

  public SearchableQuantityBasedResource matchShippingWeight(Quantity<UnitOfMass> value){
    m_conditions.push(new ValueCondition("shippingWeight", value));
    return this;
  }

  /**
   * Mass range on shippingWeight; a null range throws before anything is pushed.
   */
  public SearchableQuantityBasedResource matchShippingWeightRange(Range<Quantity<UnitOfMass>> range){
    RangeCondition rangeCondition = new RangeCondition("shippingWeight");
    rangeCondition.setFrom(range.getLower());
    rangeCondition.setTo(range.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }

  public SearchableQuantityBasedResource matchShippingWidth(Quantity<UnitOfLength> value){
    m_conditions.push(new ValueCondition("shippingWidth", value));
    return this;
  }

  /**
   * Width range on shippingWidth, the last of the range methods.
   */
  public SearchableQuantityBasedResource matchShippingWidthRange(Range<Quantity<UnitOfLength>> range){
    RangeCondition rangeCondition = new RangeCondition("shippingWidth");
    rangeCondition.setFrom(range.getLower());
    rangeCondition.setTo(range.getUpper());
    m_conditions.push(rangeCondition);
    return this;
  }

  /**
   * Takes a reference to any PersistableDataObject subtype, like matchPeopleAndEquipmentResources.
   */
  public SearchableQuantityBasedResource matchSourceMaterialResources(PDORef<? extends PersistableDataObject> value){
    m_conditions.push(new ValueCondition("sourceMaterialResources", value));
    return this;
  }

  public SearchableQuantityBasedResource matchStorageLocationNames(String value){
    m_conditions.push(new ValueCondition("storageLocationNames", value));
    return this;
  }

  public SearchableQuantityBasedResource matchStorageLocations(PDORef<StorageLocation> value){
    m_conditions.push(new ValueCondition("storageLocations", value));
    return this;
  }

  /**
   * Accepts a reference to any ContactBase subtype.
   */
  public SearchableQuantityBasedResource matchSuppliers(PDORef<? extends ContactBase> value){
    m_conditions.push(new ValueCondition("suppliers", value));
    return this;
  }

  /**
   * Filters the field named type with a QuantityBasedResourceType. This is separate from the
   * search type name that the constructors pass to the parent.
   */
  public SearchableQuantityBasedResource matchType(QuantityBasedResourceType value){
    m_conditions.push(new ValueCondition("type", value));
    return this;
  }

  /**
   * Creates a SearchTarget for getType(), sets its member to productIdentifiers and copies in the
   * conditions pushed so far with pushAll, so the target carries the same filters. Call the match
   * methods before this so their conditions are part of the copy.
   */
  public SearchTarget createAutocompleteScopeTargetForProductIdentifiers(){
    SearchTarget target = new SearchTarget(getType());
    target.setMember("productIdentifiers");
    target.getConditions().pushAll(m_conditions);
    return target;
  }
}
