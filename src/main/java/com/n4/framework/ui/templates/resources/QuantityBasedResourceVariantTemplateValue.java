/*
 * Holds the display properties of one resource variant (brand name, info, name, number, an image
 * document reference and a list of feature strings) and moves them between constructor arguments,
 * a field map and the NFON stream written by toNFON. The Map constructor consumes each key it
 * knows with Map.remove, so whatever the map still holds afterwards was not claimed by these
 * properties. The copy constructor, reached through _createClone, shares the scalar fields and
 * passes only the feature list through N4Object.cloneCopy with the caller's clone type. Null
 * properties are left out of NFON output, and each setter skips the assignment when
 * CompareHelper.strictOrLooseEquals reports the new value equal to the current one.
 */
package com.n4.framework.ui.templates.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class QuantityBasedResourceVariantTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

   // BEGIN_PROPERTY_NAMES
   protected static final String PROPERTY_BRANDNAME = "brandName";
   /**
    * These constants are the keys serializeToNFON writes, while the Map constructor spells the
    * same keys as literals, so renaming a property means changing both places.
    */
   protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
   protected static final String PROPERTY_INFO = "info";
   protected static final String PROPERTY_NAME = "name";
   protected static final String PROPERTY_NUMBER = "number";
   protected static final String PROPERTY_VARIANTDEFININGFEATURES = "variantDefiningFeatures";
   // END_PROPERTY_NAMES

   private static final long serialVersionUID = 20170405132224771L;

   // BEGIN_PRIVATE_MEMBERS
@NFON_READ private String m_brandName;
/**
 * The image is held as a PDORef to a Document, not the document itself; copies made by the copy
 * constructor share this same reference object.
 */
@NFON_READ private PDORef<com.n4.framework.metacompany.documents.Document> m_identityImage;
@NFON_READ private String m_info;
@NFON_READ private String m_name;
@NFON_READ private String m_number;
/**
 * The only field with a default: it starts as an empty list, and the Map constructor replaces a
 * missing entry with a fresh empty list, so it is null only after
 * setVariantDefiningFeatures(null).
 */
