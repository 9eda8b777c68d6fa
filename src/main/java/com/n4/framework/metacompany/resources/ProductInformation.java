package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * General product information.
 *
 */
public class ProductInformation extends SimpleDataObject implements SupportsNFON {

   // -----------------------------------------------------------------------
   protected static final String  PROPERTY_DESCRIPTION        = "description";
   /**
    * Each key is used both when reading the property map and when serializing, so a rename changes
    * the stored form.
    */
   protected static final String  PROPERTY_FEATURES           = "features";
   protected static final String  PROPERTY_IMAGEURLS          = "imageURLs";
   protected static final String  PROPERTY_MAINIMAGEURL       = "mainImageURL";
   protected static final String  PROPERTY_PRODUCTIDENTIFIERS = "productIdentifiers";

   /**
    * Changing this number makes Java serialization reject ProductInformation instances serialized
    * under the old value.
    */
   private static final long  serialVersionUID = 20170622175523938L;

   @NFON_READ private String m_description;
   /**
    * The list fields are final and have no setters. Every constructor must assign them exactly
    * once, and callers change their contents through the getters.
    */
   @NFON_READ private final ContentDataList<ResourceFeature> m_features;
   @NFON_READ private final DataList<String> m_imageURLs;
   @NFON_READ private String m_mainImageURL;
   @NFON_READ private final ContentDataList<ProductIdentifier> m_productIdentifiers;

   // -----------------------------------------------------------------------
   /**
    * Constructs new ProductInformation
    */
   public ProductInformation() {
      _setupPropertyDefaults();
      // The content lists receive this object as owner. The image URL list holds plain strings and
      // is created without an owner.
      m_features = new ContentDataList<>(this);
      m_imageURLs = new DataList<>();
      m_productIdentifiers = new ContentDataList<>(this);
   }

   /**
    * Constructs new ProductInformation as a (deep) copy of the given one.
    *
    * @param template  is the original.
    * @param cloneMode specifies the way of cloning.
    */
   protected ProductInformation(ProductInformation template, int cloneMode) {
       super(template, cloneMode);
      m_description = template.m_description;
      // Lists go through cloneCopy with the same cloneMode. The two string fields are shared by
      // reference, which is enough because String is immutable.
      m_features = checkProperty(PROPERTY_FEATURES, null, N4Object.cloneCopy(template.m_features, cloneMode));
      m_imageURLs = checkProperty(PROPERTY_IMAGEURLS, null, N4Object.cloneCopy(template.m_imageURLs, cloneMode));
      m_mainImageURL = template.m_mainImageURL;
      m_productIdentifiers = checkProperty(PROPERTY_PRODUCTIDENTIFIERS, null, N4Object.cloneCopy(template.m_productIdentifiers, cloneMode));
   }

   /**
    * Creates and returns a (deep) copy of this object.
    *
    * @param cloneMode specifies the way of cloning.
    * @return a clone of this object.
    */
   @Override
   protected N4Object _createClone(int cloneMode) {
      return new ProductInformation(this, cloneMode);
   }

