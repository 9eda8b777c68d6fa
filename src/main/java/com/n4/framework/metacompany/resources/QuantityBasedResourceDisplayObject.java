/*
 * Holds descriptive values about a quantity based resource and moves them between a key-to-value
 * map and the NFON serializer. The map constructor runs the superclass constructor on the whole
 * map. It then removes each property key it knows and casts the value into the matching field.
 * Setters and getters read and write the fields with no checks of their own. toNFON writes a type
 * tag and then calls serializeToNFON, which emits each non-null field under the same key the
 * constructor reads and finally hands on to the superclass.
 */
package com.n4.framework.metacompany.resources;

/**
 * The display object for a quantity based resource. It carries the resource properties for display purposes
 * without being a persistable data object itself.
 */
public class QuantityBasedResourceDisplayObject extends com.n4.framework.model.DisplayObject {

  /**
   * Fixed stream version for Java serialization; changing it makes instances serialized under the
   * old value fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 202003260728256023L;

  /**
   * Every field below carries NFON_READ and has a matching key in the map constructor and in
   * serializeToNFON; a new field needs all three places to be handled like the others.
   */
  @com.n4.framework.NFON_READ
  private ResourceClassType m_classType;

  @com.n4.framework.NFON_READ
  private QuantityBasedResourceType m_type;

  @com.n4.framework.NFON_READ
  private IntendedUse m_intendedUse;

  @com.n4.framework.NFON_READ
  private com.n4.framework.lang.DataEnumSet<IntendedUse> m_actualUse;

  @com.n4.framework.NFON_READ
  private AvailabilityStatus m_status;

  @com.n4.framework.NFON_READ
  private java.lang.String m_categoryName;

  @com.n4.framework.NFON_READ
  private java.lang.String m_description;

  /**
   * The wildcard lets a Quantity of any unit type be stored, and the map constructor's raw cast
   * accepts any Quantity instance.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.model.common.Quantity<?> m_quantityUnit;

  @com.n4.framework.NFON_READ
  private com.n4.framework.model.common.Money m_pricePerUnit;

  @com.n4.framework.NFON_READ
  private java.lang.String m_identifier;

  @com.n4.framework.NFON_READ
  private java.lang.String m_brand;

  @com.n4.framework.NFON_READ
  private java.lang.String m_manufacturer;

  @com.n4.framework.NFON_READ
  private com.n4.framework.lang.DataList<com.n4.framework.model.common.Reference> m_references;

  @com.n4.framework.NFON_READ
  private com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> m_identityImage;

  @com.n4.framework.NFON_READ
  private java.lang.Long m_previewHint;

  @com.n4.framework.NFON_READ
  private java.lang.Long m_variantsCount;

  @com.n4.framework.NFON_READ
  private java.lang.Long m_currentStock;

  @com.n4.framework.NFON_READ
  private java.lang.Long m_projectedStockChange;

  @com.n4.framework.NFON_READ
  private java.lang.String m_availableOptions;

  @com.n4.framework.NFON_READ
  private java.lang.String m_optionFor;

  @com.n4.framework.NFON_READ
  private java.lang.String m_features;

  @com.n4.framework.NFON_READ
  private java.lang.String m_optionalFeatures;

  @com.n4.framework.NFON_READ
  private java.lang.Boolean m_hasOptions;

  @com.n4.framework.NFON_READ
  private java.lang.String m_articleID;

  @com.n4.framework.NFON_READ
  private com.n4.framework.lang.DataList<java.lang.String> m_availableOptionNames;

  @com.n4.framework.NFON_READ
  private com.n4.framework.lang.DataList<java.lang.String> m_availableOptionGroupNames;

  @com.n4.framework.NFON_READ
  private com.n4.framework.lang.DataEnumSet<com.n4.framework.metacompany.resources.SalesType> m_salesTypes;

  @com.n4.framework.NFON_READ
  private com.n4.framework.lang.DataList<com.n4.framework.metacompany.resources.ResourceFeature> m_featuresForDisplay;


  /**
   * Leaves every field null; values then come only from the setters.
   */
  public QuantityBasedResourceDisplayObject() {}

