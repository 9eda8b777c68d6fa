package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/**
 * Display info of a quantity based resource.
 *
 */
public class QuantityBasedResourceDisplayInfo extends DisplayInfo {

   // -----------------------------------------------------------------------

   private static final long  serialVersionUID = 20190103094022129L;

   /**
    * All fields are optional and remain null unless the map constructor or a setter assigns them.
    */
   @NFON_READ private ResourceClassType m_classType;
   @NFON_READ private QuantityBasedResourceType m_type;
   @NFON_READ private IntendedUse m_intendedUse;
   @NFON_READ private DataEnumSet<IntendedUse> m_actualUse;
   @NFON_READ private String m_description;
   @NFON_READ private String m_brand;
   @NFON_READ private DataList<ResourceFeatureDisplayInfo> m_variantDefiningFeatures;
   @NFON_READ private Quantity<?> m_quantityUnit;
   @NFON_READ private Boolean m_hasOptions;
   @NFON_READ private String m_articleID;

   // -----------------------------------------------------------------------

   /**
    * Constructs new QuantityBasedResourceDisplayInfo
    */
   public QuantityBasedResourceDisplayInfo() {}

   /**
    * Constructs new QuantityBasedResourceDisplayInfo based on the given (property) map.
    * The map could be changed by the constructor.
    *
    * @param propertyMap is the (property) map.
    */
   public QuantityBasedResourceDisplayInfo(Map<String, Object> propertyMap) {
      // The superclass reads the map first. If nothing is left, every field stays null.
      super(propertyMap);
      if (propertyMap.isEmpty()) {
         return;
      }

      // The keys here are literals, not constants. serializeToNFON writes the same literals, so a
      // rename must change both places.
      Object classTypeObj = propertyMap.remove("classType");
      if (classTypeObj != null) {
         // Values are cast and stored directly, without checkProperty, unlike ProductIdentifier
         // and ProductInformation. A wrong type fails here with ClassCastException.
         m_classType = (ResourceClassType)classTypeObj;
      }
      Object typeObj = propertyMap.remove("type");
      if (typeObj != null) {
         m_type = (QuantityBasedResourceType)typeObj;
      }
      Object intendedUseObj = propertyMap.remove("intendedUse");
      if (intendedUseObj != null) {
         m_intendedUse = (IntendedUse)intendedUseObj;
      }
      Object actualUseObj = propertyMap.remove("actualUse");
      if (actualUseObj != null) {
         // This raw cast does not check the element type. A set holding something other than
         // IntendedUse only fails later, when an element is read.
         m_actualUse = (DataEnumSet)actualUseObj;
      }
      Object descriptionObj = propertyMap.remove("description");
      if (descriptionObj != null) {
         m_description = (String)descriptionObj;
      }
      Object brandObj = propertyMap.remove("brand");
      if (brandObj != null) {
         m_brand = (String)brandObj;
      }
      Object variantDefiningFeaturesObj = propertyMap.remove("variantDefiningFeatures");
      if (variantDefiningFeaturesObj != null) {
         // This raw cast does not check the element type, so a wrong element type surfaces only
         // when the list is read.
         m_variantDefiningFeatures = (DataList)variantDefiningFeaturesObj;
      }
      Object quantityUnitObj = propertyMap.remove("quantityUnit");
      if (quantityUnitObj != null) {
         m_quantityUnit = (Quantity)quantityUnitObj;
      }
      Object hasOptionsObj = propertyMap.remove("hasOptions");
      if (hasOptionsObj != null) {
         // Null means absent and is distinct from false. Serialization omits null, so all three
         // states survive a round trip.
         m_hasOptions = (Boolean)hasOptionsObj;
      }
      Object articleIDObj = propertyMap.remove("articleID");
      if (articleIDObj != null) {
         m_articleID = (String)articleIDObj;
      }
   }

   // -----------------------------------------------------------------------
   /**
    * Sets classType.
    *
    * @param classType is the classType.
    */
   public void setClassType(ResourceClassType classType) {
      // The setters assign directly, without checkImmutable or change tracking, unlike the other
      // classes here.
      m_classType = classType;
   }

   /**
    * @return the classType.
    */
   public ResourceClassType getClassType() {
      return m_classType;
   }

   /**
    * Sets type.
    *
    * @param type is the type.
    */
   public void setType(QuantityBasedResourceType type) {
      m_type = type;
   }

   /**
    * @return the type.
    */
   public QuantityBasedResourceType getType() {
      return m_type;
   }

