/*
 * Carries a name, text and value string for one resource feature and converts them between a field
 * map, a clone and the NFON stream. The Map constructor removes the three keys it reads, clones
 * copy all three strings by reference, and serialization writes only the non-null ones before
 * handing over to the superclass; with no list properties, a new instance has every field null.
 */
package com.n4.framework.ui.templates.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ResourceFeatureTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

   // BEGIN_PROPERTY_NAMES
   protected static final String PROPERTY_NAME = "name";
   protected static final String PROPERTY_TEXT = "text";
   protected static final String PROPERTY_VALUE = "value";
   // END_PROPERTY_NAMES

   private static final long serialVersionUID = 20170405132224772L;

   // BEGIN_PRIVATE_MEMBERS
@NFON_READ private String m_name;
@NFON_READ private String m_text;
@NFON_READ private String m_value;
   // END_PRIVATE_MEMBERS

   public ResourceFeatureTemplateValue() {
      super();
   }

   protected ResourceFeatureTemplateValue(ResourceFeatureTemplateValue source, int cloneType) {
      super(source, cloneType);
      // BEGIN_COPY_ASSIGNMENTS
m_name = source.m_name;
m_text = source.m_text;
m_value = source.m_value;
      // END_COPY_ASSIGNMENTS
   }

   public ResourceFeatureTemplateValue(Map<String, Object> fields) {
      super(fields);
      // An empty map, as left by super(fields), returns early with all three fields null, matching
      // the no-argument constructor.
      if (fields.isEmpty()) {  return;  } // end if

      // BEGIN_FIELD_ASSIGNMENTS
Object obj_of_name = fields.remove("name");

// A missing key or null value leaves the field null, and any non-String value fails the cast with
// ClassCastException.
if (obj_of_name != null) {
   m_name = (String)obj_of_name;
}
Object obj_of_text = fields.remove("text");

if (obj_of_text != null) {
   m_text = (String)obj_of_text;
}
Object obj_of_value = fields.remove("value");

if (obj_of_value != null) {
   m_value = (String)obj_of_value;
}
      // END_FIELD_ASSIGNMENTS
   }

   public void setName(String property) {

      // A value the helper reports as equal is not stored, so the existing instance is kept.
      if (CompareHelper.strictOrLooseEquals(m_name, property, true)) return;

      m_name = property;

   }

   public String getName() {
      return m_name;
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

   protected N4Object _createClone(int cloneType) {
      // Clones go through the protected copy constructor so the result is this class, not the base
      // type.
      return new ResourceFeatureTemplateValue(this, cloneType);
   }

   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      // BEGIN_SERIALIZATION
if (null != m_name) {
   api.serializeValue(PROPERTY_NAME, m_name);
}
if (null != m_text) {
   api.serializeValue(PROPERTY_TEXT, m_text);
}
if (null != m_value) {
   api.serializeValue(PROPERTY_VALUE, m_value);
}
      // END_SERIALIZATION
      super.serializeToNFON(api);
   }

   public void toNFON(NFONSerializerAPI api) throws IOException {
      // Only toNFON writes the type tag, ahead of the properties; serializeToNFON alone emits the
      // properties without it.
      api.serializeValue("@type", "n4.ui.templates.resources.ResourceFeatureTemplateValue");
      this.serializeToNFON(api);
   }
}