  /**
   * super(values) runs before any key is removed, so the superclass sees the full map; afterwards
   * the caller's map is changed in place, and none of the keys this class reads is left in it.
   */
  public QuantityBasedResourceDisplayObject(java.util.Map<java.lang.String,java.lang.Object> values) {
    super(values);
    // An empty map skips every lookup and leaves all fields null, after the superclass constructor
    // has already run.
    if(values.isEmpty()) return;
    // Map.remove both fetches and deletes the entry; a missing key and a key mapped to null both
    // give null here, so the field keeps its null default in either case.
    java.lang.Object _classTypeObject=values.remove("classType");
    if(_classTypeObject!=null) {
      // The cast is checked at run time: a value of another type fails with ClassCastException,
      // and the fields after this one are then never set.
      m_classType = ((ResourceClassType)_classTypeObject);
    }
    java.lang.Object _typeObject=values.remove("type");
    if(_typeObject!=null) {
      m_type = ((QuantityBasedResourceType)_typeObject);
    }
    java.lang.Object _intendedUseObject=values.remove("intendedUse");
    if(_intendedUseObject!=null) {
      m_intendedUse = ((IntendedUse)_intendedUseObject);
    }
    java.lang.Object _actualUseObject=values.remove("actualUse");
    if(_actualUseObject!=null) {
      // Only the raw DataEnumSet class is checked by this cast; the IntendedUse element type is
      // not verified here, so a set of other elements would fail only when an element is read as
      // IntendedUse.
      m_actualUse = ((com.n4.framework.lang.DataEnumSet)_actualUseObject);
    }
    java.lang.Object _statusObject=values.remove("status");
    if(_statusObject!=null) {
      m_status = ((AvailabilityStatus)_statusObject);
    }
    java.lang.Object _categoryNameObject=values.remove("categoryName");
    if(_categoryNameObject!=null) {
      m_categoryName = ((java.lang.String)_categoryNameObject);
    }
    java.lang.Object _descriptionObject=values.remove("description");
    if(_descriptionObject!=null) {
      m_description = ((java.lang.String)_descriptionObject);
    }
    java.lang.Object _quantityUnitObject=values.remove("quantityUnit");
    if(_quantityUnitObject!=null) {
      m_quantityUnit = ((com.n4.framework.model.common.Quantity)_quantityUnitObject);
    }
    java.lang.Object _pricePerUnitObject=values.remove("pricePerUnit");
    if(_pricePerUnitObject!=null) {
      // Money, like the other object fields, is stored as the same instance that was in the map,
      // not a copy made here.
      m_pricePerUnit = ((com.n4.framework.model.common.Money)_pricePerUnitObject);
    }
    java.lang.Object _identifierObject=values.remove("identifier");
    if(_identifierObject!=null) {
      m_identifier = ((java.lang.String)_identifierObject);
    }
    java.lang.Object _brandObject=values.remove("brand");
    if(_brandObject!=null) {
      m_brand = ((java.lang.String)_brandObject);
    }
    java.lang.Object _manufacturerObject=values.remove("manufacturer");
    if(_manufacturerObject!=null) {
      m_manufacturer = ((java.lang.String)_manufacturerObject);
    }
    java.lang.Object _referencesObject=values.remove("references");
    if(_referencesObject!=null) {
      // The raw DataList cast checks the container class only; the Reference element type is taken
      // on trust until elements are read.
      m_references = ((com.n4.framework.lang.DataList)_referencesObject);
    }
    java.lang.Object _identityImageObject=values.remove("identityImage");
    if(_identityImageObject!=null) {
      m_identityImage = ((com.n4.framework.model.PDORef)_identityImageObject);
    }
    java.lang.Object _previewHintObject=values.remove("previewHint");
    if(_previewHintObject!=null) {
      // A cast, not a conversion: the value must already be a Long. For example, an Integer 3
      // under previewHint throws ClassCastException, while 3L is stored as is.
      m_previewHint = ((java.lang.Long)_previewHintObject);
    }
    java.lang.Object _variantsCountObject=values.remove("variantsCount");
    if(_variantsCountObject!=null) {
      m_variantsCount = ((java.lang.Long)_variantsCountObject);
    }
    java.lang.Object _currentStockObject=values.remove("currentStock");
    if(_currentStockObject!=null) {
      m_currentStock = ((java.lang.Long)_currentStockObject);
    }
    java.lang.Object _projectedStockChangeObject=values.remove("projectedStockChange");
    if(_projectedStockChangeObject!=null) {
      m_projectedStockChange = ((java.lang.Long)_projectedStockChangeObject);
    }
    java.lang.Object _availableOptionsObject=values.remove("availableOptions");
    if(_availableOptionsObject!=null) {
      m_availableOptions = ((java.lang.String)_availableOptionsObject);
    }
    java.lang.Object _optionForObject=values.remove("optionFor");
    if(_optionForObject!=null) {
      m_optionFor = ((java.lang.String)_optionForObject);
    }
    java.lang.Object _featuresObject=values.remove("features");
    if(_featuresObject!=null) {
      m_features = ((java.lang.String)_featuresObject);
    }
    java.lang.Object _optionalFeaturesObject=values.remove("optionalFeatures");
    if(_optionalFeaturesObject!=null) {
      m_optionalFeatures = ((java.lang.String)_optionalFeaturesObject);
    }
    java.lang.Object _hasOptionsObject=values.remove("hasOptions");
    if(_hasOptionsObject!=null) {
      // The value must be a Boolean object; a String such as "true" fails the cast, so the field
      // ends up null, true or false, with null meaning the key was absent or mapped to null.
      m_hasOptions = ((java.lang.Boolean)_hasOptionsObject);
    }
    java.lang.Object _articleIDObject=values.remove("articleID");
    if(_articleIDObject!=null) {
      m_articleID = ((java.lang.String)_articleIDObject);
    }
    java.lang.Object _availableOptionNamesObject=values.remove("availableOptionNames");
    if(_availableOptionNamesObject!=null) {
      m_availableOptionNames = ((com.n4.framework.lang.DataList)_availableOptionNamesObject);
    }
    java.lang.Object _availableOptionGroupNamesObject=values.remove("availableOptionGroupNames");
    if(_availableOptionGroupNamesObject!=null) {
      m_availableOptionGroupNames = ((com.n4.framework.lang.DataList)_availableOptionGroupNamesObject);
    }
    java.lang.Object _salesTypesObject=values.remove("salesTypes");
    if(_salesTypesObject!=null) {
      // As with actualUse, the SalesType element type of the set is not checked by this raw cast.
      m_salesTypes = ((com.n4.framework.lang.DataEnumSet)_salesTypesObject);
    }
    java.lang.Object _featuresForDisplayObject=values.remove("featuresForDisplay");
    if(_featuresForDisplayObject!=null) {
      m_featuresForDisplay = ((com.n4.framework.lang.DataList)_featuresForDisplayObject);
    }
  }

