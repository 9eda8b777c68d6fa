/*
 * Holds a status change for one purchase order as a flat record of seven optional text and enum
 * fields, added to whatever EDIFormat already carries. Objects are built empty, from five
 * positional values, or from a property map whose known keys are consumed; setters then overwrite
 * fields directly. Both equality checks funnel into one field-by-field comparison that finishes
 * with the base class. toNFON writes a fixed type tag and then delegates to serializeToNFON, which
 * emits only non-null fields before the base-class properties.
 */
package com.n4.framework.marketplace.purchasing.external.orderstatus.edi;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Update on the status of an order
 * <p>
 * Order status update. Minimal set of data related to the status of an order.
 */

public class OrderStatusUpdateEDIFormat extends EDIFormat
    implements SupportsNFON
{

    /**
     * Property keys shared by the map constructor and serializeToNFON, so a map read back uses the
     * same names the serializer writes.
     */
    protected static final String PROPERTY_N4PURCHASEORDERNUMBER = "n4PurchaseOrderNumber";
    protected static final String PROPERTY_NOTE = "note";
    protected static final String PROPERTY_STATUS = "status";
    protected static final String PROPERTY_SUBSUPPLIERID = "subSupplierId";
    protected static final String PROPERTY_SUPPLIERCUSTOMERID = "supplierCustomerId";
    protected static final String PROPERTY_SUPPLIERGROUPID = "supplierGroupId";
    protected static final String PROPERTY_SUPPLIERPURCHASEORDERID = "supplierPurchaseOrderId";
    private static final long serialVersionUID = 20190611184920825L;
    @NFON_READ
    private String m_n4PurchaseOrderNumber;
    @NFON_READ
    private OrderStatus m_status;
    @NFON_READ
    private String m_subSupplierId;
    @NFON_READ
    private String m_supplierCustomerId;
    @NFON_READ
    private String m_supplierGroupId;
    @NFON_READ
    private String m_note;
    @NFON_READ
    private String m_supplierPurchaseOrderId;

    public OrderStatusUpdateEDIFormat() {
        super();
    }

    /**
     * Takes five of the seven fields; note and supplierPurchaseOrderId stay null until their
     * setters run, and a null argument simply leaves its field null.
     */
    public OrderStatusUpdateEDIFormat(String n4PurchaseOrderNumber,
                                      OrderStatus status,
                                      String subSupplierId,
                                      String supplierCustomerId,
                                      String supplierGroupId)
    {
        super();
        if (n4PurchaseOrderNumber != null) {
            m_n4PurchaseOrderNumber = n4PurchaseOrderNumber;
        }
        if (status != null) {
            m_status = status;
        }
        if (subSupplierId != null) {
            m_subSupplierId = subSupplierId;
        }
        if (supplierCustomerId != null) {
            m_supplierCustomerId = supplierCustomerId;
        }
        if (supplierGroupId != null) {
            m_supplierGroupId = supplierGroupId;
        }
    }

    /**
     * Reads fields from a property map after the base class has seen it. Each known key is removed
     * from the caller's map, so the map no longer holds those entries afterwards. A value of the
     * wrong type fails its cast with ClassCastException; a missing or null value leaves the field
     * null.
     */
    public OrderStatusUpdateEDIFormat(Map<String, Object> values) {
        super(values);
        // An empty map ends construction here with every field of this class null.
        if (values.isEmpty()) {
            return;
        }
        Object value_n4PurchaseOrderNumber = values.remove(PROPERTY_N4PURCHASEORDERNUMBER);
        if (value_n4PurchaseOrderNumber != null) {
            m_n4PurchaseOrderNumber = (String) value_n4PurchaseOrderNumber;
        }
        Object value_note = values.remove(PROPERTY_NOTE);
        if (value_note != null) {
            m_note = (String) value_note;
        }
        // Status is cast straight to OrderStatus, so the map must already hold the enum constant;
        // a String such as its name would fail the cast.
        Object value_status = values.remove(PROPERTY_STATUS);
        if (value_status != null) {
            m_status = (OrderStatus) value_status;
        }
        Object value_subSupplierId = values.remove(PROPERTY_SUBSUPPLIERID);
        if (value_subSupplierId != null) {
            m_subSupplierId = (String) value_subSupplierId;
        }
        Object value_supplierCustomerId = values.remove(PROPERTY_SUPPLIERCUSTOMERID);
        if (value_supplierCustomerId != null) {
            m_supplierCustomerId = (String) value_supplierCustomerId;
        }
        Object value_supplierGroupId = values.remove(PROPERTY_SUPPLIERGROUPID);
        if (value_supplierGroupId != null) {
            m_supplierGroupId = (String) value_supplierGroupId;
        }
        Object value_supplierPurchaseOrderId = values.remove(PROPERTY_SUPPLIERPURCHASEORDERID);
        if (value_supplierPurchaseOrderId != null) {
            m_supplierPurchaseOrderId = (String) value_supplierPurchaseOrderId;
        }
    }

    /**
     * Strict and loose equality differ only in the flag passed on; an instance of a subclass also
     * passes the instanceof test and is compared on these fields.
     */
    @Override
    public boolean strictEquals(Object that) {
        if (this == that) {
            return true;
        }
        if ((that!= null)&&(that instanceof OrderStatusUpdateEDIFormat)) {
            return attributesEquals(((OrderStatusUpdateEDIFormat) that), true);
        }
        return false;
    }

    @Override
    public boolean looseEquals(Object that) {
        if (this == that) {
            return true;
        }
        if ((that!= null)&&(that instanceof OrderStatusUpdateEDIFormat)) {
            return attributesEquals(((OrderStatusUpdateEDIFormat) that), false);
        }
        return false;
    }

    /**
     * Compares fields in a fixed order and returns false at the first mismatch, so the base-class
     * comparison runs only when all seven agree; CompareHelper decides what strict versus loose
     * means for each pair.
     */
    protected boolean attributesEquals(OrderStatusUpdateEDIFormat that, boolean checkStrict) {
        if (!CompareHelper.strictOrLooseEquals(m_n4PurchaseOrderNumber, that.m_n4PurchaseOrderNumber, checkStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_note, that.m_note, checkStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_status, that.m_status, checkStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_subSupplierId, that.m_subSupplierId, checkStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_supplierCustomerId, that.m_supplierCustomerId, checkStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_supplierGroupId, that.m_supplierGroupId, checkStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_supplierPurchaseOrderId, that.m_supplierPurchaseOrderId, checkStrict)) {
            return false;
        }
        return super.attributesEquals(that, checkStrict);
    }

    /**
     * MarketplaceOrder's number in N4
     * <p>
     * Unique identifier for the order in the N4 system
     * 
     */
    public void setN4PurchaseOrderNumber(String n4PurchaseOrderNumber) {
        // Assigns directly with no immutability or change check, unlike the setters of
        // MarketplaceLineItem and MarketplaceOrder.
        m_n4PurchaseOrderNumber = n4PurchaseOrderNumber;
    }

    public String getN4PurchaseOrderNumber() {
        return m_n4PurchaseOrderNumber;
    }

    /**
     * A textual note regarding the change in status
     * 
     */
    public void setNote(String note) {
        m_note = note;
    }

    public String getNote() {
        return m_note;
    }

    /**
     * MarketplaceOrder status
     */
    public void setStatus(OrderStatus status) {
        m_status = status;
    }

    public OrderStatus getStatus() {
        return m_status;
    }

    /**
     * Internal marketplace identifier of the subsupplier
     * 
     */
    public void setSubSupplierId(String subSupplierId) {
        m_subSupplierId = subSupplierId;
    }

    public String getSubSupplierId() {
        return m_subSupplierId;
    }

    /**
     * Supplier-defined, unique identifier of the supplier's customer
     * 
     */
    public void setSupplierCustomerId(String supplierCustomerId) {
        m_supplierCustomerId = supplierCustomerId;
    }

    public String getSupplierCustomerId() {
        return m_supplierCustomerId;
    }

    /**
     * Marketplace-assigned unique identifier of the supplier
     * 
     */
    public void setSupplierGroupId(String supplierGroupId) {
        m_supplierGroupId = supplierGroupId;
    }

    public String getSupplierGroupId() {
        return m_supplierGroupId;
    }

    /**
     * Supplier-defined, unique identifier of the order
     * 
     */
    public void setSupplierPurchaseOrderId(String supplierPurchaseOrderId) {
        m_supplierPurchaseOrderId = supplierPurchaseOrderId;
    }

    public String getSupplierPurchaseOrderId() {
        return m_supplierPurchaseOrderId;
    }

    /**
     * Writes each field under its property key only when it is non-null, then appends the
     * base-class properties. For example, an update holding only status SHIPPED emits just the
     * status entry before whatever the base class writes.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI)
        throws IOException
    {
        if (m_n4PurchaseOrderNumber!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_N4PURCHASEORDERNUMBER, m_n4PurchaseOrderNumber);
        }
        if (m_note!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_NOTE, m_note);
        }
        if (m_status!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_STATUS, m_status);
        }
        if (m_subSupplierId!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_SUBSUPPLIERID, m_subSupplierId);
        }
        if (m_supplierCustomerId!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_SUPPLIERCUSTOMERID, m_supplierCustomerId);
        }
        if (m_supplierGroupId!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_SUPPLIERGROUPID, m_supplierGroupId);
        }
        if (m_supplierPurchaseOrderId!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_SUPPLIERPURCHASEORDERID, m_supplierPurchaseOrderId);
        }
        // Calls super.serializeToNFON rather than super.toNFON, so no second type tag is written
        // for the base part.
        super.serializeToNFON(nfonSerializerAPI);
    }

    /**
     * Entry point for serialization: the type tag goes out first, ahead of every property, then
     * serializeToNFON writes the fields.
     */
    @Override
    public void toNFON(NFONSerializerAPI nfonSerializerAPI)
        throws IOException
    {
        nfonSerializerAPI.serializeValue("@type", "n4.marketplace.purchasing.external.orderstatus.edi.OrderStatusUpdateEDIFormat");
        serializeToNFON(nfonSerializerAPI);
    }

}
