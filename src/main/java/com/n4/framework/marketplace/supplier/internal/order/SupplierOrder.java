package com.n4.framework.marketplace.supplier.internal.order;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * <html>
 * <p>Represents a <b>supplierOrder</b>.</p>
 */
public class SupplierOrder extends SimpleDataObject implements SupportsNFON {

    /**
     * <html>
     * constant for property 'lineItems'
     */
    protected static final String PROPERTY_LINEITEMS = "lineItems";

    /**
     * <html>
     * constant for property 'n4PurchaseOrderNumber'
     */
    protected static final String PROPERTY_N4PURCHASEORDERNUMBER = "n4PurchaseOrderNumber";

    /**
     * Changing this value makes instances written by Java serialization under the old value
     * unreadable.
     */
    private static final long serialVersionUID = 20190110153837757L;

    /**
     * The field is final, so every constructor path, including the early return in
     * deserialization, must assign it exactly once. There is no setter, and the list is changed in
     * place.
     */
    @NFON_READ
    private final ContentDataList<SupplierLineItem> m_lineItems;

    @NFON_READ
    private String m_n4PurchaseOrderNumber;

    /**
     * <html>
     * constructor
     */
    public SupplierOrder() {
        super();
        // This runs before the list exists and assigns nothing.
        _setupPropertyDefaults();
        // The list is created with this order as its owner.
        m_lineItems = new ContentDataList<SupplierLineItem>(this);
    }

    /**
     * <html>
     * constructor for all non optional properties and all initial or default values
     */
    public SupplierOrder(DataList<SupplierLineItem> lineItems, String n4PurchaseOrderNumber) {
        super();
        _setupPropertyDefaults();
        m_lineItems = new ContentDataList<SupplierLineItem>(this);
        // pushAll adds the given entries to this order's own list, and the caller's list object
        // itself is not kept. A null argument leaves the list empty.
        if (lineItems != null) m_lineItems.pushAll(lineItems);
        if (n4PurchaseOrderNumber != null) m_n4PurchaseOrderNumber = checkProperty(PROPERTY_N4PURCHASEORDERNUMBER, m_n4PurchaseOrderNumber, n4PurchaseOrderNumber);
    }

    /**
     * <html>
     * constructor with the purchase order number only
     */
    public SupplierOrder(String n4PurchaseOrderNumber) {
        super();
        _setupPropertyDefaults();
        m_lineItems = new ContentDataList<SupplierLineItem>(this);
        if (n4PurchaseOrderNumber != null) m_n4PurchaseOrderNumber = checkProperty(PROPERTY_N4PURCHASEORDERNUMBER, m_n4PurchaseOrderNumber, n4PurchaseOrderNumber);
    }

    /**
     * <html>
     * constructor from source data object with given clone mode. May only be invoked from _createClone
     * @see N4Object#_createClone(int)
     */
    protected SupplierOrder(SupplierOrder source, int cloneMode) {
        super(source, cloneMode);
        // attributes
        this.m_lineItems = checkProperty(PROPERTY_LINEITEMS, null, N4Object.cloneCopy(source.m_lineItems, cloneMode));
        this.m_n4PurchaseOrderNumber = source.m_n4PurchaseOrderNumber;
    }

    /**
     * <html>
     * create / return an instance of an appropriate clone of this object
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new SupplierOrder(this, cloneMode);
    }

    /**
     * <html>
     * constructor from deserialization Map
     * @param deserializedMap the deserialization Map
     */
    @SuppressWarnings("unchecked")
	public SupplierOrder(Map<String, Object> deserializedMap) {
        super(deserializedMap);
        if (deserializedMap.isEmpty()) {
            // The final list must still be assigned before this early return.
            _setupPropertyDefaults();
            m_lineItems = new ContentDataList<SupplierLineItem>(this);
            return;
        }

        Object _property; // temp

        _property = deserializedMap.remove(PROPERTY_LINEITEMS);
        // An absent key yields a new empty list. A present value must be a ContentDataList or the
        // cast throws ClassCastException, and the element types are not checked.
        this.m_lineItems = (_property != null) ? (ContentDataList<SupplierLineItem>)checkProperty(PROPERTY_LINEITEMS, null, (DataList<SupplierLineItem>)_property) : new ContentDataList<SupplierLineItem>(this);

        _property = deserializedMap.remove(PROPERTY_N4PURCHASEORDERNUMBER);
        if (_property != null) m_n4PurchaseOrderNumber = checkProperty(PROPERTY_N4PURCHASEORDERNUMBER, null, (String)_property);
    }

