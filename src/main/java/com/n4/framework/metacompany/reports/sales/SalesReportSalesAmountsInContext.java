/*
 * Holds one set of sales and refund money figures, each gross and net, tied to a reference whose
 * target type the caller picks through CONTEXT. Values enter through the positional constructor, a
 * property map or the setters. Each path skips nulls, so an unset figure stays null. The setters
 * also run the base class's immutability check before the change-tracking write. Copies share
 * field references with their source, and equality compares all seven fields before deferring to
 * the base class. NFON output writes a type tag, then the non-null fields in a fixed order, then
 * the base class's properties.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * CONTEXT fixes only what the context reference points at; the six Money fields are untyped by it
 * and each may be null on its own.
 */
public class SalesReportSalesAmountsInContext<CONTEXT extends PersistableDataObject> extends SimpleDataObject implements SupportsNFON {

    /**
     * These names are the keys read by the map constructor, passed to change tracking by the
     * setters and written by NFON output; the positional constructor spells the same names as
     * literals, so a rename has to be made in both places.
     */
    protected static final String PROPERTY_CONTEXT = "context";
    protected static final String PROPERTY_REFUNDAMOUNTGROSS = "refundAmountGross";
    protected static final String PROPERTY_REFUNDAMOUNTNET = "refundAmountNet";
    protected static final String PROPERTY_SALESAMOUNTGROSS = "salesAmountGross";
    protected static final String PROPERTY_SALESAMOUNTNET = "salesAmountNet";
    protected static final String PROPERTY_SALESTOTALGROSS = "salesTotalGross";
    protected static final String PROPERTY_SALESTOTALNET = "salesTotalNet";
    /**
     * Changing this value makes instances that were Java-serialized before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20180323113725118L;
    @NFON_READ
    private PDORef<CONTEXT> m_context;
    @NFON_READ
    private Money m_refundAmountGross;
    @NFON_READ
    private Money m_refundAmountNet;
    @NFON_READ
    private Money m_salesAmountGross;
    @NFON_READ
    private Money m_salesAmountNet;
    @NFON_READ
    private Money m_salesTotalGross;
    @NFON_READ
    private Money m_salesTotalNet;
    
    public SalesReportSalesAmountsInContext() {
    }
    
    /**
     * A null argument is skipped and leaves its field null. A non-null one goes through
     * checkProperty with the current field, which is still null here, as the old value, and
     * whatever checkProperty returns is what gets stored.
     */
    public SalesReportSalesAmountsInContext(
                PDORef<CONTEXT> context, 
                Money refundAmountGross, 
                Money refundAmountNet, 
                Money salesAmountGross, 
                Money salesAmountNet, 
                Money salesTotalGross, 
                Money salesTotalNet) {
        super();
        if (context != null) {
            this.m_context = checkProperty("context", this.m_context, context);
        }
        if (refundAmountGross != null) {
            this.m_refundAmountGross = checkProperty("refundAmountGross", this.m_refundAmountGross, refundAmountGross);
        }
        if (refundAmountNet != null) {
            this.m_refundAmountNet = checkProperty("refundAmountNet", this.m_refundAmountNet, refundAmountNet);
        }
        if (salesAmountGross != null) {
            this.m_salesAmountGross = checkProperty("salesAmountGross", this.m_salesAmountGross, salesAmountGross);
        }
        if (salesAmountNet != null) {
            this.m_salesAmountNet = checkProperty("salesAmountNet", this.m_salesAmountNet, salesAmountNet);
        }
        if (salesTotalGross != null) {
            this.m_salesTotalGross = checkProperty("salesTotalGross", this.m_salesTotalGross, salesTotalGross);
        }
        if (salesTotalNet != null) {
            this.m_salesTotalNet = checkProperty("salesTotalNet", this.m_salesTotalNet, salesTotalNet);
        }
    }
    
    /**
     * Shallow copy: every field ends up pointing at the same PDORef and Money objects as the
     * source, and mode is only passed on to the base class.
     */
    protected SalesReportSalesAmountsInContext(SalesReportSalesAmountsInContext<CONTEXT> source, int mode) {
        super(source, mode);
        this.m_context = source.m_context;
        this.m_refundAmountGross = source.m_refundAmountGross;
        this.m_refundAmountNet = source.m_refundAmountNet;
        this.m_salesAmountGross = source.m_salesAmountGross;
        this.m_salesAmountNet = source.m_salesAmountNet;
        this.m_salesTotalGross = source.m_salesTotalGross;
        this.m_salesTotalNet = source.m_salesTotalNet;
    }

    /**
     * The raw constructor is used because CONTEXT is not known at this point, which is why
     * rawtypes is suppressed; the clone shares the reference objects with this one, as the copy
     * constructor shows.
     */
    @Override
    @SuppressWarnings("rawtypes")
    protected N4Object _createClone(int mode) {
        return new SalesReportSalesAmountsInContext(this, mode);
    }
    
