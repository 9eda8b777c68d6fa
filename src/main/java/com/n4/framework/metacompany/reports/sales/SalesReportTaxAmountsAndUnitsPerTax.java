/*
 * Extends the per-tax amounts with a count of taxed units, held as a quantity of unspecified unit
 * type. Each construction path lets the parent set up the tax reference and amounts first and then
 * handles the units. Equality and NFON output both check or write the units before deferring to
 * the parent. The units field follows the same rules as the parent's fields: nulls are skipped,
 * and the setter runs the immutability check and change tracking.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesReportTaxAmountsAndUnitsPerTax extends SalesReportTaxAmountsPerTax implements SupportsNFON {

    protected static final String PROPERTY_TAXEDUNITS = "taxedUnits";
    private static final long serialVersionUID = 20180221195906546L;
    @NFON_READ
    private Quantity<?> m_taxedUnits;
    
    public SalesReportTaxAmountsAndUnitsPerTax() {
    }
    
    /**
     * The tax reference and both amounts are handled by the parent constructor; a null taxedUnits
     * leaves the field null.
     */
    public SalesReportTaxAmountsAndUnitsPerTax(Quantity<?> taxedUnits, PDORef<Tax> tax, Money taxAmount, Money taxedAmount) {
        super(tax, taxAmount, taxedAmount);
        if (taxedUnits != null) {
            this.m_taxedUnits = checkProperty("taxedUnits", this.m_taxedUnits, taxedUnits);
        }
    }
    
    protected SalesReportTaxAmountsAndUnitsPerTax(SalesReportTaxAmountsAndUnitsPerTax source, int mode) {
        super(source, mode);
        this.m_taxedUnits = source.m_taxedUnits;
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected N4Object _createClone(int mode) {
        return new SalesReportTaxAmountsAndUnitsPerTax(this, mode);
    }

    /**
     * If the map is empty once the parent constructor returns, there is nothing left to read.
     * Otherwise taxedUnits is removed from the caller's map, and a value that is not a Quantity
     * throws ClassCastException.
     */
    public SalesReportTaxAmountsAndUnitsPerTax(Map<String, Object> args) {
        super(args);
        
        if (args.isEmpty()) {
            return;
        }
        
        Object taxedUnits = args.remove(PROPERTY_TAXEDUNITS);
        if (taxedUnits != null) {
            this.m_taxedUnits = checkProperty(PROPERTY_TAXEDUNITS, null, (Quantity<?>) taxedUnits);
        }
    }


    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj == null || !(obj instanceof SalesReportTaxAmountsAndUnitsPerTax)) {
            return false;
        }
        return attributesEquals((SalesReportTaxAmountsAndUnitsPerTax) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj == null || !(obj instanceof SalesReportTaxAmountsAndUnitsPerTax)) {
            return false;
        }
        return attributesEquals((SalesReportTaxAmountsAndUnitsPerTax) obj, false);
    }

    /**
     * Because the parameter type differs, this overloads rather than overrides the parent's
     * attributesEquals. The parent's strictEquals and looseEquals call the parent version, so when
     * the receiver is a plain SalesReportTaxAmountsPerTax, taxedUnits is never compared.
     */
    protected boolean attributesEquals(SalesReportTaxAmountsAndUnitsPerTax obj, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_taxedUnits, obj.m_taxedUnits, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }
    
    /**
     * If checkImmutable throws, nothing is written; the field changes only through the lambda
     * passed to checkAndSetChangedValue.
     */
    public void setTaxedUnits(Quantity<?> taxedUnits) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_TAXEDUNITS,
            this.m_taxedUnits,
            taxedUnits,
            property -> this.m_taxedUnits = property);
    }
    
    public Quantity<?> getTaxedUnits() {
        return this.m_taxedUnits;
    }
    
    /**
     * The units are written ahead of the tax reference and amounts that the parent adds.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        if (m_taxedUnits != null) {
            api.serializeValue(PROPERTY_TAXEDUNITS, m_taxedUnits);
        }

        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.reports.sales.SalesReportTaxAmountsAndUnitsPerTax");
        serializeToNFON(api);
    }
}
