/*
 * Holds the display data of one resource option: name, text, value and secondary value with their
 * labels, additional info and a PDORef to an identity image document. Values enter through the
 * no-argument constructor, a constructor taking only the image reference, the Map constructor that
 * removes each known key from the map, or the copy constructor used by _createClone. Every field
 * is a String or a PDORef and none has a default, so unset properties are null and serializeToNFON
 * leaves them out. Setters skip the assignment when CompareHelper.strictOrLooseEquals reports the
 * new value equal to the current one.
 */
package com.n4.framework.ui.templates.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ResourceOptionTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

   // BEGIN_PROPERTY_NAMES
   protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
   protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
   protected static final String PROPERTY_NAME = "name";
   protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
   protected static final String PROPERTY_SECONDARYVALUELABEL = "secondaryValueLabel";
   protected static final String PROPERTY_TEXT = "text";
   protected static final String PROPERTY_VALUE = "value";
   protected static final String PROPERTY_VALUELABEL = "valueLabel";
   // END_PROPERTY_NAMES

   private static final long serialVersionUID = 20170405132224774L;

   // BEGIN_PRIVATE_MEMBERS
@NFON_READ private PDORef<com.n4.framework.metacompany.documents.Document> m_identityImage;
@NFON_READ private String m_additionalInfo;
@NFON_READ private String m_name;
@NFON_READ private String m_secondaryValue;
@NFON_READ private String m_secondaryValueLabel;
@NFON_READ private String m_text;
@NFON_READ private String m_value;
@NFON_READ private String m_valueLabel;
   // END_PRIVATE_MEMBERS

   public ResourceOptionTemplateValue() {
      // Leaves all eight properties null; this class has no list defaults to set up.
      super();
   }

   public ResourceOptionTemplateValue(
         PDORef<com.n4.framework.metacompany.documents.Document> identityImage
   ) {
      super();
      // BEGIN_CONSTRUCTOR_ASSIGNMENTS
if (identityImage != null) {
   // m_identityImage is still null at this point, so checkProperty gets null as the previous
   // value; a null argument skips the call and the image stays unset.
   m_identityImage = this.checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
}
      // END_CONSTRUCTOR_ASSIGNMENTS
   }

   protected ResourceOptionTemplateValue(ResourceOptionTemplateValue source, int cloneType) {
      // Every field is assigned by reference: strings are immutable, and the PDORef object is
      // shared between source and clone.
      super(source, cloneType);
      // BEGIN_COPY_ASSIGNMENTS
m_additionalInfo = source.m_additionalInfo;
m_identityImage = source.m_identityImage;
m_name = source.m_name;
m_secondaryValue = source.m_secondaryValue;
m_secondaryValueLabel = source.m_secondaryValueLabel;
m_text = source.m_text;
m_value = source.m_value;
m_valueLabel = source.m_valueLabel;
      // END_COPY_ASSIGNMENTS
   }

   public ResourceOptionTemplateValue(Map<String, Object> fields) {
      super(fields);
      // An empty map, as super(fields) left it, returns early with all eight properties null.
      if (fields.isEmpty()) {  return;  } // end if

      // BEGIN_FIELD_ASSIGNMENTS
Object obj_of_additionalInfo = fields.remove("additionalInfo");

// Each block removes its key from the caller's map; missing or null values leave the field null,
// and values of the wrong type throw ClassCastException.
if (obj_of_additionalInfo != null) {
   m_additionalInfo = (String)obj_of_additionalInfo;
}
Object obj_of_identityImage = fields.remove("identityImage");

if (obj_of_identityImage != null) {
   // The generic cast is unchecked: only the PDORef class is verified, not its Document type
   // argument.
   m_identityImage = (PDORef<com.n4.framework.metacompany.documents.Document>)obj_of_identityImage;
}
Object obj_of_name = fields.remove("name");

if (obj_of_name != null) {
   m_name = (String)obj_of_name;
}
Object obj_of_secondaryValue = fields.remove("secondaryValue");

if (obj_of_secondaryValue != null) {
   m_secondaryValue = (String)obj_of_secondaryValue;
}
Object obj_of_secondaryValueLabel = fields.remove("secondaryValueLabel");

if (obj_of_secondaryValueLabel != null) {
   m_secondaryValueLabel = (String)obj_of_secondaryValueLabel;
}
Object obj_of_text = fields.remove("text");

if (obj_of_text != null) {
   m_text = (String)obj_of_text;
}
Object obj_of_value = fields.remove("value");

if (obj_of_value != null) {
   m_value = (String)obj_of_value;
}
Object obj_of_valueLabel = fields.remove("valueLabel");

if (obj_of_valueLabel != null) {
   m_valueLabel = (String)obj_of_valueLabel;
}
      // END_FIELD_ASSIGNMENTS
   }

   public void setAdditionalInfo(String property) {

      // A value the helper reports as equal keeps the stored instance; storing null makes the
      // property vanish from NFON output.
      if (CompareHelper.strictOrLooseEquals(m_additionalInfo, property, true)) return;

      m_additionalInfo = property;

   }

   public String getAdditionalInfo() {
      return m_additionalInfo;
   }

   public void setIdentityImage(PDORef<com.n4.framework.metacompany.documents.Document> property) {

      if (CompareHelper.strictOrLooseEquals(m_identityImage, property, true)) return;

      // Stores the caller's PDORef object itself, so this option and the caller share it.
      m_identityImage = property;

   }

   public PDORef<com.n4.framework.metacompany.documents.Document> getIdentityImage() {
      return m_identityImage;
   }

   public void setName(String property) {

      if (CompareHelper.strictOrLooseEquals(m_name, property, true)) return;

      m_name = property;

   }

   public String getName() {
      return m_name;
   }

   public void setSecondaryValue(String property) {

      if (CompareHelper.strictOrLooseEquals(m_secondaryValue, property, true)) return;

      m_secondaryValue = property;

   }

   public String getSecondaryValue() {
      return m_secondaryValue;
   }

   public void setSecondaryValueLabel(String property) {

      if (CompareHelper.strictOrLooseEquals(m_secondaryValueLabel, property, true)) return;

      m_secondaryValueLabel = property;

   }

   public String getSecondaryValueLabel() {
      return m_secondaryValueLabel;
   }

   public void setText(String property) {

      if (CompareHelper.strictOrLooseEquals(m_text, property, true)) return;

      m_text = property;

   }

   public String getText() {
      return m_text;
   }

   public void setValue(String property) {

      if (CompareHelper.strictOrLooseEquals(m_value, property, true)) return;

      m_value = property;

   }

   public String getValue() {
      return m_value;
   }

   public void setValueLabel(String property) {

      if (CompareHelper.strictOrLooseEquals(m_valueLabel, property, true)) return;

      m_valueLabel = property;

   }

   public String getValueLabel() {
      return m_valueLabel;
   }

   protected N4Object _createClone(int cloneType) {
      // Routes cloning through the protected copy constructor so clones keep this class; cloneType
      // reaches only the superclass, since no field here is cloned by type.
      return new ResourceOptionTemplateValue(this, cloneType);
   }

   /**
    * Writes the non-null properties in key order and then lets the superclass append its own, so
    * this class's keys come first in the record.
    */
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      // BEGIN_SERIALIZATION
if (null != m_additionalInfo) {
   api.serializeValue(PROPERTY_ADDITIONALINFO, m_additionalInfo);
}
if (null != m_identityImage) {
   api.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
}
if (null != m_name) {
   api.serializeValue(PROPERTY_NAME, m_name);
}
if (null != m_secondaryValue) {
   api.serializeValue(PROPERTY_SECONDARYVALUE, m_secondaryValue);
}
if (null != m_secondaryValueLabel) {
   api.serializeValue(PROPERTY_SECONDARYVALUELABEL, m_secondaryValueLabel);
}
if (null != m_text) {
   api.serializeValue(PROPERTY_TEXT, m_text);
}
if (null != m_value) {
   api.serializeValue(PROPERTY_VALUE, m_value);
}
if (null != m_valueLabel) {
   api.serializeValue(PROPERTY_VALUELABEL, m_valueLabel);
}
      // END_SERIALIZATION
      super.serializeToNFON(api);
   }

   public void toNFON(NFONSerializerAPI api) throws IOException {
      // The type tag is written before any property; a tagged record needs toNFON, since
      // serializeToNFON adds no tag.
      api.serializeValue("@type", "n4.ui.templates.resources.ResourceOptionTemplateValue");
      this.serializeToNFON(api);
   }
}