   /**
    * Sets intendedUse.
    *
    * @param intendedUse is the intendedUse.
    */
   public void setIntendedUse(IntendedUse intendedUse) {
      m_intendedUse = intendedUse;
   }

   /**
    * @return the intendedUse.
    */
   public IntendedUse getIntendedUse() {
      return m_intendedUse;
   }

   /**
    * Sets actualUse.
    *
    * @param actualUse is the actualUse.
    */
   public void setActualUse(DataEnumSet<IntendedUse> actualUse) {
      // The given set is stored by reference, so later changes by the caller show up in this
      // object.
      m_actualUse = actualUse;
   }

   /**
    * @return the actualUse.
    */
   public DataEnumSet<IntendedUse> getActualUse() {
      return m_actualUse;
   }

   /**
    * Sets description.
    *
    * @param description is the description.
    */
   public void setDescription(String description) {
      m_description = description;
   }

   /**
    * @return the description.
    */
   public String getDescription() {
      return m_description;
   }

   /**
    * Sets brand.
    *
    * @param brand is the brand.
    */
   public void setBrand(String brand) {
      m_brand = brand;
   }

   /**
    * @return the brand.
    */
   public String getBrand() {
      return m_brand;
   }

   /**
    * Sets variantDefiningFeatures.
    *
    * @param variantDefiningFeatures is the variantDefiningFeatures.
    */
   public void setVariantDefiningFeatures(DataList<ResourceFeatureDisplayInfo> variantDefiningFeatures) {
      // The given list is stored by reference, so later changes by the caller show up in this
      // object.
      m_variantDefiningFeatures = variantDefiningFeatures;
   }

   /**
    * @return the variantDefiningFeatures.
    */
   public DataList<ResourceFeatureDisplayInfo> getVariantDefiningFeatures() {
      return m_variantDefiningFeatures;
   }

   /**
    * Sets quantityUnit.
    *
    * @param quantityUnit is the quantityUnit.
    */
   public void setQuantityUnit(Quantity<?> quantityUnit) {
      m_quantityUnit = quantityUnit;
   }

   /**
    * @return the quantityUnit.
    */
   public Quantity<?> getQuantityUnit() {
      return m_quantityUnit;
   }

   /**
    * Sets hasOptions.
    *
    * @param hasOptions is the hasOptions.
    */
   public void setHasOptions(Boolean hasOptions) {
      m_hasOptions = hasOptions;
   }

   /**
    * @return the hasOptions.
    */
   public Boolean getHasOptions() {
      return m_hasOptions;
   }

   /**
    * Sets articleID.
    *
    * @param articleID is the articleID.
    */
   public void setArticleID(String articleID) {
      m_articleID = articleID;
   }

   /**
    * @return the articleID.
    */
   public String getArticleID() {
      return m_articleID;
   }

   // -----------------------------------------------------------------------
   /**
    * Serializes the properties of this object.
    *
    * @param api is the interface for serialization.
    * @throws IOException on serialization errors.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      // Null fields are omitted. The map constructor leaves a missing key as null, so the round
      // trip keeps them null.
      if (m_classType != null) {
         api.serializeValue("classType", m_classType);
      }
      if (m_type != null) {
         api.serializeValue("type", m_type);
      }
      if (m_intendedUse != null) {
         api.serializeValue("intendedUse", m_intendedUse);
      }
      if (m_actualUse != null) {
         api.serializeValue("actualUse", m_actualUse);
      }
      if (m_description != null) {
         api.serializeValue("description", m_description);
      }
      if (m_brand != null) {
         api.serializeValue("brand", m_brand);
      }
      if (m_variantDefiningFeatures != null) {
         api.serializeValue("variantDefiningFeatures", m_variantDefiningFeatures);
      }
      if (m_quantityUnit != null) {
         api.serializeValue("quantityUnit", m_quantityUnit);
      }
      if (m_hasOptions != null) {
         api.serializeValue("hasOptions", m_hasOptions);
      }
      if (m_articleID != null) {
         api.serializeValue("articleID", m_articleID);
      }
      // Own properties are written before the superclass's.
      super.serializeToNFON(api);
   }

   /**
    * Serializes this object.
    *
    * @param api is the interface for serialization.
    * @throws IOException on serialization errors.
    */
   @Override
   public void toNFON(NFONSerializerAPI api) throws IOException {
      // The type tag is written before any property.
      api.serializeValue("@type", "n4.metacompany.resources.QuantityBasedResourceDisplayInfo");
      serializeToNFON(api);
   }

   // -----------------------------------------------------------------------
}