    /**
     * The base class sees the map first, and an empty map ends construction early. Each known key
     * is removed, so the caller's map is changed and keys not handled here stay in it. A value of
     * the wrong class throws ClassCastException, and the PDORef cast checks only the raw class,
     * never CONTEXT.
     */
    public SalesReportSalesAmountsInContext(Map<String, Object> args) {
        super(args);
        
        if (args.isEmpty()) {
            return;
        }
        
        Object context = args.remove(PROPERTY_CONTEXT);
        if (context != null) {
            // null is passed as the old value because nothing has been assigned to this field yet.
            this.m_context = checkProperty(PROPERTY_CONTEXT, null, (PDORef<CONTEXT>) context);
        }
        Object refundAmountGross = args.remove(PROPERTY_REFUNDAMOUNTGROSS);
        if (refundAmountGross != null) {
            this.m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, null, (Money) refundAmountGross);
        }
        Object refundAmountNet = args.remove(PROPERTY_REFUNDAMOUNTNET);
        if (refundAmountNet != null) {
            this.m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, null, (Money) refundAmountNet);
        }
        Object salesAmountGross = args.remove(PROPERTY_SALESAMOUNTGROSS);
        if (salesAmountGross != null) {
            this.m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, null, (Money) salesAmountGross);
        }
        Object salesAmountNet = args.remove(PROPERTY_SALESAMOUNTNET);
        if (salesAmountNet != null) {
            this.m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, null, (Money) salesAmountNet);
        }
        Object salesTotalGross = args.remove(PROPERTY_SALESTOTALGROSS);
        if (salesTotalGross != null) {
            this.m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, null, (Money) salesTotalGross);
        }
        Object salesTotalNet = args.remove(PROPERTY_SALESTOTALNET);
        if (salesTotalNet != null) {
            this.m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, null, (Money) salesTotalNet);
        }
    }

    /**
     * Any subclass instance passes the instanceof test below, and the field-by-field check then
     * runs in strict mode.
     */
    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj == null || !(obj instanceof SalesReportSalesAmountsInContext)) {
            return false;
        }
        return attributesEquals((SalesReportSalesAmountsInContext<?>) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj == null || !(obj instanceof SalesReportSalesAmountsInContext)) {
            return false;
        }
        return attributesEquals((SalesReportSalesAmountsInContext<?>) obj, false);
    }

    /**
     * Fields are checked in declaration order and the first mismatch returns false, so the base
     * class comparison runs only when all seven fields match under the chosen mode.
     */
    protected boolean attributesEquals(SalesReportSalesAmountsInContext<?> obj, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_context, obj.m_context, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_refundAmountGross, obj.m_refundAmountGross, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_refundAmountNet, obj.m_refundAmountNet, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_salesAmountGross, obj.m_salesAmountGross, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_salesAmountNet, obj.m_salesAmountNet, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_salesTotalGross, obj.m_salesTotalGross, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_salesTotalNet, obj.m_salesTotalNet, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }
    
    /**
     * If checkImmutable throws, the field is left untouched. The new value is stored only through
     * the lambda, and only when checkAndSetChangedValue calls it; every setter below follows this
     * same pattern.
     */
    public void setContext(PDORef<CONTEXT> context) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_CONTEXT,
            this.m_context,
            context,
            property -> this.m_context = property);
    }
    
    public PDORef<CONTEXT> getContext() {
        return this.m_context;
    }
    
    public void setRefundAmountGross(Money refundAmountGross) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_REFUNDAMOUNTGROSS,
            this.m_refundAmountGross,
            refundAmountGross,
            property -> this.m_refundAmountGross = property);
    }
    
    public Money getRefundAmountGross() {
        return this.m_refundAmountGross;
    }
    
    public void setRefundAmountNet(Money refundAmountNet) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_REFUNDAMOUNTNET,
            this.m_refundAmountNet,
            refundAmountNet,
            property -> this.m_refundAmountNet = property);
    }
    
    public Money getRefundAmountNet() {
        return this.m_refundAmountNet;
    }
    
    public void setSalesAmountGross(Money salesAmountGross) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_SALESAMOUNTGROSS,
            this.m_salesAmountGross,
            salesAmountGross,
            property -> this.m_salesAmountGross = property);
    }
    
    public Money getSalesAmountGross() {
        return this.m_salesAmountGross;
    }
    
    public void setSalesAmountNet(Money salesAmountNet) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_SALESAMOUNTNET,
            this.m_salesAmountNet,
            salesAmountNet,
            property -> this.m_salesAmountNet = property);
    }
    
    public Money getSalesAmountNet() {
        return this.m_salesAmountNet;
    }
    
    public void setSalesTotalGross(Money salesTotalGross) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_SALESTOTALGROSS,
            this.m_salesTotalGross,
            salesTotalGross,
            property -> this.m_salesTotalGross = property);
    }
    
    public Money getSalesTotalGross() {
        return this.m_salesTotalGross;
    }
    
    public void setSalesTotalNet(Money salesTotalNet) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_SALESTOTALNET,
            this.m_salesTotalNet,
            salesTotalNet,
            property -> this.m_salesTotalNet = property);
    }
    
    public Money getSalesTotalNet() {
        return this.m_salesTotalNet;
    }
    
    /**
     * Null fields are left out rather than written as null. Example: with only context and
     * salesAmountNet set, this writes context, then salesAmountNet, then whatever the base class
     * adds.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        if (m_context != null) {
            api.serializeValue(PROPERTY_CONTEXT, m_context);
        }
        if (m_refundAmountGross != null) {
            api.serializeValue(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross);
        }
        if (m_refundAmountNet != null) {
            api.serializeValue(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet);
        }
        if (m_salesAmountGross != null) {
            api.serializeValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross);
        }
        if (m_salesAmountNet != null) {
            api.serializeValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet);
        }
        if (m_salesTotalGross != null) {
            api.serializeValue(PROPERTY_SALESTOTALGROSS, m_salesTotalGross);
        }
        if (m_salesTotalNet != null) {
            api.serializeValue(PROPERTY_SALESTOTALNET, m_salesTotalNet);
        }

        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.reports.sales.SalesReportSalesAmountsInContext");
        serializeToNFON(api);
    }
}