  /**
   * Setters store the given reference directly, with no null check or copy; setting null later
   * drops the key from the serializeToNFON output.
   */
  public void setClassType(ResourceClassType classType) {
    m_classType = classType;
  }

  public ResourceClassType getClassType() {
    return m_classType;
  }

  public void setType(QuantityBasedResourceType type) {
    m_type = type;
  }

  public QuantityBasedResourceType getType() {
    return m_type;
  }

  public void setIntendedUse(IntendedUse intendedUse) {
    m_intendedUse = intendedUse;
  }

  public IntendedUse getIntendedUse() {
    return m_intendedUse;
  }

  public void setActualUse(com.n4.framework.lang.DataEnumSet<IntendedUse> actualUse) {
    m_actualUse = actualUse;
  }

  /**
   * Getters return the stored reference, so changing a returned DataEnumSet or DataList changes
   * what this object later serializes.
   */
  public com.n4.framework.lang.DataEnumSet<IntendedUse> getActualUse() {
    return m_actualUse;
  }

  public void setStatus(AvailabilityStatus status) {
    m_status = status;
  }

  public AvailabilityStatus getStatus() {
    return m_status;
  }

  public void setCategoryName(java.lang.String categoryName) {
    m_categoryName = categoryName;
  }

  public java.lang.String getCategoryName() {
    return m_categoryName;
  }

  public void setDescription(java.lang.String description) {
    m_description = description;
  }

  public java.lang.String getDescription() {
    return m_description;
  }

  public void setQuantityUnit(com.n4.framework.model.common.Quantity<?> quantityUnit) {
    m_quantityUnit = quantityUnit;
  }

  public com.n4.framework.model.common.Quantity<?> getQuantityUnit() {
    return m_quantityUnit;
  }

  public void setPricePerUnit(com.n4.framework.model.common.Money pricePerUnit) {
    m_pricePerUnit = pricePerUnit;
  }

  public com.n4.framework.model.common.Money getPricePerUnit() {
    return m_pricePerUnit;
  }

  public void setIdentifier(java.lang.String identifier) {
    m_identifier = identifier;
  }

