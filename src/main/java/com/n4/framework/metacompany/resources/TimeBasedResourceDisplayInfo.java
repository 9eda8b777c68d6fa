/*
 * Carries display data for a time-based resource: a class type, an identifier, a title, a
 * classification and two lists of feature display infos. Instances are filled either through
 * setters or from a key/value map, whose matching entries are removed as they are read. They are
 * written through the NFON serializer: toNFON emits a type tag, then each non-null field of this
 * class, then the inherited fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class TimeBasedResourceDisplayInfo extends DisplayInfo {
   private static final long serialVersionUID = 20200504190134694L;

   @NFON_READ
   private ResourceClassType m_classType;
   @NFON_READ
   private String m_identifier;
   @NFON_READ
   private DataList<ResourceFeatureDisplayInfo> m_variantDefiningFeatures;
   @NFON_READ
   private DataList<ResourceFeatureDisplayInfo> m_features;
   @NFON_READ
   private String m_title;
   @NFON_READ
   private TimeBasedResourceClassificationType m_classification;

   public TimeBasedResourceDisplayInfo() {
   }

   /**
    * The superclass constructor reads the map first; if the map is empty afterwards, every field
    * here stays null. Each known key is removed and cast, so for a map {"title": "A", "x": 1}
    * m_title becomes "A" and only "x" is left for the caller. A value of the wrong type throws
    * ClassCastException. The DataList casts are unchecked, so element types are not verified here.
    */
   public TimeBasedResourceDisplayInfo(Map<String, Object> map) {
      super(map);
      if (map.isEmpty()) return;
      Object o;
      o = map.remove("classType");
      if (o != null) m_classType = (ResourceClassType)o;
      o = map.remove("identifier");
      if (o != null) m_identifier = (String)o;
      o = map.remove("variantDefiningFeatures");
      if (o != null) m_variantDefiningFeatures = (DataList<ResourceFeatureDisplayInfo>)o;
      o = map.remove("features");
      if (o != null) m_features = (DataList<ResourceFeatureDisplayInfo>)o;
      o = map.remove("title");
      if (o != null) m_title = (String)o;
      o = map.remove("classification");
      if (o != null) m_classification = (TimeBasedResourceClassificationType)o;
   }

   public void setClassType(ResourceClassType classType) { m_classType = classType; }
   public ResourceClassType getClassType() { return m_classType; }
   public void setIdentifier(String identifier) { m_identifier = identifier; }
   public String getIdentifier() { return m_identifier; }
   public void setVariantDefiningFeatures(DataList<ResourceFeatureDisplayInfo> variantDefiningFeatures) { m_variantDefiningFeatures = variantDefiningFeatures; }
   public DataList<ResourceFeatureDisplayInfo> getVariantDefiningFeatures() { return m_variantDefiningFeatures; }
   public void setFeatures(DataList<ResourceFeatureDisplayInfo> features) { m_features = features; }
   public DataList<ResourceFeatureDisplayInfo> getFeatures() { return m_features; }
   public void setTitle(String title) { m_title = title; }
   public String getTitle() { return m_title; }
   public void setClassification(TimeBasedResourceClassificationType classification) { m_classification = classification; }
   public TimeBasedResourceClassificationType getClassification() { return m_classification; }

   @Override
   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI ns) throws IOException {
      if (m_classType != null) ns.serializeValue("classType", m_classType);
      if (m_identifier != null) ns.serializeValue("identifier", m_identifier);
      if (m_variantDefiningFeatures != null) ns.serializeValue("variantDefiningFeatures", m_variantDefiningFeatures);
      if (m_features != null) ns.serializeValue("features", m_features);
      if (m_title != null) ns.serializeValue("title", m_title);
      if (m_classification != null) ns.serializeValue("classification", m_classification);
      super.serializeToNFON(ns);
   }

   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI ns) throws IOException {
      ns.serializeValue("@type", "n4.metacompany.resources.TimeBasedResourceDisplayInfo");
      serializeToNFON(ns);
   }
}
