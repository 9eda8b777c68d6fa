/*
 * Models one purchase-order row: a product reference, a quantity, a line reference and a notes
 * text, built on SimpleDataObject. Every field set from constructor arguments or from a property
 * map goes through checkProperty, while setters call checkImmutable and then hand the new value to
 * checkAndSetChangedValue with a lambda that writes the field. Cloning builds a new instance
 * through the protected copy constructor. Equality and NFON output follow the same field order:
 * line reference, notes, quantity, product id, then the base class.
 */
package com.n4.framework.marketplace.purchasing.internal.order;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Order Line Item
 * <p>
 * Each product row which is part of the purchase order: supplier product and quantity.
 */

public class MarketplaceLineItem extends SimpleDataObject
    implements SupportsNFON
{

    protected static final String PROPERTY_N4PURCHASEORDERLINEITEMREF = "n4PurchaseOrderLineItemRef";
    protected static final String PROPERTY_NOTES = "notes";
    protected static final String PROPERTY_PURCHASEQUANTITY = "purchaseQuantity";
    protected static final String PROPERTY_SUPPLIERPRODUCTID = "supplierProductId";
    private static final long serialVersionUID = 20190122121326916L;
    @NFON_READ
    private String m_n4PurchaseOrderLineItemRef;
    @NFON_READ
    private String m_notes;
    @NFON_READ
    private Quantity<?> m_purchaseQuantity;
    @NFON_READ
    private String m_supplierProductId;

    public MarketplaceLineItem() {
        super();
    }

    /**
     * Notes is not a parameter and stays null. Each non-null argument is stored as whatever
     * checkProperty returns for the key, the current value (still null here) and the argument.
     */
    public MarketplaceLineItem(String n4PurchaseOrderLineItemRef, Quantity<?> purchaseQuantity, String supplierProductId) {
        super();
        if (n4PurchaseOrderLineItemRef != null) {
            m_n4PurchaseOrderLineItemRef = checkProperty(PROPERTY_N4PURCHASEORDERLINEITEMREF, m_n4PurchaseOrderLineItemRef, n4PurchaseOrderLineItemRef);
        }
        if (purchaseQuantity != null) {
            m_purchaseQuantity = checkProperty(PROPERTY_PURCHASEQUANTITY, m_purchaseQuantity, purchaseQuantity);
        }
        if (supplierProductId != null) {
            m_supplierProductId = checkProperty(PROPERTY_SUPPLIERPRODUCTID, m_supplierProductId, supplierProductId);
        }
    }

    /**
     * Copies field references from the source, so the Quantity object is shared by both instances
     * rather than duplicated; mode is only passed to the base class.
     */
    protected MarketplaceLineItem(MarketplaceLineItem from, int mode) {
        super(from, mode);
        m_n4PurchaseOrderLineItemRef = from.m_n4PurchaseOrderLineItemRef;
        m_notes = from.m_notes;
        m_purchaseQuantity = from.m_purchaseQuantity;
        m_supplierProductId = from.m_supplierProductId;
    }

    /**
     * Overrides _createClone so the copy is a MarketplaceLineItem built through the copy
     * constructor with the requested mode.
     */
    @Override
    protected N4Object _createClone(int mode) {
        return new MarketplaceLineItem(this, mode);
    }

    /**
     * Fills fields from a property map, removing each known key from it; the current value passed
     * to checkProperty is null since nothing has been set yet. A purchaseQuantity entry must
     * already be a Quantity and the other three must be Strings, or the cast throws
     * ClassCastException.
     */
    public MarketplaceLineItem(Map<String, Object> values) {
        super(values);
        // An empty map leaves all four fields null.
        if (values.isEmpty()) {
            return;
        }
        Object value_n4PurchaseOrderLineItemRef = values.remove(PROPERTY_N4PURCHASEORDERLINEITEMREF);
        if (value_n4PurchaseOrderLineItemRef != null) {
            m_n4PurchaseOrderLineItemRef = checkProperty(PROPERTY_N4PURCHASEORDERLINEITEMREF, null, ((String) value_n4PurchaseOrderLineItemRef));
        }
        Object value_notes = values.remove(PROPERTY_NOTES);
        if (value_notes != null) {
            m_notes = checkProperty(PROPERTY_NOTES, null, ((String) value_notes));
        }
        Object value_purchaseQuantity = values.remove(PROPERTY_PURCHASEQUANTITY);
        if (value_purchaseQuantity != null) {
            m_purchaseQuantity = checkProperty(PROPERTY_PURCHASEQUANTITY, null, ((Quantity<?> ) value_purchaseQuantity));
        }
        Object value_supplierProductId = values.remove(PROPERTY_SUPPLIERPRODUCTID);
        if (value_supplierProductId != null) {
            m_supplierProductId = checkProperty(PROPERTY_SUPPLIERPRODUCTID, null, ((String) value_supplierProductId));
        }
    }

    @Override
    public boolean strictEquals(Object that) {
        if (this == that) {
            return true;
        }
        if ((that!= null)&&(that instanceof MarketplaceLineItem)) {
            return attributesEquals(((MarketplaceLineItem) that), true);
        }
        return false;
    }

    @Override
    public boolean looseEquals(Object that) {
        if (this == that) {
            return true;
        }
        if ((that!= null)&&(that instanceof MarketplaceLineItem)) {
            return attributesEquals(((MarketplaceLineItem) that), false);
        }
        return false;
    }

    /**
     * Stops at the first differing field; with checkStrict false the same fields are compared in
     * loose form by CompareHelper, and the base-class attributes are compared only after all four
     * match.
     */
    protected boolean attributesEquals(MarketplaceLineItem that, boolean checkStrict) {
        if (!CompareHelper.strictOrLooseEquals(m_n4PurchaseOrderLineItemRef, that.m_n4PurchaseOrderLineItemRef, checkStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_notes, that.m_notes, checkStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_purchaseQuantity, that.m_purchaseQuantity, checkStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_supplierProductId, that.m_supplierProductId, checkStrict)) {
            return false;
        }
        return super.attributesEquals(that, checkStrict);
    }

    /**
     * Reference to the line item of the N4 purchase order
     * 
     */
    public void setN4PurchaseOrderLineItemRef(String n4PurchaseOrderLineItemRef) {
        // checkImmutable runs before any change, so if it throws the field keeps its old value;
        // the lambda is the only path by which the new value reaches the field.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_N4PURCHASEORDERLINEITEMREF, m_n4PurchaseOrderLineItemRef, n4PurchaseOrderLineItemRef, (v)->m_n4PurchaseOrderLineItemRef = v);
    }

    public String getN4PurchaseOrderLineItemRef() {
        return m_n4PurchaseOrderLineItemRef;
    }

    /**
     * A textual note on the line item
     * 
     */
    public void setNotes(String notes) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NOTES, m_notes, notes, (v)->m_notes = v);
    }

    public String getNotes() {
        return m_notes;
    }


    /**
     * The quantity purchased
     * 
     */
    public void setPurchaseQuantity(Quantity<?> purchaseQuantity) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PURCHASEQUANTITY, m_purchaseQuantity, purchaseQuantity, (v)->m_purchaseQuantity = v);
    }

    public Quantity<?> getPurchaseQuantity() {
        return m_purchaseQuantity;
    }


    /**
     * External identifier of the supplier's product in the marketplace
     * 
     */
    public void setSupplierProductId(String supplierProductId) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SUPPLIERPRODUCTID, m_supplierProductId, supplierProductId, (v)->m_supplierProductId = v);
    }

    public String getSupplierProductId() {
        return m_supplierProductId;
    }

    /**
     * Skips null fields, so a row with only supplierProductId set writes one property and then the
     * base-class ones.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI)
        throws IOException
    {
        if (m_n4PurchaseOrderLineItemRef!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_N4PURCHASEORDERLINEITEMREF, m_n4PurchaseOrderLineItemRef);
        }
        if (m_notes!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_NOTES, m_notes);
        }
        if (m_purchaseQuantity!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_PURCHASEQUANTITY, m_purchaseQuantity);
        }
        if (m_supplierProductId!= null) {
            nfonSerializerAPI.serializeValue(PROPERTY_SUPPLIERPRODUCTID, m_supplierProductId);
        }
        super.serializeToNFON(nfonSerializerAPI);
    }

    /**
     * Writes the type tag before the properties; serializeToNFON adds no tag of its own, so the
     * tag appears once.
     */
    @Override
    public void toNFON(NFONSerializerAPI nfonSerializerAPI)
        throws IOException
    {
        nfonSerializerAPI.serializeValue("@type", "n4.marketplace.purchasing.internal.order.MarketplaceLineItem");
        serializeToNFON(nfonSerializerAPI);
    }

}