  public java.lang.String getIdentifier() {
    return m_identifier;
  }

  public void setBrand(java.lang.String brand) {
    m_brand = brand;
  }

  public java.lang.String getBrand() {
    return m_brand;
  }

  public void setManufacturer(java.lang.String manufacturer) {
    m_manufacturer = manufacturer;
  }

  public java.lang.String getManufacturer() {
    return m_manufacturer;
  }

  public void setReferences(com.n4.framework.lang.DataList<com.n4.framework.model.common.Reference> references) {
    m_references = references;
  }

  public com.n4.framework.lang.DataList<com.n4.framework.model.common.Reference> getReferences() {
    return m_references;
  }

  public void setIdentityImage(com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> identityImage) {
    m_identityImage = identityImage;
  }

  public com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> getIdentityImage() {
    return m_identityImage;
  }

  public void setPreviewHint(java.lang.Long previewHint) {
    m_previewHint = previewHint;
  }

  public java.lang.Long getPreviewHint() {
    return m_previewHint;
  }

  public void setVariantsCount(java.lang.Long variantsCount) {
    m_variantsCount = variantsCount;
  }

  public java.lang.Long getVariantsCount() {
    return m_variantsCount;
  }

  public void setCurrentStock(java.lang.Long currentStock) {
    m_currentStock = currentStock;
  }

  public java.lang.Long getCurrentStock() {
    return m_currentStock;
  }

  public void setProjectedStockChange(java.lang.Long projectedStockChange) {
    m_projectedStockChange = projectedStockChange;
  }

  public java.lang.Long getProjectedStockChange() {
    return m_projectedStockChange;
  }

  public void setAvailableOptions(java.lang.String availableOptions) {
    m_availableOptions = availableOptions;
  }

  public java.lang.String getAvailableOptions() {
    return m_availableOptions;
  }

  public void setOptionFor(java.lang.String optionFor) {
    m_optionFor = optionFor;
  }

  public java.lang.String getOptionFor() {
    return m_optionFor;
  }

  public void setFeatures(java.lang.String features) {
    m_features = features;
  }

  public java.lang.String getFeatures() {
    return m_features;
  }

  public void setOptionalFeatures(java.lang.String optionalFeatures) {
    m_optionalFeatures = optionalFeatures;
  }

  public java.lang.String getOptionalFeatures() {
    return m_optionalFeatures;
  }

  public void setHasOptions(java.lang.Boolean hasOptions) {
    m_hasOptions = hasOptions;
  }

  public java.lang.Boolean getHasOptions() {
    return m_hasOptions;
  }

  public void setArticleID(java.lang.String articleID) {
    m_articleID = articleID;
  }

  public java.lang.String getArticleID() {
    return m_articleID;
  }

  /**
   * The list passed in is shared with the caller after this call, so later changes on either side
   * show up in the other.
   */
  public void setAvailableOptionNames(com.n4.framework.lang.DataList<java.lang.String> availableOptionNames) {
    m_availableOptionNames = availableOptionNames;
  }

  public com.n4.framework.lang.DataList<java.lang.String> getAvailableOptionNames() {
    return m_availableOptionNames;
  }

  public void setAvailableOptionGroupNames(com.n4.framework.lang.DataList<java.lang.String> availableOptionGroupNames) {
    m_availableOptionGroupNames = availableOptionGroupNames;
  }

  public com.n4.framework.lang.DataList<java.lang.String> getAvailableOptionGroupNames() {
    return m_availableOptionGroupNames;
  }

  public void setSalesTypes(com.n4.framework.lang.DataEnumSet<com.n4.framework.metacompany.resources.SalesType> salesTypes) {
    m_salesTypes = salesTypes;
  }

  public com.n4.framework.lang.DataEnumSet<com.n4.framework.metacompany.resources.SalesType> getSalesTypes() {
    return m_salesTypes;
  }

  public void setFeaturesForDisplay(com.n4.framework.lang.DataList<com.n4.framework.metacompany.resources.ResourceFeature> featuresForDisplay) {
    m_featuresForDisplay = featuresForDisplay;
  }

