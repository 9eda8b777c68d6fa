/*
 * Carries the display data for one planned sales invoice between constructors, a key/value map,
 * clones and NFON output. The data is text fields, two lists (order strings and tags with icons)
 * and two Money amounts. The text and Money fields start null, but the two lists start as empty
 * DataLists. After any constructor the lists are non-null, and only a setter given null can clear
 * them. Each constructor fills only the properties it takes and leaves the rest at their defaults.
 * Serialization writes each non-null property in a fixed order, then the TemplateValue part, and
 * toNFON puts the type tag in front.
 */
package com.n4.framework.ui.templates.sales.incomeTransaction;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesInvoicePlannedTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
   /**
    * The constructors and serializeToNFON use string literals with the same text as these
    * constants, so renaming a key means changing it in both places.
    */
   protected static final String PROPERTY_CUSTOMER = "customer";
   protected static final String PROPERTY_DATEANDTIME = "dateAndTime";
   protected static final String PROPERTY_INVOICENUMBER = "invoiceNumber";
   protected static final String PROPERTY_LINEITEMS = "lineItems";
   protected static final String PROPERTY_LISTOFRESOURCES = "listOfResources";
   protected static final String PROPERTY_ORDERS = "orders";
   protected static final String PROPERTY_SALESREGISTERNAME = "salesRegisterName";
   protected static final String PROPERTY_STAFFMEMBERNAME = "staffMemberName";
   protected static final String PROPERTY_TAGS = "tags";
   protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
   protected static final String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
   protected static final String PROPERTY_VARIANTID = "variantID";
   @NFON_READ
   private String m_customer;
   @NFON_READ
   private String m_dateAndTime;
   @NFON_READ
   private String m_invoiceNumber;
   @NFON_READ
   private String m_lineItems;
   @NFON_READ
   private String m_listOfResources;
   /**
    * Starts as an empty DataList, from _setupPropertyDefaults or the map constructor. Only
    * setOrders(null) can make it null.
    */
   @NFON_READ
   private DataList<String> m_orders;
   @NFON_READ
   private String m_salesRegisterName;
   @NFON_READ
   private String m_staffMemberName;
   /**
    * Starts empty like m_orders. Only setTags(null) can make it null.
    */
   @NFON_READ
   private DataList<TextWithIcon> m_tags;
   @NFON_READ
   private Money m_totalAmount;
   @NFON_READ
   private Money m_unpaidAmount;
   @NFON_READ
   private String m_variantID;
   private static final long serialVersionUID = 20181024184931368L;

   /**
    * Both argument constructors call this first, and the map constructor calls it for an empty
    * map. This gives the later pushAll calls a list to append to, since they would otherwise hit a
    * null field.
    */
   private final void _setupPropertyDefaults() {
      this.m_orders = new DataList();
      this.m_tags = new DataList();
   }

   public SalesInvoicePlannedTemplateValue() {
      this._setupPropertyDefaults();
   }

   /**
    * Leaves customer, listOfResources, salesRegisterName, staffMemberName and totalAmount null,
    * because none of them is a parameter.
    */
   public SalesInvoicePlannedTemplateValue(String dateAndTime, String invoiceNumber, String lineItems, DataList<String> orders, DataList<TextWithIcon> tags, Money unpaidAmount, String variantID) {
      this._setupPropertyDefaults();
      if (dateAndTime != null) {
         this.m_dateAndTime = this.checkProperty("dateAndTime", this.m_dateAndTime, dateAndTime);
      }

      if (invoiceNumber != null) {
         this.m_invoiceNumber = this.checkProperty("invoiceNumber", this.m_invoiceNumber, invoiceNumber);
      }

      if (lineItems != null) {
         this.m_lineItems = this.checkProperty("lineItems", this.m_lineItems, lineItems);
      }

      // Orders and tags are appended into this object's own fresh lists rather than stored, so the
      // caller's list object is not shared. For example, a two-element orders argument gives
      // m_orders two elements.
      if (orders != null) {
         this.m_orders.pushAll(orders);
      }

      if (tags != null) {
         this.m_tags.pushAll(tags);
      }

      if (unpaidAmount != null) {
         this.m_unpaidAmount = this.checkProperty("unpaidAmount", this.m_unpaidAmount, unpaidAmount);
      }

      if (variantID != null) {
         this.m_variantID = this.checkProperty("variantID", this.m_variantID, variantID);
      }

   }

   /**
    * Works like the seven-argument form without orders and tags, so both lists stay empty.
    */
   public SalesInvoicePlannedTemplateValue(String dateAndTime, String invoiceNumber, String lineItems, Money unpaidAmount, String variantID) {
      this._setupPropertyDefaults();
      if (dateAndTime != null) {
         this.m_dateAndTime = this.checkProperty("dateAndTime", this.m_dateAndTime, dateAndTime);
      }

      if (invoiceNumber != null) {
         this.m_invoiceNumber = this.checkProperty("invoiceNumber", this.m_invoiceNumber, invoiceNumber);
      }

      if (lineItems != null) {
         this.m_lineItems = this.checkProperty("lineItems", this.m_lineItems, lineItems);
      }

      if (unpaidAmount != null) {
         this.m_unpaidAmount = this.checkProperty("unpaidAmount", this.m_unpaidAmount, unpaidAmount);
      }

      if (variantID != null) {
         this.m_variantID = this.checkProperty("variantID", this.m_variantID, variantID);
      }

   }

   /**
    * The lists go through N4Object.cloneCopy under the same clonePolicy, while strings and Money
    * values are assigned by reference. A clone therefore holds the same Money objects as its
    * source.
    */
   protected SalesInvoicePlannedTemplateValue(SalesInvoicePlannedTemplateValue source, int clonePolicy) {
      super(source, clonePolicy);
      this.m_customer = source.m_customer;
      this.m_dateAndTime = source.m_dateAndTime;
      this.m_invoiceNumber = source.m_invoiceNumber;
      this.m_lineItems = source.m_lineItems;
      this.m_listOfResources = source.m_listOfResources;
      this.m_orders = (DataList)N4Object.cloneCopy(source.m_orders, clonePolicy);
      this.m_salesRegisterName = source.m_salesRegisterName;
      this.m_staffMemberName = source.m_staffMemberName;
      this.m_tags = (DataList)N4Object.cloneCopy(source.m_tags, clonePolicy);
      this.m_totalAmount = source.m_totalAmount;
      this.m_unpaidAmount = source.m_unpaidAmount;
      this.m_variantID = source.m_variantID;
   }

   /**
    * super(map) receives the whole map before any key is removed here. Each key recognized below
    * is then consumed, leaving only other entries in the caller's map. An empty map takes the
    * defaults path, and a value of the wrong type throws ClassCastException at its cast.
    */
   public SalesInvoicePlannedTemplateValue(Map<String, Object> map) {
      super(map);
      if (map.isEmpty()) {
         this._setupPropertyDefaults();
      } else {
         Object value = map.remove("customer");
         if (value != null) {
            this.m_customer = (String)value;
         }

         value = map.remove("dateAndTime");
         if (value != null) {
            this.m_dateAndTime = (String)value;
         }

         value = map.remove("invoiceNumber");
         if (value != null) {
            this.m_invoiceNumber = (String)value;
         }

         value = map.remove("lineItems");
         if (value != null) {
            this.m_lineItems = (String)value;
         }

         value = map.remove("listOfResources");
         if (value != null) {
            this.m_listOfResources = (String)value;
         }

         value = map.remove("orders");
         // A missing or null orders entry still gives an empty list, which matches the other
         // constructors. A present value goes through checkProperty with null as the old value.
         this.m_orders = value != null ? this.checkProperty("orders", (DataList)null, (DataList)value) : new DataList();
         value = map.remove("salesRegisterName");
         if (value != null) {
            this.m_salesRegisterName = (String)value;
         }

         value = map.remove("staffMemberName");
         if (value != null) {
            this.m_staffMemberName = (String)value;
         }

         value = map.remove("tags");
         // Tags follow the same rule as orders: empty when absent, otherwise checked against a
         // null old value.
         this.m_tags = value != null ? this.checkProperty("tags", (DataList)null, (DataList)value) : new DataList();
         value = map.remove("totalAmount");
         if (value != null) {
            // The value must already be a Money object, because no conversion from text or numbers
            // happens here.
            this.m_totalAmount = (Money)value;
         }

         value = map.remove("unpaidAmount");
         if (value != null) {
            this.m_unpaidAmount = (Money)value;
         }

         value = map.remove("variantID");
         if (value != null) {
            this.m_variantID = (String)value;
         }

      }
   }

   /**
    * Each setter assigns only when CompareHelper, called with its flag set to true, reports a
    * difference. Setting an equal value therefore keeps the existing object.
    */
   public void setCustomer(String data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_customer, data, true)) {
         this.m_customer = data;
      }

   }

   public String getCustomer() {
      return this.m_customer;
   }

   public void setDateAndTime(String data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_dateAndTime, data, true)) {
         this.m_dateAndTime = data;
      }

   }

   public String getDateAndTime() {
      return this.m_dateAndTime;
   }

   public void setInvoiceNumber(String data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_invoiceNumber, data, true)) {
         this.m_invoiceNumber = data;
      }

   }

   public String getInvoiceNumber() {
      return this.m_invoiceNumber;
   }

   public void setLineItems(String data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_lineItems, data, true)) {
         this.m_lineItems = data;
      }

   }

   public String getLineItems() {
      return this.m_lineItems;
   }

   public void setListOfResources(String data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_listOfResources, data, true)) {
         this.m_listOfResources = data;
      }

   }

   public String getListOfResources() {
      return this.m_listOfResources;
   }

   /**
    * Stores the given list by reference, unlike the seven-argument constructor, which appends.
    * Passing null makes m_orders null and drops "orders" from the serialized output.
    */
   public void setOrders(DataList<String> data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_orders, data, true)) {
         this.m_orders = data;
      }

   }

   /**
    * Returns the live list, so pushes made through it change this object without going through
    * setOrders.
    */
   public DataList<String> getOrders() {
      return this.m_orders;
   }

   public void setSalesRegisterName(String data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_salesRegisterName, data, true)) {
         this.m_salesRegisterName = data;
      }

   }

   public String getSalesRegisterName() {
      return this.m_salesRegisterName;
   }

   public void setStaffMemberName(String data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_staffMemberName, data, true)) {
         this.m_staffMemberName = data;
      }

   }

   public String getStaffMemberName() {
      return this.m_staffMemberName;
   }

   /**
    * Like setOrders, this keeps the caller's list itself, and null removes "tags" from the output.
    */
   public void setTags(DataList<TextWithIcon> data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_tags, data, true)) {
         this.m_tags = data;
      }

   }

   /**
    * Returns the live list, so changes made through it bypass setTags.
    */
   public DataList<TextWithIcon> getTags() {
      return this.m_tags;
   }

   public void setTotalAmount(Money data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_totalAmount, data, true)) {
         this.m_totalAmount = data;
      }

   }

   public Money getTotalAmount() {
      return this.m_totalAmount;
   }

   public void setUnpaidAmount(Money data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_unpaidAmount, data, true)) {
         this.m_unpaidAmount = data;
      }

   }

   public Money getUnpaidAmount() {
      return this.m_unpaidAmount;
   }

   public void setVariantID(String data) {
      if (!CompareHelper.strictOrLooseEquals(this.m_variantID, data, true)) {
         this.m_variantID = data;
      }

   }

   public String getVariantID() {
      return this.m_variantID;
   }

   /**
    * The copy constructor does all the per-field work, so a new field must be added there to
    * survive cloning.
    */
   protected N4Object _createClone(int clonePolicy) {
      return new SalesInvoicePlannedTemplateValue(this, clonePolicy);
   }

   /**
    * Writes the keys in alphabetical order, each only when its field is non-null. The lists are
    * normally non-null and so are written even when empty. For example, a default-constructed
    * object writes only "orders" and "tags", as empty lists, from this class.
    */
   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException {
      String text;
      DataList<String> orders;
      DataList<TextWithIcon> tags;
      Money amount;
      if ((text = this.m_customer) != null) {
         serializerAPI.serializeValue("customer", text);
      }

      if ((text = this.m_dateAndTime) != null) {
         serializerAPI.serializeValue("dateAndTime", text);
      }

      if ((text = this.m_invoiceNumber) != null) {
         serializerAPI.serializeValue("invoiceNumber", text);
      }

      if ((text = this.m_lineItems) != null) {
         serializerAPI.serializeValue("lineItems", text);
      }

      if ((text = this.m_listOfResources) != null) {
         serializerAPI.serializeValue("listOfResources", text);
      }

      if ((orders = this.m_orders) != null) {
         serializerAPI.serializeValue("orders", orders);
      }

      if ((text = this.m_salesRegisterName) != null) {
         serializerAPI.serializeValue("salesRegisterName", text);
      }

      if ((text = this.m_staffMemberName) != null) {
         serializerAPI.serializeValue("staffMemberName", text);
      }

      if ((tags = this.m_tags) != null) {
         serializerAPI.serializeValue("tags", tags);
      }

      if ((amount = this.m_totalAmount) != null) {
         serializerAPI.serializeValue("totalAmount", amount);
      }

      if ((amount = this.m_unpaidAmount) != null) {
         serializerAPI.serializeValue("unpaidAmount", amount);
      }

      if ((text = this.m_variantID) != null) {
         serializerAPI.serializeValue("variantID", text);
      }

      // The TemplateValue fields are written after all of this class's fields.
      super.serializeToNFON(serializerAPI);
   }

   public void toNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException {
      // The type tag precedes every field written by serializeToNFON.
      serializerAPI.serializeValue("@type", "n4.ui.templates.sales.incomeTransaction.SalesInvoicePlannedTemplateValue");
      this.serializeToNFON(serializerAPI);
   }
}
