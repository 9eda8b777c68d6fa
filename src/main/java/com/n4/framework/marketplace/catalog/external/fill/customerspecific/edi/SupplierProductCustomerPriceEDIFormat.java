/*
 * Holds one customer price record for a supplier product: a base price plus four string
 * identifiers, none of them checked. An instance starts empty, from the four identifiers, or from
 * a field map whose known keys it consumes, and the setters can change any field later.
 * strictEquals and looseEquals both lead to attributesEquals, which compares the fields of this
 * class and then those of the superclass. Output is a fixed type tag, then each non-null field,
 * then the superclass's fields.
 */
package com.n4.framework.marketplace.catalog.external.fill.customerspecific.edi;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SupplierProductCustomerPriceEDIFormat extends EDIFormat implements SupportsNFON {
   /**
    * Changing this value stops instances written by Java serialization under the old value from
    * being read back.
    */
   private static final long serialVersionUID = 20190611184920809L;
   /**
    * These constants match the key strings that the map constructor and serializeToNFON write out
    * literally, so renaming a key means changing all three places.
    */
   protected static final String PROPERTY_BASEPRICE = "basePrice";
   protected static final String PROPERTY_SUBSUPPLIERID = "subSupplierId";
   protected static final String PROPERTY_SUPPLIERCUSTOMERID = "supplierCustomerId";
   protected static final String PROPERTY_SUPPLIERGROUPID = "supplierGroupId";
   protected static final String PROPERTY_SUPPLIERPRODUCTID = "supplierProductId";
   @NFON_READ
   private Money m_basePrice;
   @NFON_READ
   private String m_subSupplierId;
   @NFON_READ
   private String m_supplierCustomerId;
   @NFON_READ
   private String m_supplierGroupId;
   @NFON_READ
   private String m_supplierProductId;

   public SupplierProductCustomerPriceEDIFormat() {
   }

   /**
    * The base price is not a parameter here and stays null until setBasePrice is called. The null
    * checks only skip assigning a field that is already null.
    */
   public SupplierProductCustomerPriceEDIFormat(String subSupplierId, String supplierCustomerId, String supplierGroupId, String supplierProductId) {
      if (subSupplierId != null) {
         this.m_subSupplierId = subSupplierId;
      }

      if (supplierCustomerId != null) {
         this.m_supplierCustomerId = supplierCustomerId;
      }

      if (supplierGroupId != null) {
         this.m_supplierGroupId = supplierGroupId;
      }

      if (supplierProductId != null) {
         this.m_supplierProductId = supplierProductId;
      }

   }

   /**
    * super(fields) runs first, and then each known key is removed from the caller's map, so the
    * map is changed in place. A key mapped to null is still removed but leaves its field null, and
    * a value of the wrong type throws ClassCastException. Example: a map holding subSupplierId
    * "S1" sets only that field and no longer holds that key afterwards.
    */
   public SupplierProductCustomerPriceEDIFormat(Map<String, Object> fields) {
      super(fields);
      if (!fields.isEmpty()) {
         Object obj = fields.remove("basePrice");
         if (obj != null) {
            this.m_basePrice = (Money)obj;
         }

         obj = fields.remove("subSupplierId");
         if (obj != null) {
            this.m_subSupplierId = (String)obj;
         }

         obj = fields.remove("supplierCustomerId");
         if (obj != null) {
            this.m_supplierCustomerId = (String)obj;
         }

         obj = fields.remove("supplierGroupId");
         if (obj != null) {
            this.m_supplierGroupId = (String)obj;
         }

         obj = fields.remove("supplierProductId");
         if (obj != null) {
            this.m_supplierProductId = (String)obj;
         }

      }
   }

   /**
    * The same instance returns true at once. Null, or an object that is not this class or a
    * subclass, returns false.
    */
   public boolean strictEquals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && object instanceof SupplierProductCustomerPriceEDIFormat) {
         SupplierProductCustomerPriceEDIFormat other = (SupplierProductCustomerPriceEDIFormat)object;
         return this.attributesEquals(other, true);
      } else {
         return false;
      }
   }

   public boolean looseEquals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && object instanceof SupplierProductCustomerPriceEDIFormat) {
         SupplierProductCustomerPriceEDIFormat other = (SupplierProductCustomerPriceEDIFormat)object;
         return this.attributesEquals(other, false);
      } else {
         return false;
      }
   }

   /**
    * Fields are checked in declaration order and the method stops at the first mismatch. Example:
    * two records with the same identifiers but different base prices return false on the first
    * check.
    */
   protected boolean attributesEquals(SupplierProductCustomerPriceEDIFormat other, boolean strict) {
      if (!CompareHelper.strictOrLooseEquals(this.m_basePrice, other.m_basePrice, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_subSupplierId, other.m_subSupplierId, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_supplierCustomerId, other.m_supplierCustomerId, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_supplierGroupId, other.m_supplierGroupId, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_supplierProductId, other.m_supplierProductId, strict)) {
         return false;
      } else {
         return super.attributesEquals(other, strict);
      }
   }

   public void setBasePrice(Money basePrice) {
      this.m_basePrice = basePrice;
   }

   public Money getBasePrice() {
      return this.m_basePrice;
   }

   public void setSubSupplierId(String subSupplierId) {
      this.m_subSupplierId = subSupplierId;
   }

   public String getSubSupplierId() {
      return this.m_subSupplierId;
   }

   public void setSupplierCustomerId(String supplierCustomerId) {
      this.m_supplierCustomerId = supplierCustomerId;
   }

   public String getSupplierCustomerId() {
      return this.m_supplierCustomerId;
   }

   public void setSupplierGroupId(String supplierGroupId) {
      this.m_supplierGroupId = supplierGroupId;
   }

   public String getSupplierGroupId() {
      return this.m_supplierGroupId;
   }

   public void setSupplierProductId(String supplierProductId) {
      this.m_supplierProductId = supplierProductId;
   }

   public String getSupplierProductId() {
      return this.m_supplierProductId;
   }

   /**
    * Null fields are skipped, so a missing key means null, which is how the map constructor reads
    * it back.
    */
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      if (this.m_basePrice != null) {
         api.serializeValue("basePrice", this.m_basePrice);
      }

      if (this.m_subSupplierId != null) {
         api.serializeValue("subSupplierId", this.m_subSupplierId);
      }

      if (this.m_supplierCustomerId != null) {
         api.serializeValue("supplierCustomerId", this.m_supplierCustomerId);
      }

      if (this.m_supplierGroupId != null) {
         api.serializeValue("supplierGroupId", this.m_supplierGroupId);
      }

      if (this.m_supplierProductId != null) {
         api.serializeValue("supplierProductId", this.m_supplierProductId);
      }

      super.serializeToNFON(api);
   }

   /**
    * The tag is a fixed string, so a subclass that does not override this method writes this
    * class's tag.
    */
   public void toNFON(NFONSerializerAPI api) throws IOException {
      api.serializeValue("@type", "n4.marketplace.catalog.external.fill.customerspecific.edi.SupplierProductCustomerPriceEDIFormat");
      this.serializeToNFON(api);
   }
}