  /**
   * Returns null until a list is set or read from the map; callers that iterate must check for
   * that.
   */
  public com.n4.framework.lang.DataList<com.n4.framework.metacompany.resources.ResourceFeature> getFeaturesForDisplay() {
    return m_featuresForDisplay;
  }

  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws java.io.IOException {
    // A null field is left out rather than written as null, so the output lacks the key; the map
    // constructor likewise treats a missing key and a null value alike.
    if(m_classType!=null) {
      nfonSerializerAPI.serializeValue("classType",m_classType);
    }
    if(m_type!=null) {
      nfonSerializerAPI.serializeValue("type",m_type);
    }
    if(m_intendedUse!=null) {
      nfonSerializerAPI.serializeValue("intendedUse",m_intendedUse);
    }
    if(m_actualUse!=null) {
      nfonSerializerAPI.serializeValue("actualUse",m_actualUse);
    }
    if(m_status!=null) {
      nfonSerializerAPI.serializeValue("status",m_status);
    }
    if(m_categoryName!=null) {
      nfonSerializerAPI.serializeValue("categoryName",m_categoryName);
    }
    if(m_description!=null) {
      nfonSerializerAPI.serializeValue("description",m_description);
    }
    if(m_quantityUnit!=null) {
      nfonSerializerAPI.serializeValue("quantityUnit",m_quantityUnit);
    }
    if(m_pricePerUnit!=null) {
      nfonSerializerAPI.serializeValue("pricePerUnit",m_pricePerUnit);
    }
    if(m_identifier!=null) {
      nfonSerializerAPI.serializeValue("identifier",m_identifier);
    }
    if(m_brand!=null) {
      nfonSerializerAPI.serializeValue("brand",m_brand);
    }
    if(m_manufacturer!=null) {
      nfonSerializerAPI.serializeValue("manufacturer",m_manufacturer);
    }
    if(m_references!=null) {
      nfonSerializerAPI.serializeValue("references",m_references);
    }
    if(m_identityImage!=null) {
      nfonSerializerAPI.serializeValue("identityImage",m_identityImage);
    }
    if(m_previewHint!=null) {
      nfonSerializerAPI.serializeValue("previewHint",m_previewHint);
    }
    if(m_variantsCount!=null) {
      nfonSerializerAPI.serializeValue("variantsCount",m_variantsCount);
    }
    // Zero is not null, so currentStock 0L is written; only an unset stock is omitted.
    if(m_currentStock!=null) {
      nfonSerializerAPI.serializeValue("currentStock",m_currentStock);
    }
    if(m_projectedStockChange!=null) {
      nfonSerializerAPI.serializeValue("projectedStockChange",m_projectedStockChange);
    }
    if(m_availableOptions!=null) {
      nfonSerializerAPI.serializeValue("availableOptions",m_availableOptions);
    }
    if(m_optionFor!=null) {
      nfonSerializerAPI.serializeValue("optionFor",m_optionFor);
    }
    if(m_features!=null) {
      nfonSerializerAPI.serializeValue("features",m_features);
    }
    if(m_optionalFeatures!=null) {
      nfonSerializerAPI.serializeValue("optionalFeatures",m_optionalFeatures);
    }
    // Only null is skipped: Boolean.FALSE is still written, so false and unset stay distinct in
    // the output.
    if(m_hasOptions!=null) {
      nfonSerializerAPI.serializeValue("hasOptions",m_hasOptions);
    }
    if(m_articleID!=null) {
      nfonSerializerAPI.serializeValue("articleID",m_articleID);
    }
    if(m_availableOptionNames!=null) {
      nfonSerializerAPI.serializeValue("availableOptionNames",m_availableOptionNames);
    }
    if(m_availableOptionGroupNames!=null) {
      nfonSerializerAPI.serializeValue("availableOptionGroupNames",m_availableOptionGroupNames);
    }
    if(m_salesTypes!=null) {
      nfonSerializerAPI.serializeValue("salesTypes",m_salesTypes);
    }
    if(m_featuresForDisplay!=null) {
      nfonSerializerAPI.serializeValue("featuresForDisplay",m_featuresForDisplay);
    }
    // The superclass values are written after this class's own; moving this call changes the order
    // of keys in the output.
    super.serializeToNFON(nfonSerializerAPI);
  }

  @Override
  public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws java.io.IOException {
    // The tag is a fixed string in the n4 namespace rather than the Java class name; renaming or
    // moving the class leaves it unchanged.
    nfonSerializerAPI.serializeValue("@type","n4.metacompany.resources.QuantityBasedResourceDisplayObject");
    serializeToNFON(nfonSerializerAPI);
  }
}