    /**
     * <html>
     * equality test with respect to class type and attributes
     * @return true iff objects are related to the same DDL definition and attributes data are identical
     */
    @Override
    public boolean strictEquals(Object thatObject) {
        if (this == thatObject) return true; // optimization
        if ((thatObject == null) || !(thatObject instanceof SupplierOrder)) return false;
        return attributesEquals((SupplierOrder)thatObject, true);
    }

    /**
     * <html>
     * loose equality test based on attributes data
     * @return true iff attributes data are identical
     */
    @Override
    public boolean looseEquals(Object thatObject) {
        if (this == thatObject) return true; // optimization
        if ((thatObject == null) || !(thatObject instanceof SupplierOrder)) return false;
        return attributesEquals((SupplierOrder)thatObject, false);
    }

    /**
     * <html>
     * test only attributes data
     * @return true iff attributes data are identical
     */
    protected boolean attributesEquals(SupplierOrder other, boolean strict) {
        // The list is compared first, with the same strict flag as the scalar field.
        if (!CompareHelper.strictOrLooseEquals(m_lineItems, other.m_lineItems, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_n4PurchaseOrderNumber, other.m_n4PurchaseOrderNumber, strict)) return false;
        if (!super.attributesEquals(other, strict)) return false;
        return true;
    }

    /**
     * <html>
     * access 'lineItems' property of this type
     */
    public DataList<SupplierLineItem> getLineItems() {
        // This returns the stored list itself, not a copy. Adding or removing entries through it
        // changes this order.
        return m_lineItems;
    }

    /**
     * <html>
     * modify 'n4PurchaseOrderNumber' property of this type
     * @param n4PurchaseOrderNumber the new value <code>String</code> to be assigned to this property
     */
    public void setN4PurchaseOrderNumber(String n4PurchaseOrderNumber) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_N4PURCHASEORDERNUMBER, m_n4PurchaseOrderNumber, n4PurchaseOrderNumber, new PropertyModifier<String>() {
            @Override public void modify (String value) { m_n4PurchaseOrderNumber = value; }
        });
    }

    /**
     * <html>
     * access 'n4PurchaseOrderNumber' property of this type
     */
    public String getN4PurchaseOrderNumber() {
        return m_n4PurchaseOrderNumber;
    }

    /**
     * <html>
     * @see N4Object#observingChanged
     */
    @Override
    protected void observingChanged(boolean observing) {
        // The observing state is passed to the list before the superclass handles it.
        checkForObserving(observing, PROPERTY_LINEITEMS, m_lineItems);
        super.observingChanged(observing);
    }

    /**
     * <html>
     * NFON serialization
     * @see SupportsNFON#toNFON
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {
        // list / content properties
        ser.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
        // optional attributes
        String n4PurchaseOrderNumber = m_n4PurchaseOrderNumber;
        // The order number is omitted when null, whereas lineItems is always written, even when
        // empty.
        if (n4PurchaseOrderNumber != null) ser.serializeValue("n4PurchaseOrderNumber", n4PurchaseOrderNumber);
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
        ser.serializeValue("@type", "n4.marketplace.supplier.internal.order.SupplierOrder");
        serializeToNFON(ser);
    }

    /**
     * <html>
     * Hook for the initial assignment of property default values; this type has none.
     */
    private final void _setupPropertyDefaults() {
    }

}
