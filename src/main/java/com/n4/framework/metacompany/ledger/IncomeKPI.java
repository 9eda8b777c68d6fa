/*
 * Holds a pair of Money totals, gross and net, as a simple data object that can be built from a
 * value map, cloned, compared strictly or loosely, and written out as NFON. The map constructor
 * takes its two keys out of the map. Both equality methods pass to attributesEquals, which checks
 * the two totals before handing off to the parent. toNFON writes a type tag, then serializeToNFON
 * writes the non-null totals and the parent's fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class IncomeKPI extends SimpleDataObject implements SupportsNFON{
    protected static final String PROPERTY_TOTALGROSSAMOUNT = "totalGrossAmount";
    protected static final String PROPERTY_TOTALNETAMOUNT = "totalNetAmount";
    private static final long serialVersionUID = 20170223154953661L;
    @NFON_READ
    private Money m_totalGrossAmount;
    @NFON_READ
    private Money m_totalNetAmount;

    public IncomeKPI() {
    }

    /**
     * The parent copies its own state first, then both totals are copied by reference, so the
     * clone shares the same Money objects as the prototype.
     */
    protected IncomeKPI(IncomeKPI prototype, int cloneMode) {
        super(prototype, cloneMode);
        m_totalGrossAmount = prototype.m_totalGrossAmount;
        m_totalNetAmount = prototype.m_totalNetAmount;
    }

    protected N4Object _createClone(int cloneMode) {
        return new IncomeKPI(this, cloneMode);
    }

    /**
     * Each recognised key is removed from the caller's map, so the keys left afterwards are the
     * ones this class did not use. A value of the wrong type fails the cast with
     * ClassCastException, and a missing or null value leaves the field null.
     */
    public IncomeKPI(Map<String, Object> values) {
        super(values);
        if (values.isEmpty()) {
            return;
        }

        Object valueTotalgrossamount = values.remove(PROPERTY_TOTALGROSSAMOUNT);
        if (valueTotalgrossamount != null) {
            m_totalGrossAmount = this.<Money>checkProperty(PROPERTY_TOTALGROSSAMOUNT, null, ((Money)valueTotalgrossamount));
        }

        Object valueTotalnetamount = values.remove(PROPERTY_TOTALNETAMOUNT);
        if (valueTotalnetamount != null) {
            m_totalNetAmount = this.<Money>checkProperty(PROPERTY_TOTALNETAMOUNT, null, ((Money)valueTotalnetamount));
        }
    }

    
    /**
     * instanceof also accepts subclasses of IncomeKPI, so the field comparison decides the result
     * for them too.
     */
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || !(other instanceof IncomeKPI)) {
            return false;
        }

        return attributesEquals((IncomeKPI)other , true);
    }
    
    public boolean looseEquals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || !(other instanceof IncomeKPI)) {
            return false;
        }

        return attributesEquals((IncomeKPI)other, false);
    }

    /**
     * Both totals must match under the chosen mode before the parent's attributes are compared,
     * and the first mismatch returns false.
     */
    protected boolean attributesEquals(IncomeKPI other, boolean isStrict) {
        if (!CompareHelper.<Money>strictOrLooseEquals(m_totalGrossAmount, other.m_totalGrossAmount, isStrict)) {
            return false;
        }
        if (!CompareHelper.<Money>strictOrLooseEquals(m_totalNetAmount, other.m_totalNetAmount, isStrict)) {
            return false;
        }
        return super.attributesEquals(other, isStrict);
    }

    
    public Money getTotalGrossAmount() {
        return m_totalGrossAmount;
    }

    
    public Money getTotalNetAmount() {
        return m_totalNetAmount;
    }

    /**
     * Null totals are left out rather than written as null, and the parent's fields come after
     * this class's fields.
     */
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        if (m_totalGrossAmount != null) {
            api.serializeValue(PROPERTY_TOTALGROSSAMOUNT, m_totalGrossAmount);
        }
        if (m_totalNetAmount != null) {
            api.serializeValue(PROPERTY_TOTALNETAMOUNT, m_totalNetAmount);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.ledger.IncomeKPI");
        serializeToNFON(api);
    }


}
