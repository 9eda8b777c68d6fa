/*
 * Models a purchase order as an order number, a supplier contact reference and a list of
 * MarketplaceLineItem rows. The list field is final and every constructor assigns it exactly once,
 * mostly as a new ContentDataList created with this order as its argument; it is never replaced,
 * and callers change its contents through getLineItems. Cloning copies the list through
 * N4Object.cloneCopy with the clone mode, observation changes are forwarded to the list before the
 * base class, and NFON output always includes the list while skipping null text fields.
 */
package com.n4.framework.marketplace.purchasing.internal.order;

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
 * Purchase order
 * <p>
 * An order for products sent from a buyer to a supplier.
 */

public class MarketplaceOrder extends SimpleDataObject
    implements SupportsNFON
{

    protected static final String PROPERTY_LINEITEMS = "lineItems";
    protected static final String PROPERTY_N4PURCHASEORDERNUMBER = "n4PurchaseOrderNumber";
    protected static final String PROPERTY_N4SUPPLIERCONTACTREF = "n4SupplierContactRef";
    private static final long serialVersionUID = 20190110153837736L;
    @NFON_READ
    private final ContentDataList<MarketplaceLineItem> m_lineItems;
    @NFON_READ
    private String m_n4PurchaseOrderNumber;
    @NFON_READ
    private String m_n4SupplierContactRef;

    /**
     * MarketplaceOrder
     */
    public MarketplaceOrder() {
        super();
        // _setupPropertyDefaults has an empty body, so this call changes no state.
        _setupPropertyDefaults();
        m_lineItems = new ContentDataList<MarketplaceLineItem>(this);
    }

    /**
     * MarketplaceOrder
     */
    public MarketplaceOrder(DataList<MarketplaceLineItem> lineItems, String n4PurchaseOrderNumber, String n4SupplierContactRef) {
        super();
        _setupPropertyDefaults();
        m_lineItems = new ContentDataList<MarketplaceLineItem>(this);
        // The given list is not kept; its elements are pushed into the order's own list, and a
        // null list leaves the order with no line items.
        if (lineItems != null) {
            m_lineItems.pushAll(lineItems);
        }
        if (n4PurchaseOrderNumber != null) {
            m_n4PurchaseOrderNumber = checkProperty(PROPERTY_N4PURCHASEORDERNUMBER, m_n4PurchaseOrderNumber, n4PurchaseOrderNumber);
        }
        if (n4SupplierContactRef != null) {
            m_n4SupplierContactRef = checkProperty(PROPERTY_N4SUPPLIERCONTACTREF, m_n4SupplierContactRef, n4SupplierContactRef);
        }
    }

    public MarketplaceOrder(String n4PurchaseOrderNumber, String n4SupplierContactRef) {
        super();
        _setupPropertyDefaults();
        m_lineItems = new ContentDataList<MarketplaceLineItem>(this);
        if (n4PurchaseOrderNumber != null) {
            m_n4PurchaseOrderNumber = checkProperty(PROPERTY_N4PURCHASEORDERNUMBER, m_n4PurchaseOrderNumber, n4PurchaseOrderNumber);
        }
        if (n4SupplierContactRef != null) {
            m_n4SupplierContactRef = checkProperty(PROPERTY_N4SUPPLIERCONTACTREF, m_n4SupplierContactRef, n4SupplierContactRef);
        }
    }

    /**
     * Line items are copied through N4Object.cloneCopy with the same mode, then passed through
     * checkProperty like any other property; the two text fields are immutable Strings and can be
     * shared.
     */
    protected MarketplaceOrder(MarketplaceOrder from, int mode) {
        super(from, mode);
        m_lineItems = checkProperty(PROPERTY_LINEITEMS, null, N4Object.cloneCopy(from.m_lineItems, mode));
        m_n4PurchaseOrderNumber = from.m_n4PurchaseOrderNumber;
        m_n4SupplierContactRef = from.m_n4SupplierContactRef;
    }

    @Override
    protected N4Object _createClone(int mode) {
        return new MarketplaceOrder(this, mode);
    }

    /**
     * A non-empty map must supply lineItems as a DataList whose checkProperty result is a
     * ContentDataList, otherwise a cast fails; a missing entry gets a fresh empty list instead.
     * Each known key is removed from the caller's map.
     */
    public MarketplaceOrder(Map<String, Object> values) {
        super(values);
        // The empty-map path still has to assign the final list, which is why it builds one before
        // returning; the two strings stay null.
        if (values.isEmpty()) {
            _setupPropertyDefaults();
            m_lineItems = new ContentDataList<MarketplaceLineItem>(this);
            return;
        }
        Object value_lineItems = values.remove(PROPERTY_LINEITEMS);
        if (value_lineItems!= null) {
            m_lineItems = (ContentDataList<MarketplaceLineItem>) checkProperty(PROPERTY_LINEITEMS, null, ((DataList<MarketplaceLineItem> ) value_lineItems));
        } else {
            m_lineItems = new ContentDataList<MarketplaceLineItem>(this);
        }
        Object value_n4PurchaseOrderNumber = values.remove(PROPERTY_N4PURCHASEORDERNUMBER);
        if (value_n4PurchaseOrderNumber != null) {
            m_n4PurchaseOrderNumber = checkProperty(PROPERTY_N4PURCHASEORDERNUMBER, null, ((String) value_n4PurchaseOrderNumber));
        }
        Object value_n4SupplierContactRef = values.remove(PROPERTY_N4SUPPLIERCONTACTREF);
        if (value_n4SupplierContactRef != null) {
            m_n4SupplierContactRef = checkProperty(PROPERTY_N4SUPPLIERCONTACTREF, null, ((String) value_n4SupplierContactRef));
        }
    }

    @Override
    public boolean strictEquals(Object that) {
        if (this == that) {
            return true;
        }
        if ((that!= null)&&(that instanceof MarketplaceOrder)) {
            return attributesEquals(((MarketplaceOrder) that), true);
        }
        return false;
    }

    @Override
    public boolean looseEquals(Object that) {
        if (this == that) {
            return true;
        }
        if ((that!= null)&&(that instanceof MarketplaceOrder)) {
            return attributesEquals(((MarketplaceOrder) that), false);
        }
        return false;
    }

    /**
     * Compares the list first, then the two strings, then base-class attributes, returning false
     * at the first mismatch.
     */
    protected boolean attributesEquals(MarketplaceOrder that, boolean checkStrict) {
        if (!CompareHelper.strictOrLooseEquals(m_lineItems, that.m_lineItems, checkStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_n4PurchaseOrderNumber, that.m_n4PurchaseOrderNumber, checkStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_n4SupplierContactRef, that.m_n4SupplierContactRef, checkStrict)) {
            return false;
        }
        return super.attributesEquals(that, checkStrict);
    }

    /**
     * The products purchased by the buyer from the supplier
     * 
     */
    public DataList<MarketplaceLineItem> getLineItems() {
        // Returns the live list rather than a copy, so pushes and removals through it change this
        // order; there is no setter for the list.
        return m_lineItems;
    }


    /**
     * MarketplaceOrder's number in N4
     * <p>
     * Unique identifier for the order in the N4 system
     * 
     */
    public void setN4PurchaseOrderNumber(String n4PurchaseOrderNumber) {
        // checkImmutable runs first; checkAndSetChangedValue receives the old and new value plus a
        // lambda that does the actual write.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_N4PURCHASEORDERNUMBER, m_n4PurchaseOrderNumber, n4PurchaseOrderNumber, (v)->m_n4PurchaseOrderNumber = v);
    }

    public String getN4PurchaseOrderNumber() {
        return m_n4PurchaseOrderNumber;
    }


    /**
     * Reference to the supplier contact in N4
     * 
     */
    public void setN4SupplierContactRef(String n4SupplierContactRef) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_N4SUPPLIERCONTACTREF, m_n4SupplierContactRef, n4SupplierContactRef, (v)->m_n4SupplierContactRef = v);
    }

    public String getN4SupplierContactRef() {
        return m_n4SupplierContactRef;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Forwards each change of the observing flag to the line-item list under its property key,
        // then lets the base class react.
        checkForObserving(observing, PROPERTY_LINEITEMS, m_lineItems);
        super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI)
        throws IOException
    {
        // Written even when empty, unlike the two strings, so the output always carries a
        // lineItems entry.
        nfonSerializerAPI.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
        if (m_n4PurchaseOrderNumber!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_N4PURCHASEORDERNUMBER, m_n4PurchaseOrderNumber);
        }
        if (m_n4SupplierContactRef!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_N4SUPPLIERCONTACTREF, m_n4SupplierContactRef);
        }
        super.serializeToNFON(nfonSerializerAPI);
    }

    @Override
    public void toNFON(NFONSerializerAPI nfonSerializerAPI)
        throws IOException
    {
        // The type tag precedes every property, and serializeToNFON adds none of its own.
        nfonSerializerAPI.serializeValue("@type", "n4.marketplace.purchasing.internal.order.MarketplaceOrder");
        serializeToNFON(nfonSerializerAPI);
    }

    private final void _setupPropertyDefaults() {
    }

}
