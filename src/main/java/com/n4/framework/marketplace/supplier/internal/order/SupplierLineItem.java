package com.n4.framework.marketplace.supplier.internal.order;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * <html>
 * <p>Represents a <b>supplierLineItem</b>.</p>
 */
public class SupplierLineItem extends SimpleDataObject implements SupportsNFON {

    /**
     * <html>
     * constant for property 'n4PurchaseOrderLineItemRef'
     */
    protected static final String PROPERTY_N4PURCHASEORDERLINEITEMREF = "n4PurchaseOrderLineItemRef";

    /**
     * <html>
     * constant for property 'notes'
     */
    protected static final String PROPERTY_NOTES = "notes";

    /**
     * <html>
     * constant for property 'purchaseQuantity'
     */
    protected static final String PROPERTY_PURCHASEQUANTITY = "purchaseQuantity";

    /**
     * <html>
     * constant for property 'supplierProductId'
     */
    protected static final String PROPERTY_SUPPLIERPRODUCTID = "supplierProductId";

    /**
     * Changing this value makes instances written by Java serialization under the old value
     * unreadable.
     */
    private static final long serialVersionUID = 20190122121326937L;

    @NFON_READ
    private String m_n4PurchaseOrderLineItemRef;

    @NFON_READ
    private String m_notes;

    @NFON_READ
    private Quantity<?> m_purchaseQuantity;

    @NFON_READ
    private String m_supplierProductId;

    /**
     * <html>
     * constructor
     */
    public SupplierLineItem() {
        super();
    }

    /**
     * <html>
     * constructor for all non optional properties and all initial or default values
     */
    public SupplierLineItem(String n4PurchaseOrderLineItemRef, Quantity<?> purchaseQuantity, String supplierProductId) {
        super();
        // Each null argument is skipped and that property stays unset. notes has no parameter here
        // and always starts unset.
        if (n4PurchaseOrderLineItemRef != null) m_n4PurchaseOrderLineItemRef = checkProperty(PROPERTY_N4PURCHASEORDERLINEITEMREF, m_n4PurchaseOrderLineItemRef, n4PurchaseOrderLineItemRef);
        if (purchaseQuantity != null) m_purchaseQuantity = checkProperty(PROPERTY_PURCHASEQUANTITY, m_purchaseQuantity, purchaseQuantity);
        if (supplierProductId != null) m_supplierProductId = checkProperty(PROPERTY_SUPPLIERPRODUCTID, m_supplierProductId, supplierProductId);
    }

    /**
     * <html>
     * constructor from source data object with given clone mode. May only be invoked from _createClone
     * @see N4Object#_createClone(int)
     */
    protected SupplierLineItem(SupplierLineItem source, int cloneMode) {
        // The superclass copies its state first, and only then are the own fields copied.
        super(source, cloneMode);
        // attributes
        this.m_n4PurchaseOrderLineItemRef = source.m_n4PurchaseOrderLineItemRef;
        this.m_notes = source.m_notes;
        // This is a plain reference copy, so the clone and the source hold the same Quantity
        // instance. The String fields are immutable, so sharing them changes nothing.
        this.m_purchaseQuantity = source.m_purchaseQuantity;
        this.m_supplierProductId = source.m_supplierProductId;
    }

    /**
     * <html>
     * create / return an instance of an appropriate clone of this object
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new SupplierLineItem(this, cloneMode);
    }

    /**
     * <html>
     * constructor from deserialization Map
     * @param deserializedMap the deserialization Map
     */
    @SuppressWarnings("unchecked")
	public SupplierLineItem(Map<String, Object> deserializedMap) {
        super(deserializedMap);
        // On an empty map all four properties stay null.
        if (deserializedMap.isEmpty()) {
            return;
        }

        Object _property; // temp

        // Each remove takes its entry out of the caller's map, so every key is read once and is
        // gone afterwards.
        _property = deserializedMap.remove(PROPERTY_N4PURCHASEORDERLINEITEMREF);
        if (_property != null) m_n4PurchaseOrderLineItemRef = checkProperty(PROPERTY_N4PURCHASEORDERLINEITEMREF, null, (String)_property);

        _property = deserializedMap.remove(PROPERTY_NOTES);
        if (_property != null) m_notes = checkProperty(PROPERTY_NOTES, null, (String)_property);

        _property = deserializedMap.remove(PROPERTY_PURCHASEQUANTITY);
        // The value must already be a Quantity, otherwise this cast throws ClassCastException. Its
        // type parameter is not checked.
        if (_property != null) m_purchaseQuantity = checkProperty(PROPERTY_PURCHASEQUANTITY, null, (Quantity<?>)_property);

        _property = deserializedMap.remove(PROPERTY_SUPPLIERPRODUCTID);
        if (_property != null) m_supplierProductId = checkProperty(PROPERTY_SUPPLIERPRODUCTID, null, (String)_property);
    }

    /**
     * <html>
     * equality test with respect to class type and attributes
     * @return true iff objects are related to the same DDL definition and attributes data are identical
     */
    @Override
    public boolean strictEquals(Object thatObject) {
        if (this == thatObject) return true; // optimization
        // instanceof also accepts subclasses of SupplierLineItem.
        if ((thatObject == null) || !(thatObject instanceof SupplierLineItem)) return false;
        return attributesEquals((SupplierLineItem)thatObject, true);
    }

