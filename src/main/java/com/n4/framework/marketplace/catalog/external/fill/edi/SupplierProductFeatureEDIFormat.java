/*
 * Holds one feature value of a supplier product: a unit of measure, a uuid string and a value
 * string. It follows the same pattern as the other formats: a map constructor that consumes keys,
 * strict and loose equality through one shared attribute comparison, and output of a fixed type
 * tag followed by the non-null fields.
 */
package com.n4.framework.marketplace.catalog.external.fill.edi;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SupplierProductFeatureEDIFormat extends EDIFormat implements SupportsNFON {
   private static final long serialVersionUID = 20190611184920811L;
   protected static final String PROPERTY_UNIT = "unit";
   protected static final String PROPERTY_UUID = "uuid";
   protected static final String PROPERTY_VALUE = "value";
   @NFON_READ
   private UnitOfMeasure m_unit;
   @NFON_READ
   private String m_uuid;
   @NFON_READ
   private String m_value;

   public SupplierProductFeatureEDIFormat() {
   }

   /**
    * The unit is not a parameter and stays null until setUnit is called.
    */
   public SupplierProductFeatureEDIFormat(String uuid, String value) {
      if (uuid != null) {
         this.m_uuid = uuid;
      }

      if (value != null) {
         this.m_value = value;
      }

   }

   /**
    * After super(fields), the keys "unit", "uuid" and "value" are taken out of the caller's map.
    * An empty map leaves every field null. A non-null value of the wrong type throws
    * ClassCastException.
    */
   public SupplierProductFeatureEDIFormat(Map<String, Object> fields) {
      super(fields);
      if (!fields.isEmpty()) {
         Object obj = fields.remove("unit");
         if (obj != null) {
            this.m_unit = (UnitOfMeasure)obj;
         }

         obj = fields.remove("uuid");
         if (obj != null) {
            this.m_uuid = (String)obj;
         }

         obj = fields.remove("value");
         if (obj != null) {
            this.m_value = (String)obj;
         }

      }
   }

   /**
    * Returns false for null or for a non-matching type; otherwise it compares with the strict flag
    * set to true.
    */
   public boolean strictEquals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && object instanceof SupplierProductFeatureEDIFormat) {
         SupplierProductFeatureEDIFormat other = (SupplierProductFeatureEDIFormat)object;
         return this.attributesEquals(other, true);
      } else {
         return false;
      }
   }

   public boolean looseEquals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && object instanceof SupplierProductFeatureEDIFormat) {
         SupplierProductFeatureEDIFormat other = (SupplierProductFeatureEDIFormat)object;
         return this.attributesEquals(other, false);
      } else {
         return false;
      }
   }

   /**
    * Fields are checked in the order unit, uuid, value, and the method stops at the first
    * mismatch. The superclass attributes are checked only when all three match.
    */
   protected boolean attributesEquals(SupplierProductFeatureEDIFormat other, boolean strict) {
      if (!CompareHelper.strictOrLooseEquals(this.m_unit, other.m_unit, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_uuid, other.m_uuid, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_value, other.m_value, strict)) {
         return false;
      } else {
         return super.attributesEquals(other, strict);
      }
   }

   public void setUnit(UnitOfMeasure unit) {
      this.m_unit = unit;
   }

   public UnitOfMeasure getUnit() {
      return this.m_unit;
   }

   public void setUuid(String uuid) {
      this.m_uuid = uuid;
   }

   public String getUuid() {
      return this.m_uuid;
   }

   public void setValue(String value) {
      this.m_value = value;
   }

   public String getValue() {
      return this.m_value;
   }

   /**
    * Only non-null fields are written, and they come before the superclass's fields.
    */
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      if (this.m_unit != null) {
         api.serializeValue("unit", this.m_unit);
      }

      if (this.m_uuid != null) {
         api.serializeValue("uuid", this.m_uuid);
      }

      if (this.m_value != null) {
         api.serializeValue("value", this.m_value);
      }

      super.serializeToNFON(api);
   }

   public void toNFON(NFONSerializerAPI api) throws IOException {
      // The tag is written before any field.
      api.serializeValue("@type", "n4.marketplace.catalog.external.fill.edi.SupplierProductFeatureEDIFormat");
      this.serializeToNFON(api);
   }
}
