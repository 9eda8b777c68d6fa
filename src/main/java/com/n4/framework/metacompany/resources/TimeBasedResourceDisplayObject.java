/*
 * Holds the display object for a time-based resource: class type, availability status, identifier,
 * unit quantity and price per unit, and texts such as title, description and category name. It
 * also holds references, an identity image reference, counts and hints, option and feature
 * strings, and a classification. It is filled through setters or from a key/value map that the map
 * constructor consumes key by key. toNFON writes a type tag, then every non-null field, then the
 * superclass's fields. Unlike the display info class in the same package, the features value here
 * is a single String rather than a list of feature display infos.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;

import java.io.IOException;
import java.util.Map;

public class TimeBasedResourceDisplayObject extends DisplayObject {
   /**
    * Changing this value makes instances already stored with Java serialization under the current
    * value fail to deserialize.
    */
   private static final long serialVersionUID = 202005041901346943L;

   @NFON_READ
   private ResourceClassType m_classType;
   @NFON_READ
   private AvailabilityStatus m_status;
   @NFON_READ
   private String m_identifier;
   @NFON_READ
   private Quantity<?> m_quantityUnit;
   @NFON_READ
   private Money m_pricePerUnit;
   @NFON_READ
   private String m_description;
   @NFON_READ
   private String m_categoryName;
   @NFON_READ
   private String m_title;
   @NFON_READ
   private DataList<Reference> m_references;
   /**
    * Boxed, so an unset hint stays null and is left out of serialization; the same holds for
    * m_variantsCount.
    */
   @NFON_READ
   private Long m_previewHint;
   @NFON_READ
   private PDORef<Document> m_identityImage;
   @NFON_READ
   private Long m_variantsCount;
   @NFON_READ
   private String m_availableOptions;
   @NFON_READ
   private String m_optionFor;
   @NFON_READ
   private String m_features;
   @NFON_READ
   private String m_optionalFeatures;
   @NFON_READ
   private TimeBasedResourceClassificationType m_classification;

   public TimeBasedResourceDisplayObject() {
   }

   /**
    * The superclass constructor reads the map first; if the map is then empty, every field stays
    * null. Each known key is removed as it is read, so unknown keys remain in the caller's map. An
    * entry mapped to null is removed but leaves the field null. Casts are plain, so a previewHint
    * or variantsCount stored as an Integer rather than a Long throws ClassCastException. The
    * DataList and PDORef casts are unchecked, so their element types are not verified.
    */
   public TimeBasedResourceDisplayObject(Map<String, Object> map) {
      super(map);
      if (map.isEmpty()) return;
      Object o;
      o = map.remove("classType");
      if (o != null) m_classType = (ResourceClassType)o;
      o = map.remove("status");
      if (o != null) m_status = (AvailabilityStatus)o;
      o = map.remove("identifier");
      if (o != null) m_identifier = (String)o;
      o = map.remove("quantityUnit");
      // The cast checks only that the value is a Quantity; any type argument is accepted.
      if (o != null) m_quantityUnit = (Quantity<?>)o;
      o = map.remove("pricePerUnit");
      if (o != null) m_pricePerUnit = (Money)o;
      o = map.remove("description");
      if (o != null) m_description = (String)o;
      o = map.remove("categoryName");
      if (o != null) m_categoryName = (String)o;
      o = map.remove("title");
      if (o != null) m_title = (String)o;
      o = map.remove("references");
      if (o != null) m_references = (DataList<Reference>)o;
      o = map.remove("previewHint");
      if (o != null) m_previewHint = (Long)o;
      o = map.remove("identityImage");
      if (o != null) m_identityImage = (PDORef<Document>)o;
      o = map.remove("variantsCount");
      if (o != null) m_variantsCount = (Long)o;
      o = map.remove("availableOptions");
      if (o != null) m_availableOptions = (String)o;
      o = map.remove("optionFor");
      if (o != null) m_optionFor = (String)o;
      // Expects a String under this key, whereas the display info class reads the same key as a
      // DataList. A map built for one of the two classes therefore fails this cast in the other.
      o = map.remove("features");
      if (o != null) m_features = (String)o;
      o = map.remove("optionalFeatures");
      if (o != null) m_optionalFeatures = (String)o;
      o = map.remove("classification");
      if (o != null) m_classification = (TimeBasedResourceClassificationType)o;
   }

   public void setClassType(ResourceClassType classType) { m_classType = classType; }
   public ResourceClassType getClassType() { return m_classType; }
   public void setStatus(AvailabilityStatus status) { m_status = status; }
   public AvailabilityStatus getStatus() { return m_status; }
   public void setIdentifier(String identifier) { m_identifier = identifier; }
   public String getIdentifier() { return m_identifier; }
   public void setQuantityUnit(Quantity<?> quantityUnit) { m_quantityUnit = quantityUnit; }
   public Quantity<?> getQuantityUnit() { return m_quantityUnit; }
   public void setPricePerUnit(Money pricePerUnit) { m_pricePerUnit = pricePerUnit; }
   public Money getPricePerUnit() { return m_pricePerUnit; }
   public void setDescription(String description) { m_description = description; }
   public String getDescription() { return m_description; }
   public void setCategoryName(String categoryName) { m_categoryName = categoryName; }
   public String getCategoryName() { return m_categoryName; }
   public void setTitle(String title) { m_title = title; }
   public String getTitle() { return m_title; }
   public void setReferences(DataList<Reference> references) { m_references = references; }
   public DataList<Reference> getReferences() { return m_references; }
   public void setPreviewHint(Long previewHint) { m_previewHint = previewHint; }
   public Long getPreviewHint() { return m_previewHint; }
   public void setIdentityImage(PDORef<Document> identityImage) { m_identityImage = identityImage; }
   public PDORef<Document> getIdentityImage() { return m_identityImage; }
   public void setVariantsCount(Long variantsCount) { m_variantsCount = variantsCount; }
   public Long getVariantsCount() { return m_variantsCount; }
   public void setAvailableOptions(String availableOptions) { m_availableOptions = availableOptions; }
   public String getAvailableOptions() { return m_availableOptions; }
   public void setOptionFor(String optionFor) { m_optionFor = optionFor; }
   public String getOptionFor() { return m_optionFor; }
   public void setFeatures(String features) { m_features = features; }
   public String getFeatures() { return m_features; }
   public void setOptionalFeatures(String optionalFeatures) { m_optionalFeatures = optionalFeatures; }
   public String getOptionalFeatures() { return m_optionalFeatures; }
   public void setClassification(TimeBasedResourceClassificationType classification) { m_classification = classification; }
   public TimeBasedResourceClassificationType getClassification() { return m_classification; }

   @Override
   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI ns) throws IOException {
      if (m_classType != null) ns.serializeValue("classType", m_classType);
      if (m_status != null) ns.serializeValue("status", m_status);
      if (m_identifier != null) ns.serializeValue("identifier", m_identifier);
      if (m_quantityUnit != null) ns.serializeValue("quantityUnit", m_quantityUnit);
      if (m_pricePerUnit != null) ns.serializeValue("pricePerUnit", m_pricePerUnit);
      if (m_description != null) ns.serializeValue("description", m_description);
      if (m_categoryName != null) ns.serializeValue("categoryName", m_categoryName);
      if (m_title != null) ns.serializeValue("title", m_title);
      if (m_references != null) ns.serializeValue("references", m_references);
      if (m_previewHint != null) ns.serializeValue("previewHint", m_previewHint);
      if (m_identityImage != null) ns.serializeValue("identityImage", m_identityImage);
      if (m_variantsCount != null) ns.serializeValue("variantsCount", m_variantsCount);
      if (m_availableOptions != null) ns.serializeValue("availableOptions", m_availableOptions);
      if (m_optionFor != null) ns.serializeValue("optionFor", m_optionFor);
      if (m_features != null) ns.serializeValue("features", m_features);
      if (m_optionalFeatures != null) ns.serializeValue("optionalFeatures", m_optionalFeatures);
      if (m_classification != null) ns.serializeValue("classification", m_classification);
      super.serializeToNFON(ns);
   }

   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI ns) throws IOException {
      ns.serializeValue("@type", "n4.metacompany.resources.TimeBasedResourceDisplayObject");
      serializeToNFON(ns);
   }
}
