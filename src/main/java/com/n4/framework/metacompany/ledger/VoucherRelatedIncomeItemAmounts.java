/*
 * Holds four Money values, the paid-by-voucher and remaining amounts in both gross and net form,
 * as a data object that can be built empty, from a property map or by cloning. The PROPERTY_
 * strings are both the map keys read by the map constructor and the names written by
 * serializeToNFON. Setters pass each change through checkImmutable and checkAndSetChangedValue.
 * Equality compares the four amounts before deferring to the base class.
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

public class VoucherRelatedIncomeItemAmounts extends SimpleDataObject implements SupportsNFON {
    protected static final String PROPERTY_PAIDBYVOUCHERGROSSAMOUNT="paidByVoucherGrossAmount";
    protected static final String PROPERTY_PAIDBYVOUCHERNETAMOUNT="paidByVoucherNetAmount";
    protected static final String PROPERTY_REMAININGGROSSAMOUNT="remainingGrossAmount";
    protected static final String PROPERTY_REMAININGNETAMOUNT="remainingNetAmount";

    /**
     * Changing this serialization version makes streams written under the old value unreadable.
     */
    private static final long serialVersionUID = 20190624170423280L;

    /**
     * All four amounts start null, because the no-argument constructor sets nothing.
     */
    @NFON_READ
    private Money m_paidByVoucherGrossAmount;
    @NFON_READ
    private Money m_paidByVoucherNetAmount;
    @NFON_READ
    private Money m_remainingGrossAmount;
    @NFON_READ
    private Money m_remainingNetAmount;

    public VoucherRelatedIncomeItemAmounts () {
        super();
    }

    /**
     * All four Money fields are assigned by reference and none goes through cloneCopy, so a clone
     * shares its Money objects with pOther.
     */
    protected VoucherRelatedIncomeItemAmounts (final VoucherRelatedIncomeItemAmounts pOther, final int pCloneMode) {
        super(pOther, pCloneMode);
        m_paidByVoucherGrossAmount = pOther.m_paidByVoucherGrossAmount;
        m_paidByVoucherNetAmount = pOther.m_paidByVoucherNetAmount;
        m_remainingGrossAmount = pOther.m_remainingGrossAmount;
        m_remainingNetAmount = pOther.m_remainingNetAmount;
    }

    @Override
    protected N4Object _createClone(final int pCloneMode) {
        // Cloning goes through the copy constructor so the four amounts come along with the
        // base-class state.
        return new VoucherRelatedIncomeItemAmounts(this, pCloneMode);
    }

    /**
     * Each key this constructor reads is removed from pMap, so the caller's map is changed. A
     * missing or null value leaves that amount null, and a value that is not Money throws
     * ClassCastException.
     */
    public VoucherRelatedIncomeItemAmounts (final Map<String, Object> pMap) {
        super(pMap);
        // An empty map, checked after super(pMap) has run, has nothing to read. Because no field
        // is final, returning early simply leaves all four amounts null.
        if (pMap.isEmpty()) {
            return;
        }

        Object obj;
        obj = pMap.remove(PROPERTY_PAIDBYVOUCHERGROSSAMOUNT);
        if (obj != null) {
            m_paidByVoucherGrossAmount = checkProperty(PROPERTY_PAIDBYVOUCHERGROSSAMOUNT, null, (Money)obj);
        }
        obj = pMap.remove(PROPERTY_PAIDBYVOUCHERNETAMOUNT);
        if (obj != null) {
            m_paidByVoucherNetAmount = checkProperty(PROPERTY_PAIDBYVOUCHERNETAMOUNT, null, (Money)obj);
        }
        obj = pMap.remove(PROPERTY_REMAININGGROSSAMOUNT);
        if (obj != null) {
            m_remainingGrossAmount = checkProperty(PROPERTY_REMAININGGROSSAMOUNT, null, (Money)obj);
        }
        obj = pMap.remove(PROPERTY_REMAININGNETAMOUNT);
        if (obj != null) {
            m_remainingNetAmount = checkProperty(PROPERTY_REMAININGNETAMOUNT, null, (Money)obj);
        }
    }

    @Override
    public boolean strictEquals(final Object pOther) {
        // Identity returns true at once, and null or any object that is not a
        // VoucherRelatedIncomeItemAmounts returns false. Otherwise the amounts are compared
        // strictly.
        if (this == pOther) {
            return true;
        }
        if (pOther == null || !(pOther instanceof VoucherRelatedIncomeItemAmounts)) {
            return false;
        }
        return attributesEquals((VoucherRelatedIncomeItemAmounts)pOther, true);
    }

    @Override
    public boolean looseEquals(final Object pOther) {
        // This is the loose counterpart of strictEquals, and CompareHelper decides what loose
        // means.
        if (this == pOther) {
            return true;
        }
        if (pOther == null || !(pOther instanceof VoucherRelatedIncomeItemAmounts)) {
            return false;
        }
        return attributesEquals((VoucherRelatedIncomeItemAmounts)pOther, false);
    }

    protected boolean attributesEquals(final VoucherRelatedIncomeItemAmounts pOther, final boolean pStrict) {
        // The first of the four amounts that differs returns false. The base-class attributes are
        // compared only after all four match, with pStrict passed through unchanged.
        if (!CompareHelper.strictOrLooseEquals(m_paidByVoucherGrossAmount, pOther.m_paidByVoucherGrossAmount, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_paidByVoucherNetAmount, pOther.m_paidByVoucherNetAmount, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_remainingGrossAmount, pOther.m_remainingGrossAmount, pStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_remainingNetAmount, pOther.m_remainingNetAmount, pStrict)) {
            return false;
        }
        return super.attributesEquals(pOther, pStrict);
    }

    public void setPaidByVoucherGrossAmount (final Money pValue) {
        // As in each setter here, checkImmutable runs first. The field is written only through the
        // lambda that is passed, with the old and new values, to checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PAIDBYVOUCHERGROSSAMOUNT, m_paidByVoucherGrossAmount, pValue,
                pNewValue -> m_paidByVoucherGrossAmount = pNewValue);
    }

    public Money getPaidByVoucherGrossAmount () {
        return m_paidByVoucherGrossAmount;
    }

    public void setPaidByVoucherNetAmount (final Money pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PAIDBYVOUCHERNETAMOUNT, m_paidByVoucherNetAmount, pValue,
                pNewValue -> m_paidByVoucherNetAmount = pNewValue);
    }

    public Money getPaidByVoucherNetAmount () {
        return m_paidByVoucherNetAmount;
    }

    public void setRemainingGrossAmount (final Money pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REMAININGGROSSAMOUNT, m_remainingGrossAmount, pValue,
                pNewValue -> m_remainingGrossAmount = pNewValue);
    }

    public Money getRemainingGrossAmount () {
        return m_remainingGrossAmount;
    }

    public void setRemainingNetAmount (final Money pValue) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REMAININGNETAMOUNT, m_remainingNetAmount, pValue,
                pNewValue -> m_remainingNetAmount = pNewValue);
    }

    public Money getRemainingNetAmount () {
        return m_remainingNetAmount;
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI pSerializer) throws IOException {
        // Only non-null amounts are written, so an object with all amounts null writes just the
        // base-class properties. A key that is left out reads back as null in the map constructor.
        if (m_paidByVoucherGrossAmount != null) {
            pSerializer.serializeValue(PROPERTY_PAIDBYVOUCHERGROSSAMOUNT, m_paidByVoucherGrossAmount);
        }
        if (m_paidByVoucherNetAmount != null) {
            pSerializer.serializeValue(PROPERTY_PAIDBYVOUCHERNETAMOUNT, m_paidByVoucherNetAmount);
        }
        if (m_remainingGrossAmount != null) {
            pSerializer.serializeValue(PROPERTY_REMAININGGROSSAMOUNT, m_remainingGrossAmount);
        }
        if (m_remainingNetAmount != null) {
            pSerializer.serializeValue(PROPERTY_REMAININGNETAMOUNT, m_remainingNetAmount);
        }
        super.serializeToNFON(pSerializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI pSerializer) throws IOException {
        // The @type marker goes out before every property.
        pSerializer.serializeValue("@type", "n4.metacompany.ledger.VoucherRelatedIncomeItemAmounts");
        serializeToNFON(pSerializer);
    }

}