    /**
     * <html>
     * loose equality test based on attributes data
     * @return true iff attributes data are identical
     */
    @Override
    public boolean looseEquals(Object thatObject) {
        if (this == thatObject) return true; // optimization
        if ((thatObject == null) || !(thatObject instanceof SupplierLineItem)) return false;
        return attributesEquals((SupplierLineItem)thatObject, false);
    }

    /**
     * <html>
     * test only attributes data
     * @return true iff attributes data are identical
     */
    protected boolean attributesEquals(SupplierLineItem other, boolean strict) {
        // Fields are compared in declaration order with the inherited ones last. The first
        // mismatch ends the comparison.
        if (!CompareHelper.strictOrLooseEquals(m_n4PurchaseOrderLineItemRef, other.m_n4PurchaseOrderLineItemRef, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_notes, other.m_notes, strict)) return false;
        // The quantity is compared with the same strict flag as the strings, so the loose test is
        // loose for it too.
        if (!CompareHelper.strictOrLooseEquals(m_purchaseQuantity, other.m_purchaseQuantity, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_supplierProductId, other.m_supplierProductId, strict)) return false;
        if (!super.attributesEquals(other, strict)) return false;
        return true;
    }

    /**
     * <html>
     * modify 'n4PurchaseOrderLineItemRef' property of this type
     * @param n4PurchaseOrderLineItemRef the new value <code>String</code> to be assigned to this property
     */
    public void setN4PurchaseOrderLineItemRef(String n4PurchaseOrderLineItemRef) {
        // The immutability check runs before the current value is handed to
        // checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_N4PURCHASEORDERLINEITEMREF, m_n4PurchaseOrderLineItemRef, n4PurchaseOrderLineItemRef, new PropertyModifier<String>() {
            @Override public void modify (String value) { m_n4PurchaseOrderLineItemRef = value; }
        });
    }

    /**
     * <html>
     * access 'n4PurchaseOrderLineItemRef' property of this type
     */
    public String getN4PurchaseOrderLineItemRef() {
        return m_n4PurchaseOrderLineItemRef;
    }

    /**
     * <html>
     * modify 'notes' property of this type
     * @param notes the new value <code>String</code> to be assigned to this property
     */
    public void setNotes(String notes) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NOTES, m_notes, notes, new PropertyModifier<String>() {
            @Override public void modify (String value) { m_notes = value; }
        });
    }

    /**
     * <html>
     * access 'notes' property of this type
     */
    public String getNotes() {
        return m_notes;
    }

    /**
     * <html>
     * modify 'purchaseQuantity' property of this type
     * @param purchaseQuantity the new value <code>Quantity</code> to be assigned to this property
     */
    public void setPurchaseQuantity(Quantity<?> purchaseQuantity) {
        checkImmutable();
        // The setter writes the field only through this modifier, never directly.
        checkAndSetChangedValue(PROPERTY_PURCHASEQUANTITY, m_purchaseQuantity, purchaseQuantity, new PropertyModifier<Quantity<?>>() {
            @Override public void modify (Quantity<?> value) { m_purchaseQuantity = value; }
        });
    }

    /**
     * <html>
     * access 'purchaseQuantity' property of this type
     */
    public Quantity<?> getPurchaseQuantity() {
        return m_purchaseQuantity;
    }

    /**
     * <html>
     * modify 'supplierProductId' property of this type
     * @param supplierProductId the new value <code>String</code> to be assigned to this property
     */
    public void setSupplierProductId(String supplierProductId) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SUPPLIERPRODUCTID, m_supplierProductId, supplierProductId, new PropertyModifier<String>() {
            @Override public void modify (String value) { m_supplierProductId = value; }
        });
    }

    /**
     * <html>
     * access 'supplierProductId' property of this type
     */
    public String getSupplierProductId() {
        return m_supplierProductId;
    }

    /**
     * <html>
     * NFON serialization
     * @see SupportsNFON#toNFON
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {
        // optional attributes
        String n4PurchaseOrderLineItemRef = m_n4PurchaseOrderLineItemRef;
        // Every property here is optional, and a null value is omitted rather than written. A
        // round trip therefore turns null into an absent key and back into null.
        if (n4PurchaseOrderLineItemRef != null) ser.serializeValue("n4PurchaseOrderLineItemRef", n4PurchaseOrderLineItemRef);
        String notes = m_notes;
        if (notes != null) ser.serializeValue("notes", notes);
        Quantity<?> purchaseQuantity = m_purchaseQuantity;
        if (purchaseQuantity != null) ser.serializeValue("purchaseQuantity", purchaseQuantity);
        String supplierProductId = m_supplierProductId;
        if (supplierProductId != null) ser.serializeValue("supplierProductId", supplierProductId);
        // Inherited properties are written after the own ones.
        super.serializeToNFON(ser);
    }

    /**
     * <html>
     * NFON serialization include @type
     * @see SupportsNFON#toNFON
     */
    @Override
    public void toNFON(NFONSerializerAPI ser) throws IOException {
        // @type is written ahead of all properties. Changing this string changes every serialized
        // form of this type.
        ser.serializeValue("@type", "n4.marketplace.supplier.internal.order.SupplierLineItem");
        serializeToNFON(ser);
    }

}
