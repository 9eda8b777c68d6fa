/*
 * Describes one group of resource options: a name, a selected value and its label, plus two string
 * lists, config and options. Both lists default to empty in the no-argument constructor and the
 * Map constructor, and clones pass them through N4Object.cloneCopy while copying the strings by
 * reference. The Map constructor consumes its keys with Map.remove; serializeToNFON writes
 * non-null properties before the superclass's, and toNFON puts the type tag ahead of them.
 */
package com.n4.framework.ui.templates.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ResourceOptionGroupTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

   // BEGIN_PROPERTY_NAMES
   protected static final String PROPERTY_CONFIG = "config";
   protected static final String PROPERTY_NAME = "name";
   protected static final String PROPERTY_OPTIONS = "options";
   protected static final String PROPERTY_VALUE = "value";
   protected static final String PROPERTY_VALUELABEL = "valueLabel";
   // END_PROPERTY_NAMES

   private static final long serialVersionUID = 20170405132224773L;

   // BEGIN_PRIVATE_MEMBERS
@NFON_READ private DataList<java.lang.String> m_config;
@NFON_READ private String m_name;
/**
 * Like m_config, this list starts empty and becomes null only if a caller passes null to its
 * setter.
 */
@NFON_READ private DataList<java.lang.String> m_options;
@NFON_READ private String m_value;
@NFON_READ private String m_valueLabel;
   // END_PRIVATE_MEMBERS

   // BEGIN_PROPERTY_DEFAULTS
   private final void _setupPropertyDefaults() {
// Two separate DataList instances are created, so config and options do not share a list at
// construction.
m_config = new DataList<java.lang.String>();
m_options = new DataList<java.lang.String>();
   }
   // END_PROPERTY_DEFAULTS

   public ResourceOptionGroupTemplateValue() {
      super();
      _setupPropertyDefaults();
   }

   protected ResourceOptionGroupTemplateValue(ResourceOptionGroupTemplateValue source, int cloneType) {
      // Defaults are skipped because both lists are replaced by cloneCopy results below.
      super(source, cloneType);
      // BEGIN_COPY_ASSIGNMENTS
m_config = N4Object.cloneCopy(source.m_config, cloneType);
m_name = source.m_name;
m_options = N4Object.cloneCopy(source.m_options, cloneType);
m_value = source.m_value;
m_valueLabel = source.m_valueLabel;
      // END_COPY_ASSIGNMENTS
   }

   public ResourceOptionGroupTemplateValue(Map<String, Object> fields) {
      super(fields);
      // Checked after super(fields); an empty map still needs the defaults here, because the
      // assignments below, which would also create empty lists, are skipped.
      if (fields.isEmpty()) {
         _setupPropertyDefaults();
         return;
      } // end if

      // BEGIN_FIELD_ASSIGNMENTS
Object obj_of_config = fields.remove("config");

// A missing config entry becomes a fresh empty list; a present one goes through checkProperty with
// null as the previous value, after a raw DataList cast that does not check element types.
m_config =
      (obj_of_config != null)
         ? this.checkProperty(PROPERTY_CONFIG, null, (DataList)obj_of_config)
         : new DataList<java.lang.String>()
      ;
Object obj_of_name = fields.remove("name");

if (obj_of_name != null) {
   m_name = (String)obj_of_name;
}
Object obj_of_options = fields.remove("options");

m_options =
      (obj_of_options != null)
         ? this.checkProperty(PROPERTY_OPTIONS, null, (DataList)obj_of_options)
         : new DataList<java.lang.String>()
      ;
Object obj_of_value = fields.remove("value");

// A missing or null value leaves m_value null, and a non-String throws ClassCastException.
if (obj_of_value != null) {
   m_value = (String)obj_of_value;
}
Object obj_of_valueLabel = fields.remove("valueLabel");

if (obj_of_valueLabel != null) {
   m_valueLabel = (String)obj_of_valueLabel;
}
      // END_FIELD_ASSIGNMENTS
   }

   public void setConfig(DataList<java.lang.String> property) {

      // Skips the assignment when the helper reports a match with the current list; otherwise the
      // caller's list object itself is stored.
      if (CompareHelper.strictOrLooseEquals(m_config, property, true)) return;

      m_config = property;

   }

   public DataList<java.lang.String> getConfig() {
      // Returns the stored list itself, so edits made by the caller change this group's config.
      return m_config;
   }

   public void setName(String property) {

      if (CompareHelper.strictOrLooseEquals(m_name, property, true)) return;

      m_name = property;

   }

   public String getName() {
      return m_name;
   }

   public void setOptions(DataList<java.lang.String> property) {

      if (CompareHelper.strictOrLooseEquals(m_options, property, true)) return;

      m_options = property;

   }

   public DataList<java.lang.String> getOptions() {
      return m_options;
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
      return new ResourceOptionGroupTemplateValue(this, cloneType);
   }

   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      // BEGIN_SERIALIZATION
if (null != m_config) {
   api.serializeValue(PROPERTY_CONFIG, m_config);
}
if (null != m_name) {
   api.serializeValue(PROPERTY_NAME, m_name);
}
if (null != m_options) {
   api.serializeValue(PROPERTY_OPTIONS, m_options);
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
      // The tag is emitted before serializeToNFON adds the properties, so toNFON, not
      // serializeToNFON, produces a complete tagged record.
      api.serializeValue("@type", "n4.ui.templates.resources.ResourceOptionGroupTemplateValue");
      this.serializeToNFON(api);
   }
}
