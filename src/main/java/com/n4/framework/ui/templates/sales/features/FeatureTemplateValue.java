/*
 * Holds three optional text properties for a template: an icon identifier, a name and a values
 * string. It moves them between constructor arguments, a key/value map, clones and NFON output. On
 * every route an absent or null property stays null, and null properties are left out of the
 * serialized form. toNFON writes the type tag first. serializeToNFON then writes this class's
 * fields before handing over to the TemplateValue part.
 */
package com.n4.framework.ui.templates.sales.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class FeatureTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
   protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
   protected static final String PROPERTY_NAME = "name";
   protected static final String PROPERTY_VALUES = "values";
   @NFON_READ
   private String m_iconIdentifier;
   @NFON_READ
   private String m_name;
   @NFON_READ
   private String m_values;
   private static final long serialVersionUID = 20190117141630198L;

   public FeatureTemplateValue() {
   }

   public FeatureTemplateValue(String iconIdentifier, String name, String values) {
      if (iconIdentifier != null) {
         // A null argument skips checkProperty entirely, so the field keeps its default null
         // instead of going through the check.
         this.m_iconIdentifier = this.checkProperty("iconIdentifier", this.m_iconIdentifier, iconIdentifier);
      }

      if (name != null) {
         this.m_name = this.checkProperty("name", this.m_name, name);
      }

      if (values != null) {
         this.m_values = this.checkProperty("values", this.m_values, values);
      }

   }

   /**
    * Used by _createClone. The superclass copies its own state under clonePolicy, while the three
    * strings are shared as they are, since Java strings are immutable.
    */
   protected FeatureTemplateValue(FeatureTemplateValue source, int clonePolicy) {
      super(source, clonePolicy);
      this.m_iconIdentifier = source.m_iconIdentifier;
      this.m_name = source.m_name;
      this.m_values = source.m_values;
   }

   /**
    * super(map) sees the full map before this constructor removes its three keys. The caller's map
    * therefore loses "iconIdentifier", "name" and "values" but keeps any other entries. A
    * non-String value under one of these keys fails the cast with ClassCastException.
    */
   public FeatureTemplateValue(Map<String, Object> map) {
      super(map);
      if (!map.isEmpty()) {
         Object value = map.remove("iconIdentifier");
         if (value != null) {
            this.m_iconIdentifier = (String)value;
         }

         value = map.remove("name");
         if (value != null) {
            this.m_name = (String)value;
         }

         value = map.remove("values");
         if (value != null) {
            this.m_values = (String)value;
         }

      }
   }

   public void setIconIdentifier(String data) {
      // Assigns only when the helper, called with its flag set to true, reports the stored and new
      // values as different. Null is accepted and clears the field.
      if (!CompareHelper.strictOrLooseEquals(this.m_iconIdentifier, data, true)) {
         this.m_iconIdentifier = data;
      }

   }

   public String getIconIdentifier() {
      return this.m_iconIdentifier;
   }

   public void setName(String data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_name, data, true)) {
         this.m_name = data;
      }

   }

   public String getName() {
      return this.m_name;
   }

   public void setValues(String data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_values, data, true)) {
         this.m_values = data;
      }

   }

   public String getValues() {
      return this.m_values;
   }

   protected N4Object _createClone(int clonePolicy) {
      return new FeatureTemplateValue(this, clonePolicy);
   }

   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException {
      String text;
      // Null fields are skipped, so a key appears only when it is set. For example, name "A" with
      // the other two null writes just "name".
      if ((text = this.m_iconIdentifier) != null) {
         serializerAPI.serializeValue("iconIdentifier", text);
      }

      if ((text = this.m_name) != null) {
         serializerAPI.serializeValue("name", text);
      }

      if ((text = this.m_values) != null) {
         serializerAPI.serializeValue("values", text);
      }

      super.serializeToNFON(serializerAPI);
   }

   public void toNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException {
      // The type tag is written ahead of every field, including those written by the superclass.
      serializerAPI.serializeValue("@type", "n4.ui.templates.sales.features.FeatureTemplateValue");
      this.serializeToNFON(serializerAPI);
   }
}
