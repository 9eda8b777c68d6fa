/*
 * Holds the money figures for a single tax: a reference to the tax, the tax amount and the taxed
 * amount. Values come from the positional constructor, a property map or the setters. Nulls are
 * skipped everywhere, and the setters run the base class's immutability check before the
 * change-tracking write. Copies share field references with their source, and equality compares
 * the three fields in order and then the base class. NFON output writes a type tag, the non-null
 * fields, then the base class's properties. SalesReportTaxAmountsAndUnitsPerTax builds on it by
 * adding a units field.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesReportTaxAmountsPerTax extends SimpleDataObject implements SupportsNFON {

    protected static final String PROPERTY_TAX = "tax";
    protected static final String PROPERTY_TAXAMOUNT = "taxAmount";
    protected static final String PROPERTY_TAXEDAMOUNT = "taxedAmount";
    private static final long serialVersionUID = 20180221195906547L;
    @NFON_READ
    private PDORef<Tax> m_tax;
    @NFON_READ
    private Money m_taxAmount;
    @NFON_READ
    private Money m_taxedAmount;
    
    public SalesReportTaxAmountsPerTax() {
    }
    
    /**
     * Null arguments are skipped. Each non-null value is stored as checkProperty returns it, with
     * the still-null field passed as the old value.
     */
    public SalesReportTaxAmountsPerTax(PDORef<Tax> tax, Money taxAmount, Money taxedAmount) {
        super();
        if (tax != null) {
            this.m_tax = checkProperty("tax", this.m_tax, tax);
        }
        if (taxAmount != null) {
            this.m_taxAmount = checkProperty("taxAmount", this.m_taxAmount, taxAmount);
        }
        if (taxedAmount != null) {
            this.m_taxedAmount = checkProperty("taxedAmount", this.m_taxedAmount, taxedAmount);
        }
    }
    
    /**
     * Shallow copy: the tax reference and both Money values are the same objects as in the source.
     */
    protected SalesReportTaxAmountsPerTax(SalesReportTaxAmountsPerTax source, int mode) {
        super(source, mode);
        this.m_tax = source.m_tax;
        this.m_taxAmount = source.m_taxAmount;
        this.m_taxedAmount = source.m_taxedAmount;
    }

    /**
     * A subclass that does not override this gets clones of this class rather than of itself;
     * SalesReportTaxAmountsAndUnitsPerTax overrides it.
     */
    @Override
    @SuppressWarnings("rawtypes")
    protected N4Object _createClone(int mode) {
        return new SalesReportTaxAmountsPerTax(this, mode);
    }
    
    /**
     * Known keys are removed from the caller's map. A subclass constructor that runs after this
     * one therefore sees only the keys not consumed here, and its empty-map check reflects these
     * removals. A wrong value type throws ClassCastException.
     */
    public SalesReportTaxAmountsPerTax(Map<String, Object> args) {
        super(args);
        
        if (args.isEmpty()) {
            return;
        }
        
        Object tax = args.remove(PROPERTY_TAX);
        if (tax != null) {
            this.m_tax = checkProperty(PROPERTY_TAX, null, (PDORef<Tax>) tax);
        }
        Object taxAmount = args.remove(PROPERTY_TAXAMOUNT);
        if (taxAmount != null) {
            this.m_taxAmount = checkProperty(PROPERTY_TAXAMOUNT, null, (Money) taxAmount);
        }
        Object taxedAmount = args.remove(PROPERTY_TAXEDAMOUNT);
        if (taxedAmount != null) {
            this.m_taxedAmount = checkProperty(PROPERTY_TAXEDAMOUNT, null, (Money) taxedAmount);
        }
    }

    /**
     * An instance of SalesReportTaxAmountsAndUnitsPerTax also passes this instanceof test, and the
     * comparison then covers only the fields declared here and in the base class.
     */
    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj == null || !(obj instanceof SalesReportTaxAmountsPerTax)) {
            return false;
        }
        return attributesEquals((SalesReportTaxAmountsPerTax) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj == null || !(obj instanceof SalesReportTaxAmountsPerTax)) {
            return false;
        }
        return attributesEquals((SalesReportTaxAmountsPerTax) obj, false);
    }

    /**
     * Returns false at the first of tax, tax amount and taxed amount that differs; the base class
     * is consulted only when all three match.
     */
    protected boolean attributesEquals(SalesReportTaxAmountsPerTax obj, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_tax, obj.m_tax, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_taxAmount, obj.m_taxAmount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_taxedAmount, obj.m_taxedAmount, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }
    
    /**
     * If checkImmutable throws, the field stays as it was. The new value is stored only through
     * the lambda handed to checkAndSetChangedValue, and the other two setters work the same way.
     */
    public void setTax(PDORef<Tax> tax) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_TAX,
            this.m_tax,
            tax,
            property -> this.m_tax = property);
    }
    
    public PDORef<Tax> getTax() {
        return this.m_tax;
    }
    
    public void setTaxAmount(Money taxAmount) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_TAXAMOUNT,
            this.m_taxAmount,
            taxAmount,
            property -> this.m_taxAmount = property);
    }
    
    public Money getTaxAmount() {
        return this.m_taxAmount;
    }
    
    public void setTaxedAmount(Money taxedAmount) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_TAXEDAMOUNT,
            this.m_taxedAmount,
            taxedAmount,
            property -> this.m_taxedAmount = property);
    }
    
    public Money getTaxedAmount() {
        return this.m_taxedAmount;
    }

    /**
     * Example: with tax and taxedAmount set and taxAmount null, the output holds tax, then
     * taxedAmount, then the base class's properties, with no taxAmount entry at all.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        if (m_tax != null) {
            api.serializeValue(PROPERTY_TAX, m_tax);
        }
        if (m_taxAmount != null) {
            api.serializeValue(PROPERTY_TAXAMOUNT, m_taxAmount);
        }
        if (m_taxedAmount != null) {
            api.serializeValue(PROPERTY_TAXEDAMOUNT, m_taxedAmount);
        }

        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.reports.sales.SalesReportTaxAmountsPerTax");
        serializeToNFON(api);
    }
}
