/*
 * Mutable holder for ten optional display fields of a service, filled from a property map or
 * through setters and written by serializeToNFON. Any field may be null. The map constructor
 * leaves a field unset when its key is missing or maps to null, and serialization skips null
 * fields, so both cases give the same output. toNFON writes the @type tag and then delegates to
 * serializeToNFON, which ends with the superclass properties.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/**
 * ServiceDisplayInfo
 * 
 */
public class ServiceDisplayInfo extends DisplayInfo {

  private static final long serialVersionUID = 20200504190134471L;

  @NFON_READ
  private ResourceClassType m_classType;
  @NFON_READ
  private String m_categoryName;
  @NFON_READ
  private String m_sourceMaterials;
  @NFON_READ
  private String m_peopleAndEquipment;
  /**
   * The list is kept by reference with no copy, both from the map and from the setter.
   */
  @NFON_READ
  private DataList<ResourceFeatureDisplayInfo> m_variantDefiningFeatures;
  @NFON_READ
  private Quantity<?> m_quantityUnit;
  /**
   * Boolean wrappers let null mean "not provided", as distinct from false, and a null value is
   * omitted from the output.
   */
  @NFON_READ
  private Boolean m_isSalesItem;
  @NFON_READ
  private Boolean m_hasOptions;
  @NFON_READ
  private String m_serviceID;
  @NFON_READ
  private ServiceClassificationType m_classification;

  public ServiceDisplayInfo() {
  }

  public ServiceDisplayInfo(Map<String, Object> props) {
    super(props);

    // super(props) has already consumed its own keys; with an empty map every field stays null.
    if (props.isEmpty()) { return; }
    Object changedPropertyValue;
    // These keys must match the names used in serializeToNFON for a round trip to restore the same
    // fields; each matched key is removed from props.
    changedPropertyValue = props.remove("classType");
    if (changedPropertyValue != null) {
      // The casts are checked only against the raw class, so a value of the wrong type throws
      // ClassCastException here.
      this.m_classType = (ResourceClassType) changedPropertyValue;
    }
    changedPropertyValue = props.remove("categoryName");
    if (changedPropertyValue != null) {
      this.m_categoryName = (String) changedPropertyValue;
    }
    changedPropertyValue = props.remove("sourceMaterials");
    if (changedPropertyValue != null) {
      this.m_sourceMaterials = (String) changedPropertyValue;
    }
    changedPropertyValue = props.remove("peopleAndEquipment");
    if (changedPropertyValue != null) {
      this.m_peopleAndEquipment = (String) changedPropertyValue;
    }
    changedPropertyValue = props.remove("variantDefiningFeatures");
    if (changedPropertyValue != null) {
      // The element type of the list is not checked here, so an element of the wrong type only
      // fails later when it is read as a ResourceFeatureDisplayInfo.
      this.m_variantDefiningFeatures = (DataList<ResourceFeatureDisplayInfo>) changedPropertyValue;
    }
    changedPropertyValue = props.remove("quantityUnit");
    if (changedPropertyValue != null) {
      this.m_quantityUnit = (Quantity<?>) changedPropertyValue;
    }
    changedPropertyValue = props.remove("isSalesItem");
    if (changedPropertyValue != null) {
      this.m_isSalesItem = (Boolean) changedPropertyValue;
    }
    changedPropertyValue = props.remove("hasOptions");
    if (changedPropertyValue != null) {
      this.m_hasOptions = (Boolean) changedPropertyValue;
    }
    changedPropertyValue = props.remove("serviceID");
    if (changedPropertyValue != null) {
      this.m_serviceID = (String) changedPropertyValue;
    }
    changedPropertyValue = props.remove("classification");
    if (changedPropertyValue != null) {
      this.m_classification = (ServiceClassificationType) changedPropertyValue;
    }
  }

  public void setClassType(ResourceClassType classType) {
    this.m_classType = classType;
  }

  public ResourceClassType getClassType() {
    return this.m_classType;
  }

  public void setCategoryName(String categoryName) {
    this.m_categoryName = categoryName;
  }

  public String getCategoryName() {
    return this.m_categoryName;
  }

  public void setSourceMaterials(String sourceMaterials) {
    this.m_sourceMaterials = sourceMaterials;
  }

  public String getSourceMaterials() {
    return this.m_sourceMaterials;
  }

  public void setPeopleAndEquipment(String valuePeopleAndEquipment) {
    this.m_peopleAndEquipment = valuePeopleAndEquipment;
  }

  public String getPeopleAndEquipment() {
    return this.m_peopleAndEquipment;
  }

  public void setVariantDefiningFeatures(DataList<ResourceFeatureDisplayInfo> variantDefiningFeatureDB) {
    // The caller's list is stored directly, so the caller's later changes to it show up here and
    // in the serialized output.
    this.m_variantDefiningFeatures = variantDefiningFeatureDB;
  }

  public DataList<ResourceFeatureDisplayInfo> getVariantDefiningFeatures() {
    return this.m_variantDefiningFeatures;
  }

  public void setQuantityUnit(Quantity<?> value) {
    this.m_quantityUnit = value;
  }

  public Quantity<?> getQuantityUnit() {
    return this.m_quantityUnit;
  }

  /**
   * Passing null removes the flag from the serialized output rather than writing false.
   */
  public void setIsSalesItem(Boolean isSalesItem) {
    this.m_isSalesItem = isSalesItem;
  }

  public Boolean getIsSalesItem() {
    return this.m_isSalesItem;
  }

  public void setHasOptions(Boolean hasOptions) {
    this.m_hasOptions = hasOptions;
  }

  public Boolean getHasOptions() {
    return this.m_hasOptions;
  }

  public void setServiceID(String serviceID) {
    this.m_serviceID = serviceID;
  }

  public String getServiceID() {
    return this.m_serviceID;
  }

  public void setClassification(ServiceClassificationType classification) {
    this.m_classification = classification;
  }

  public ServiceClassificationType getClassification() {
    return this.m_classification;
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
    // Each field is written only when non-null, so the serialized object holds only the fields
    // that were set.
    if (this.m_classType != null) {
      api.serializeValue("classType", this.m_classType);
    }
    if (this.m_categoryName != null) {
      api.serializeValue("categoryName", this.m_categoryName);
    }
    if (this.m_sourceMaterials != null) {
      api.serializeValue("sourceMaterials", this.m_sourceMaterials);
    }
    if (this.m_peopleAndEquipment != null) {
      api.serializeValue("peopleAndEquipment", this.m_peopleAndEquipment);
    }
    if (this.m_variantDefiningFeatures != null) {
      api.serializeValue("variantDefiningFeatures", this.m_variantDefiningFeatures);
    }
    if (this.m_quantityUnit != null) {
      api.serializeValue("quantityUnit", this.m_quantityUnit);
    }
    if (this.m_isSalesItem != null) {
      api.serializeValue("isSalesItem", this.m_isSalesItem);
    }
    if (this.m_hasOptions != null) {
      api.serializeValue("hasOptions", this.m_hasOptions);
    }
    if (this.m_serviceID != null) {
      api.serializeValue("serviceID", this.m_serviceID);
    }
    if (this.m_classification != null) {
      api.serializeValue("classification", this.m_classification);
    }
    // This class's fields are written before the superclass's.
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
    // The type tag is written before all other properties.
    api.serializeValue("@type", "n4.metacompany.resources.ServiceDisplayInfo");
    serializeToNFON(api);
  }

}
