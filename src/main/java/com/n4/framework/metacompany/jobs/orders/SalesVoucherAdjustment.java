/*
 * Holds one sales voucher adjustment: references to a sales voucher and a tax, the usable amount,
 * the used amount with its net and tax parts, and the line items the voucher was used for. Values
 * enter only through constructors and leave through getters, equality checks and NFON output; no
 * setters are declared. The map constructor removes each property key from a deserialized map, and
 * serializeToNFON writes the same keys back, skipping null fields, while toNFON puts the '@type'
 * tag ahead of them. The line item list is the one field that is written unconditionally,
 * deep-copied by copyLevel and passed to checkForObserving.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesVoucherAdjustment extends SimpleDataObject implements SupportsNFON {
    /**
     * Property keys shared by checkProperty, the map constructor and serializeToNFON; a field only
     * round-trips if its key is the same in all three places.
     */
    protected static final String PROPERTY_SALESVOUCHER = "salesVoucher";
    protected static final String PROPERTY_TAX = "tax";
    protected static final String PROPERTY_USABLEAMOUNT = "usableAmount";
    protected static final String PROPERTY_USEDAMOUNT = "usedAmount";
    protected static final String PROPERTY_USEDFORLINEITEMS = "usedForLineItems";
    protected static final String PROPERTY_USEDNETAMOUNT = "usedNetAmount";
    protected static final String PROPERTY_USEDTAXAMOUNT = "usedTaxAmount";

    /**
     * Has no body, so calling it changes nothing; it is called by the two public value
     * constructors, and by the map constructor only when the map is empty.
     */
    private final void _setupPropertyDefaults() {
    }

    /*
     * private data members
     */

    @NFON_READ
    private PDORef<SalesVoucher> m_salesVoucher;

    @NFON_READ
    private PDORef<Tax> m_tax;

    @NFON_READ
    private Money m_usableAmount;

    @NFON_READ
    private Money m_usedAmount;

    /**
     * Declared final, so every constructor path, including the early return in the map
     * constructor, must assign it exactly once or the class does not compile.
     */
    @NFON_READ
    private final DataList<PDORef<LineItem>> m_usedForLineItems;

    @NFON_READ
    private Money m_usedNetAmount;

    @NFON_READ
    private Money m_usedTaxAmount;

    private static final long serialVersionUID = 20190624170422903L;


    /*
     * constructors
     */

    public SalesVoucherAdjustment() {
        _setupPropertyDefaults();

        // The list is created up front, while the other fields stay null until a constructor or
        // the map gives them a value.
        m_usedForLineItems = new DataList<PDORef<LineItem>>();
    }

    public SalesVoucherAdjustment(final PDORef<SalesVoucher> salesVoucher) {
        _setupPropertyDefaults();

        m_usedForLineItems = new DataList<PDORef<LineItem>>();

        // A null voucher leaves the reference null; checkProperty is given the current field,
        // still null at this point, as the old value.
        if (salesVoucher != null) {
            m_salesVoucher = checkProperty(PROPERTY_SALESVOUCHER, m_salesVoucher, salesVoucher);
        }
    }

    /**
     * Copy constructor.
     */
    protected SalesVoucherAdjustment(final SalesVoucherAdjustment source, final int copyLevel) {
        super(source, copyLevel);

        // Plain assignment makes the copy share the source's voucher, tax and Money objects; only
        // the line item list goes through cloneCopy, so copyLevel affects nothing else.
        m_salesVoucher = source.m_salesVoucher;
        m_tax = source.m_tax;
        m_usableAmount = source.m_usableAmount;
        m_usedAmount = source.m_usedAmount;
        m_usedForLineItems = checkProperty(PROPERTY_USEDFORLINEITEMS, null, N4Object.cloneCopy(source.m_usedForLineItems, copyLevel));
        m_usedNetAmount = source.m_usedNetAmount;
        m_usedTaxAmount = source.m_usedTaxAmount;
    }

    @Override
    protected N4Object _createClone(final int copyLevel) {
        return new SalesVoucherAdjustment(this, copyLevel);
    }

    /*
     * NFON constructor
     * @param map - contains the serialized data structure for a given SalesVoucherAdjustment.
     * Data members with a corresponding entry in the nfon map are initialized from that entry;
     * the line item list starts empty when it is missing.
     */
    @SuppressWarnings("unchecked")
    public SalesVoucherAdjustment(final Map<String, Object> map) {
        // The superclass constructor sees the map first; each remove below both reads a key and
        // takes it out, so the caller's map is changed by construction.
        super(map);

        // An empty map yields the same state as the no-arg constructor; a non-empty map skips
        // _setupPropertyDefaults, so anything placed in that method applies here only to the empty
        // case.
        if (map.isEmpty()) {
            _setupPropertyDefaults();
            m_usedForLineItems = new DataList<PDORef<LineItem>>();
            return;
        }

        Object obj;

        obj = map.remove(PROPERTY_SALESVOUCHER);
        if (obj != null) {
            // The cast is unchecked for the type argument, which is why the constructor suppresses
            // that warning; an entry that is not a PDORef at all fails with ClassCastException.
            m_salesVoucher = checkProperty(PROPERTY_SALESVOUCHER, null, (PDORef<SalesVoucher>) obj);
        }

        obj = map.remove(PROPERTY_TAX);
        if (obj != null) {
            m_tax = checkProperty(PROPERTY_TAX, null, (PDORef<Tax>) obj);
        }

        obj = map.remove(PROPERTY_USABLEAMOUNT);
        if (obj != null) {
            m_usableAmount = checkProperty(PROPERTY_USABLEAMOUNT, null, (Money) obj);
        }

        obj = map.remove(PROPERTY_USEDAMOUNT);
        if (obj != null) {
            m_usedAmount = checkProperty(PROPERTY_USEDAMOUNT, null, (Money) obj);
        }

        // A missing key gives a new empty list, so a map holding only 'tax' produces a null
        // voucher, a tax reference and an empty line item list.
        obj = map.remove(PROPERTY_USEDFORLINEITEMS);
        if (obj != null) {
            m_usedForLineItems = checkProperty(PROPERTY_USEDFORLINEITEMS, null, (DataList<PDORef<LineItem>>) obj);
        }
        else {
            m_usedForLineItems = new DataList<PDORef<LineItem>>();
        }

        obj = map.remove(PROPERTY_USEDNETAMOUNT);
        if (obj != null) {
            m_usedNetAmount = checkProperty(PROPERTY_USEDNETAMOUNT, null, (Money) obj);
        }

        obj = map.remove(PROPERTY_USEDTAXAMOUNT);
        if (obj != null) {
            m_usedTaxAmount = checkProperty(PROPERTY_USEDTAXAMOUNT, null, (Money) obj);
        }

    }

    /*
     * business methods
     */

    /* (non-Javadoc)
     * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
     */
    @Override
    public boolean strictEquals(final Object otherValue) {
        if (this == otherValue) {
            return true;
        }
        else if (otherValue != null && otherValue instanceof SalesVoucherAdjustment) {
            // Passing strict as true here and false in looseEquals is the only difference between
            // the two methods.
            return attributesEquals((SalesVoucherAdjustment) otherValue, true);
        }
        else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.N4Object#looseEquals(java.lang.Object)
     */
    @Override
    public boolean looseEquals(final Object otherValue) {
        if (this == otherValue) {
            return true;
        }
        else if (otherValue != null && otherValue instanceof SalesVoucherAdjustment) {
            return attributesEquals((SalesVoucherAdjustment) otherValue, false);
        }
        else {
            return false;
        }
    }

    /**
     * Compares the seven fields in declaration order, returning false at the first mismatch and
     * only then asking the superclass about inherited attributes; for example, two adjustments
     * differing only in usedTaxAmount fail at the last check and never reach super.
     */
    protected boolean attributesEquals(final SalesVoucherAdjustment otherValue, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_salesVoucher, otherValue.m_salesVoucher, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_tax, otherValue.m_tax, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_usableAmount, otherValue.m_usableAmount, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_usedAmount, otherValue.m_usedAmount, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_usedForLineItems, otherValue.m_usedForLineItems, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_usedNetAmount, otherValue.m_usedNetAmount, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_usedTaxAmount, otherValue.m_usedTaxAmount, strict)) {
            return false;
        }

        return super.attributesEquals(otherValue, strict);
    }

    public PDORef<SalesVoucher> getSalesVoucher() {
        return m_salesVoucher;
    }

    public PDORef<Tax> getTax() {
        return m_tax;
    }

    public Money getUsableAmount() {
        return m_usableAmount;
    }

    public Money getUsedAmount() {
        return m_usedAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this
     * adjustment.
     */
    public DataList<PDORef<LineItem>> getUsedForLineItems() {
        return m_usedForLineItems;
    }

    public Money getUsedNetAmount() {
        return m_usedNetAmount;
    }

    public Money getUsedTaxAmount() {
        return m_usedTaxAmount;
    }

    @Override
    protected void observingChanged(final boolean beingObserved) {
        // Only the line item list is passed to checkForObserving, before the superclass handles
        // its own part.
        checkForObserving(beingObserved, PROPERTY_USEDFORLINEITEMS, m_usedForLineItems);

        super.observingChanged(beingObserved);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        // Null fields are left out, and the map constructor leaves absent keys null, so nulls
        // survive a round trip.
        if (m_salesVoucher != null) {
            serializer.serializeValue(PROPERTY_SALESVOUCHER, m_salesVoucher);
        }

        if (m_tax != null) {
            serializer.serializeValue(PROPERTY_TAX, m_tax);
        }

        if (m_usableAmount != null) {
            serializer.serializeValue(PROPERTY_USABLEAMOUNT, m_usableAmount);
        }

        if (m_usedAmount != null) {
            serializer.serializeValue(PROPERTY_USEDAMOUNT, m_usedAmount);
        }

        // Written even when empty; data lacking this key is read back as an empty list.
        serializer.serializeValue(PROPERTY_USEDFORLINEITEMS, m_usedForLineItems);

        if (m_usedNetAmount != null) {
            serializer.serializeValue(PROPERTY_USEDNETAMOUNT, m_usedNetAmount);
        }

        if (m_usedTaxAmount != null) {
            serializer.serializeValue(PROPERTY_USEDTAXAMOUNT, m_usedTaxAmount);
        }

        super.serializeToNFON(serializer);
    }


    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        // The type tag precedes every property, including those the superclass writes.
        serializer.serializeValue("@type", "n4.metacompany.jobs.orders.SalesVoucherAdjustment");
        serializeToNFON(serializer);
    }

}
