/*
 * Holds an inventory import request made of four string identifiers: sub-supplier, supplier
 * customer, supplier group and supplier product. It can be built empty, from all four identifiers,
 * or from a field map whose known keys are removed as they are read. strictEquals and looseEquals
 * both hand off to attributesEquals, which checks the four identifiers in order and then the
 * superclass's attributes. Serialization writes a fixed type tag, then each identifier that is not
 * null, then the superclass's fields.
 */
package com.n4.framework.marketplace.catalog.external.inventory.edi;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class InventoryImportRequestEDIFormat extends EDIFormat implements SupportsNFON {
   /**
    * Changing this value stops instances serialized under the old value from being deserialized.
    */
   private static final long serialVersionUID = 20190611184920813L;
   /**
    * These keys are the same strings spelled out in the map constructor and in serializeToNFON.
    */
   protected static final String PROPERTY_SUBSUPPLIERID = "subSupplierId";
   protected static final String PROPERTY_SUPPLIERCUSTOMERID = "supplierCustomerId";
   protected static final String PROPERTY_SUPPLIERGROUPID = "supplierGroupId";
   protected static final String PROPERTY_SUPPLIERPRODUCTID = "supplierProductId";
   @NFON_READ
   private String m_subSupplierId;
   @NFON_READ
   private String m_supplierCustomerId;
   @NFON_READ
   private String m_supplierGroupId;
   @NFON_READ
   private String m_supplierProductId;

   public InventoryImportRequestEDIFormat() {
   }

   /**
    * A null argument leaves its field null, just as the no-argument constructor does.
    */
   public InventoryImportRequestEDIFormat(String subSupplierId, String supplierCustomerId, String supplierGroupId, String supplierProductId) {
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
    * The superclass constructor sees the full map first. After that, the four identifier keys are
    * removed, so the caller's map no longer holds them. A key mapped to null is removed and its
    * field stays null, and a non-String value throws ClassCastException. Example: a map holding
    * supplierProductId "P9" and nothing else gives that one field set and the other three null.
    */
   public InventoryImportRequestEDIFormat(Map<String, Object> fields) {
      super(fields);
      if (!fields.isEmpty()) {
         Object obj = fields.remove("subSupplierId");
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
    * Returns true for the same instance and false for null or for an object that is not this class
    * or a subclass.
    */
   public boolean strictEquals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && object instanceof InventoryImportRequestEDIFormat) {
         InventoryImportRequestEDIFormat other = (InventoryImportRequestEDIFormat)object;
         return this.attributesEquals(other, true);
      } else {
         return false;
      }
   }

   /**
    * Same checks as strictEquals, but passes false to CompareHelper for each field.
    */
   public boolean looseEquals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && object instanceof InventoryImportRequestEDIFormat) {
         InventoryImportRequestEDIFormat other = (InventoryImportRequestEDIFormat)object;
         return this.attributesEquals(other, false);
      } else {
         return false;
      }
   }

   /**
    * The method returns false at the first identifier that differs. Example: requests that differ
    * only in supplierGroupId fail on the third check, and supplierProductId and the superclass are
    * never compared.
    */
   protected boolean attributesEquals(InventoryImportRequestEDIFormat other, boolean strict) {
      if (!CompareHelper.strictOrLooseEquals(this.m_subSupplierId, other.m_subSupplierId, strict)) {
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
    * Null identifiers are left out, so reading the output back with the map constructor leaves
    * those fields null. This class's fields are written before the superclass's.
    */
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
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
    * The type tag is a fixed string written before any field, not something derived from the
    * runtime class.
    */
   public void toNFON(NFONSerializerAPI api) throws IOException {
      api.serializeValue("@type", "n4.marketplace.catalog.external.inventory.edi.InventoryImportRequestEDIFormat");
      this.serializeToNFON(api);
   }
}