@NFON_READ private DataList<java.lang.String> m_variantDefiningFeatures;
   // END_PRIVATE_MEMBERS

   // BEGIN_PROPERTY_DEFAULTS
   private final void _setupPropertyDefaults() {
m_variantDefiningFeatures = new DataList<java.lang.String>();
   }
   // END_PROPERTY_DEFAULTS

   public QuantityBasedResourceVariantTemplateValue() {
      super();
      // Runs after super() so every new instance starts with an empty feature list, while the five
      // other properties stay null.
      _setupPropertyDefaults();
   }

   public QuantityBasedResourceVariantTemplateValue(
         String brandName, 
         PDORef<com.n4.framework.metacompany.documents.Document> identityImage,
         String info, 
         String name, 
         String number
   ) {
      super();
      _setupPropertyDefaults();
      // BEGIN_CONSTRUCTOR_ASSIGNMENTS
if (brandName != null) {
   // The field is still null here, so checkProperty receives null as the previous value; a null
   // argument skips the call and leaves the property unset.
   m_brandName = this.checkProperty(PROPERTY_BRANDNAME, m_brandName, brandName);
}

if (identityImage != null) {
   m_identityImage = this.checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
}

if (info != null) {
   m_info = this.checkProperty(PROPERTY_INFO, m_info, info);
}

if (name != null) {
   m_name = this.checkProperty(PROPERTY_NAME, m_name, name);
}

if (number != null) {
   m_number = this.checkProperty(PROPERTY_NUMBER, m_number, number);
}
      // END_CONSTRUCTOR_ASSIGNMENTS
   }

   protected QuantityBasedResourceVariantTemplateValue(QuantityBasedResourceVariantTemplateValue source, int cloneType) {
      // Defaults are not set up here because every field, the list included, is overwritten from
      // the source below.
      super(source, cloneType);
      // BEGIN_COPY_ASSIGNMENTS
m_brandName = source.m_brandName;
// Strings and the PDORef are assigned by reference, so the clone and its source point at the same
// image reference object.
m_identityImage = source.m_identityImage;
m_info = source.m_info;
m_name = source.m_name;
m_number = source.m_number;
// Only the list goes through cloneCopy, and cloneType is passed on, so how deep this copy goes is
// decided there.
m_variantDefiningFeatures = N4Object.cloneCopy(source.m_variantDefiningFeatures, cloneType);
      // END_COPY_ASSIGNMENTS
   }

   public QuantityBasedResourceVariantTemplateValue(Map<String, Object> fields) {
      super(fields);
      // The test runs after super(fields), so it sees the map as the superclass left it; an empty
      // map yields the same state as the no-argument constructor.
      if (fields.isEmpty()) {
         _setupPropertyDefaults();
         return;
      } // end if

      // BEGIN_FIELD_ASSIGNMENTS
Object obj_of_brandName = fields.remove("brandName");

// A missing key or null value leaves the field null, and a value of another type fails the cast
// with ClassCastException.
if (obj_of_brandName != null) {
   m_brandName = (String)obj_of_brandName;
}
Object obj_of_identityImage = fields.remove("identityImage");

if (obj_of_identityImage != null) {
   // The cast is unchecked: only that the object is a PDORef is verified, not its Document type
   // argument.
   m_identityImage = (PDORef<com.n4.framework.metacompany.documents.Document>)obj_of_identityImage;
}
Object obj_of_info = fields.remove("info");

if (obj_of_info != null) {
   m_info = (String)obj_of_info;
}
Object obj_of_name = fields.remove("name");

if (obj_of_name != null) {
   m_name = (String)obj_of_name;
}
Object obj_of_number = fields.remove("number");

if (obj_of_number != null) {
   m_number = (String)obj_of_number;
}
Object obj_of_variantDefiningFeatures = fields.remove("variantDefiningFeatures");

// Unlike the other properties, a missing list becomes a new empty list, keeping the non-null
// default of the other constructors; a present value goes through checkProperty with no previous
// value, after a raw DataList cast that does not check element types.
m_variantDefiningFeatures =
      (obj_of_variantDefiningFeatures != null)
         ? this.checkProperty(PROPERTY_VARIANTDEFININGFEATURES, null, (DataList)obj_of_variantDefiningFeatures)
         : new DataList<java.lang.String>()
      ;
      // END_FIELD_ASSIGNMENTS
   }

   public void setBrandName(String property) {

      // Returns without assigning when the helper reports the values equal, so an equal value does
      // not replace the stored instance.
      if (CompareHelper.strictOrLooseEquals(m_brandName, property, true)) return;

      m_brandName = property;

   }

   public String getBrandName() {
      return m_brandName;
   }

   public void setIdentityImage(PDORef<com.n4.framework.metacompany.documents.Document> property) {

      if (CompareHelper.strictOrLooseEquals(m_identityImage, property, true)) return;

      m_identityImage = property;

   }

   public PDORef<com.n4.framework.metacompany.documents.Document> getIdentityImage() {
      return m_identityImage;
   }

   public void setInfo(String property) {

      if (CompareHelper.strictOrLooseEquals(m_info, property, true)) return;

      m_info = property;

   }

   public String getInfo() {
      return m_info;
   }

   public void setName(String property) {

      if (CompareHelper.strictOrLooseEquals(m_name, property, true)) return;

      m_name = property;

   }

   public String getName() {
      return m_name;
   }

   public void setNumber(String property) {

      if (CompareHelper.strictOrLooseEquals(m_number, property, true)) return;

      m_number = property;

   }

   public String getNumber() {
      return m_number;
   }

   public void setVariantDefiningFeatures(DataList<java.lang.String> property) {

      // Stores the caller's list object itself, so later changes to that list show through the
      // getter, and passing null drops the property from NFON output.
      if (CompareHelper.strictOrLooseEquals(m_variantDefiningFeatures, property, true)) return;

      m_variantDefiningFeatures = property;

   }

   public DataList<java.lang.String> getVariantDefiningFeatures() {
      // Returns the stored list, not a copy; a caller that modifies it changes this object's
      // state.
      return m_variantDefiningFeatures;
   }

   protected N4Object _createClone(int cloneType) {
      // Routes cloning through the protected copy constructor so the clone keeps this exact class.
      return new QuantityBasedResourceVariantTemplateValue(this, cloneType);
   }

   /**
    * Writes this class's non-null properties first and then calls the superclass, so its
    * properties follow; a null property produces no key at all rather than a null entry.
    */
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      // BEGIN_SERIALIZATION
if (null != m_brandName) {
   api.serializeValue(PROPERTY_BRANDNAME, m_brandName);
}
if (null != m_identityImage) {
   api.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
}
if (null != m_info) {
   api.serializeValue(PROPERTY_INFO, m_info);
}
if (null != m_name) {
   api.serializeValue(PROPERTY_NAME, m_name);
}
if (null != m_number) {
   api.serializeValue(PROPERTY_NUMBER, m_number);
}
if (null != m_variantDefiningFeatures) {
   api.serializeValue(PROPERTY_VARIANTDEFININGFEATURES, m_variantDefiningFeatures);
}
      // END_SERIALIZATION
      super.serializeToNFON(api);
   }

   public void toNFON(NFONSerializerAPI api) throws IOException {
      // The type tag precedes every property, and it is written only here, so serializeToNFON
      // called alone emits an untagged record.
      api.serializeValue("@type", "n4.ui.templates.resources.QuantityBasedResourceVariantTemplateValue");
      this.serializeToNFON(api);
   }
}