   /**
    * Constructs new ProductInformation based on the given (property) map.<br>
    * The map could be changed by the constructor.
    *
    * @param propertyMap is the (property) map.
    */
   public ProductInformation(Map<String, Object> propertyMap) {
      super(propertyMap);
      if (propertyMap.isEmpty()) {
         // The final lists must still be assigned before returning, or this constructor would not
         // compile.
         _setupPropertyDefaults();
         m_features = new ContentDataList<>(this);
         m_imageURLs = new DataList<>();
         m_productIdentifiers = new ContentDataList<>(this);
         return;
      }

      Object descriptionObj = propertyMap.remove(PROPERTY_DESCRIPTION);
      if (descriptionObj != null) {
         m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) descriptionObj);
      }
      Object featuresObj = propertyMap.remove(PROPERTY_FEATURES);
      // The raw cast requires the stored list to be a ContentDataList. A plain DataList fails with
      // ClassCastException, unlike the image URL list, which accepts any DataList. A missing key
      // yields an empty list owned by this object.
      m_features = featuresObj != null
         ? (ContentDataList)checkProperty(PROPERTY_FEATURES, null, (DataList) featuresObj)
         : new ContentDataList<>(this);
      Object imageURLsObj = propertyMap.remove(PROPERTY_IMAGEURLS);
      m_imageURLs = imageURLsObj != null
         ? checkProperty(PROPERTY_IMAGEURLS, null, (DataList) imageURLsObj)
         : new DataList<>();
      Object mainImageURLObj = propertyMap.remove(PROPERTY_MAINIMAGEURL);
      if (mainImageURLObj != null) {
         m_mainImageURL = checkProperty(PROPERTY_MAINIMAGEURL, null, (String) mainImageURLObj);
      }
      Object productIdentifiersObj = propertyMap.remove(PROPERTY_PRODUCTIDENTIFIERS);
      m_productIdentifiers = productIdentifiersObj != null
         ? (ContentDataList)checkProperty(PROPERTY_PRODUCTIDENTIFIERS, null, (DataList) productIdentifiersObj)
         : new ContentDataList<>(this);
   }

   // -----------------------------------------------------------------------
   /**
    * Checks whether this object is strictly equal to the given one.
    *
    * Tests the own attributes of the given object using the strict-equal operator, and the
    * super class attributes using the super class's attributesEquals.
    *
    * @param other is the other object.
    * @return true, if strictly equal, and false otherwise.
    */
   @Override
   public boolean strictEquals(final Object other) {
      if (this == other) {
         return true;
      }
      // instanceof also accepts subclass instances. Only the attributes declared here and in the
      // superclass are compared.
      if (other == null || !(other instanceof ProductInformation)) {
         return false;
      }

      return attributesEquals((ProductInformation) other, true);
   }

   /**
    * Checks whether this equals the given one.
    *
    * Tests the own attributes of the given object using the equivalence-operator, and the
    * super class attributes using the super class's attributesEquals.
    *
    * @param other is the other object.
    * @return true, if equivalent, and false otherwise.
    */
   @Override
   public boolean looseEquals(final Object other) {
      if (this == other) {
         return true;
      }
      if (other == null || !(other instanceof ProductInformation)) {
         return false;
      }

      return attributesEquals((ProductInformation) other, false);
   }

   /**
    * Checks the equality of the own attributes.
    *
    * Tests the own attributes of the given object using strict or loose comparison, and the
    * super class attributes using the super class's attributesEquals.
    *
    * @param other is the other object.
    * @param isStrict is true, if strict semantics is used, and false otherwise.
    * @return true, if equivalent, and false otherwise.
    */
   protected boolean attributesEquals(final ProductInformation other, final boolean isStrict) {
      // Fields are compared in declaration order before the superclass's, and the first mismatch
      // returns false.
      if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, isStrict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_features, other.m_features, isStrict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_imageURLs, other.m_imageURLs, isStrict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_mainImageURL, other.m_mainImageURL, isStrict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_productIdentifiers, other.m_productIdentifiers, isStrict)) {
         return false;
      }
      return super.attributesEquals(other, isStrict);
   }

   // -----------------------------------------------------------------------
   /**
    * Sets description.
    *
    * @param description is the description.
    */
   public void setDescription(String description) {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, (assertValueObj) -> {this.m_description = assertValueObj;});
   }

   /**
    * @return the description.
    */
   public String getDescription() {
      return m_description;
   }

   /**
    * @return the m_features
    */
   public DataList<ResourceFeature> getFeatures() {
      // This returns the live list, so changes made by the caller alter this object directly.
      return m_features;
   }

   /**
    * @return the m_imageURLs
    */
   public DataList<String> getImageURLs() {
      return m_imageURLs;
   }

   /**
    * Sets mainImageURL.
    *
    * @param mainImageURL is the mainImageURL.
    */
   public void setMainImageURL(String mainImageURL) {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_MAINIMAGEURL, m_mainImageURL, mainImageURL, (assertValueObj) -> {this.m_mainImageURL = assertValueObj;});
   }

   /**
    * @return the mainImageURL.
    */
   public String getMainImageURL() {
      return m_mainImageURL;
   }

   /**
    * @return the m_productIdentifiers
    */
   public DataList<ProductIdentifier> getProductIdentifiers() {
      return m_productIdentifiers;
   }

   /**
    * Passes the new observing state on to the list properties.
    *
    * @param observing is the new observing state.
    */
   @Override
   protected void observingChanged(boolean observing) {
      // Each list gets the new observing state before the superclass handles it.
      checkForObserving(observing, PROPERTY_FEATURES, m_features);
      checkForObserving(observing, PROPERTY_IMAGEURLS, m_imageURLs);
      checkForObserving(observing, PROPERTY_PRODUCTIDENTIFIERS, m_productIdentifiers);
      super.observingChanged(observing);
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
      if (m_description != null) {
         api.serializeValue(PROPERTY_DESCRIPTION, m_description);
      }
      // Lists are always written, even when empty, while null strings are omitted. The map
      // constructor reads a missing list as an empty one, so both forms load the same.
      api.serializeValue(PROPERTY_FEATURES, m_features);
      api.serializeValue(PROPERTY_IMAGEURLS, m_imageURLs);
      if (m_mainImageURL != null) {
         api.serializeValue(PROPERTY_MAINIMAGEURL, m_mainImageURL);
      }
      api.serializeValue(PROPERTY_PRODUCTIDENTIFIERS, m_productIdentifiers);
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
      api.serializeValue("@type", "n4.metacompany.resources.ProductInformation");
      serializeToNFON(api);
   }

   // -----------------------------------------------------------------------
   private final void _setupPropertyDefaults() {
   }

   // -----------------------------------------------------------------------
}
