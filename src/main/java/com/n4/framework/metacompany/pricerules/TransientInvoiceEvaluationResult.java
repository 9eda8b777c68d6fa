/*
 * Groups the figures of an invoice evaluation: a total and a paid amount as Money, a primary and a
 * loyalty Discount, and seven lists of sales voucher adjustments, coupon and reward references,
 * earned rewards, per-line-item earned amounts, loyalty program adjustments and order billing
 * info. Every constructor except the cloning one leaves all seven lists non-null, while the Money
 * and Discount fields stay null until given. The map constructor reads the same PROPERTY_ keys
 * that serializeToNFON writes. The clone methods route through _createClone into the copying
 * constructor, which clones lists and discounts by mode but shares Money values.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.LoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.OrderBillingInfo;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class TransientInvoiceEvaluationResult implements N4Cloneable, SupportsNFON, Serializable
{
    /**
     * Each constant is the key for one property in both the init map and the NFON output; their
     * alphabetical order here is also the order in which serializeToNFON writes them.
     */
    protected static final String PROPERTY_APPLICABLESALESVOUCHERS = "applicableSalesVouchers";
    protected static final String PROPERTY_APPLIEDCOUPONS = "appliedCoupons";
    protected static final String PROPERTY_APPLIEDREWARDS = "appliedRewards";
    protected static final String PROPERTY_EARNEDREWARDS = "earnedRewards";
    protected static final String PROPERTY_LINEITEMINVOICINGDATA = "lineItemInvoicingData";
    protected static final String PROPERTY_LOYALTYDISCOUNT = "loyaltyDiscount";
    protected static final String PROPERTY_LOYALTYPROGRAMADJUSTMENTS = "loyaltyProgramAdjustments";
    protected static final String PROPERTY_ORDERBILLINGINFO = "orderBillingInfo";
    protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";
    protected static final String PROPERTY_PRIMARYDISCOUNT = "primaryDiscount";
    protected static final String PROPERTY_TOTALGROSSAMOUNT = "totalGrossAmount";
    /**
     * Java serialization checks this number, so a stream written with a different value is
     * rejected when read.
     */
    private static final long serialVersionUID = 20191209191323219L;
    /**
     * Declared first but written last, because the output follows key order rather than field
     * order.
     */
    @NFON_READ
    private Money m_totalGrossAmount;
    @NFON_READ
    private DataList<SalesVoucherAdjustment> m_applicableSalesVouchers;
    /**
     * Holds references to referenceable data objects rather than the objects themselves, as
     * m_appliedRewards does too.
     */
    @NFON_READ
    private DataList<DORef<? extends ReferenceableDataObject>> m_appliedCoupons;
    @NFON_READ
    private DataList<DORef<? extends ReferenceableDataObject>> m_appliedRewards;
    @NFON_READ
    private DataList<PromotionReward> m_earnedRewards;
    @NFON_READ
    private DataList<EarnedLineItemAmount> m_lineItemInvoicingData;
    @NFON_READ
    private Discount m_loyaltyDiscount;
    @NFON_READ
    private DataList<LoyaltyProgramAdjustment> m_loyaltyProgramAdjustments;
    @NFON_READ
    private DataList<OrderBillingInfo> m_orderBillingInfo;
    @NFON_READ
    private Money m_paidAmount;
    @NFON_READ
    private Discount m_primaryDiscount;

    /**
     * Creates only the seven lists; the two Money and two Discount fields have no default and stay
     * null.
     */
    private final void _setupPropertyDefaults()
    {
        m_applicableSalesVouchers = new DataList<SalesVoucherAdjustment>();
        m_appliedCoupons = new DataList<DORef<? extends ReferenceableDataObject>>();
        m_appliedRewards = new DataList<DORef<? extends ReferenceableDataObject>>();
        m_earnedRewards = new DataList<PromotionReward>();
        m_lineItemInvoicingData = new DataList<EarnedLineItemAmount>();
        m_loyaltyProgramAdjustments = new DataList<LoyaltyProgramAdjustment>();
        m_orderBillingInfo = new DataList<OrderBillingInfo>();
    }

    public TransientInvoiceEvaluationResult()
    {
        _setupPropertyDefaults();
    }

    /**
     * Adds the given entries to the freshly made list with pushAll instead of keeping the caller's
     * list, whereas setLineItemInvoicingData stores the list passed in. A null list leaves the
     * field empty, and a null amount leaves the total null.
     */
    public TransientInvoiceEvaluationResult(DataList<EarnedLineItemAmount> lineItemInvoicingData, Money totalGrossAmount)
    {
        _setupPropertyDefaults();
        if (lineItemInvoicingData != null)
        {
            this.m_lineItemInvoicingData.pushAll(lineItemInvoicingData);
        }
        if (totalGrossAmount != null)
        {
            this.m_totalGrossAmount = totalGrossAmount;
        }
    }

    /**
     * Same as the two-argument form with no line items, so the line-item list stays empty.
     */
    public TransientInvoiceEvaluationResult(Money totalGrossAmount)
    {
        _setupPropertyDefaults();
        if (totalGrossAmount != null)
        {
            this.m_totalGrossAmount = totalGrossAmount;
        }
    }

    /**
     * Lists and both discounts go through N4Object.cloneCopy with the mode, but paidAmount and
     * totalGrossAmount are copied as references, so clone and source share those Money objects.
     * Defaults are not set up here; each field comes from other.
     */
    protected TransientInvoiceEvaluationResult(TransientInvoiceEvaluationResult other, int cloneMode)
    {
        this.m_applicableSalesVouchers = N4Object.cloneCopy(other.m_applicableSalesVouchers, cloneMode);
        this.m_appliedCoupons = N4Object.cloneCopy(other.m_appliedCoupons, cloneMode);
        this.m_appliedRewards = N4Object.cloneCopy(other.m_appliedRewards, cloneMode);
        this.m_earnedRewards = N4Object.cloneCopy(other.m_earnedRewards, cloneMode);
        this.m_lineItemInvoicingData = N4Object.cloneCopy(other.m_lineItemInvoicingData, cloneMode);
        this.m_loyaltyDiscount = N4Object.cloneCopy(other.m_loyaltyDiscount, cloneMode);
        this.m_loyaltyProgramAdjustments = N4Object.cloneCopy(other.m_loyaltyProgramAdjustments, cloneMode);
        this.m_orderBillingInfo = N4Object.cloneCopy(other.m_orderBillingInfo, cloneMode);
        this.m_paidAmount = other.m_paidAmount;
        this.m_primaryDiscount = N4Object.cloneCopy(other.m_primaryDiscount, cloneMode);
        this.m_totalGrossAmount = other.m_totalGrossAmount;
    }

    @SuppressWarnings("unchecked")
    public TransientInvoiceEvaluationResult(Map<String, Object> initMap)
    {
        // Consumed keys are removed from the caller's map, leaving only entries this class does
        // not know. For example, {"paidAmount": m, "note": s} leaves {"note": s}. paidAmount
        // becomes m, all seven lists are empty, and both discounts and the total stay null, the
        // same state an empty map gives.
        if (initMap.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        Object valApplicableSalesVouchers = initMap.remove(PROPERTY_APPLICABLESALESVOUCHERS);
        // Absent or null list values fall back to an empty list, so these fields end up non-null.
        // A present value that is not a DataList throws ClassCastException, and element types go
        // unchecked.
        m_applicableSalesVouchers = valApplicableSalesVouchers != null ? (DataList<SalesVoucherAdjustment>) valApplicableSalesVouchers : new DataList<SalesVoucherAdjustment>();
        Object valAppliedCoupons = initMap.remove(PROPERTY_APPLIEDCOUPONS);
        m_appliedCoupons = valAppliedCoupons != null ? (DataList<DORef<? extends ReferenceableDataObject>>) valAppliedCoupons : new DataList<DORef<? extends ReferenceableDataObject>>();
        Object valAppliedRewards = initMap.remove(PROPERTY_APPLIEDREWARDS);
        m_appliedRewards = valAppliedRewards != null ? (DataList<DORef<? extends ReferenceableDataObject>>) valAppliedRewards : new DataList<DORef<? extends ReferenceableDataObject>>();
        Object valEarnedRewards = initMap.remove(PROPERTY_EARNEDREWARDS);
        m_earnedRewards = valEarnedRewards != null ? (DataList<PromotionReward>) valEarnedRewards : new DataList<PromotionReward>();
        Object valLineItemInvoicingData = initMap.remove(PROPERTY_LINEITEMINVOICINGDATA);
        m_lineItemInvoicingData = valLineItemInvoicingData != null ? (DataList<EarnedLineItemAmount>) valLineItemInvoicingData : new DataList<EarnedLineItemAmount>();
        Object valLoyaltyDiscount = initMap.remove(PROPERTY_LOYALTYDISCOUNT);
        // Discount and Money keys have no fallback: when absent, the field stays null.
        if (valLoyaltyDiscount != null)
        {
            m_loyaltyDiscount = (Discount)valLoyaltyDiscount;
        }
        Object valLoyaltyProgramAdjustments = initMap.remove(PROPERTY_LOYALTYPROGRAMADJUSTMENTS);
        m_loyaltyProgramAdjustments = valLoyaltyProgramAdjustments != null ? (DataList<LoyaltyProgramAdjustment>) valLoyaltyProgramAdjustments : new DataList<LoyaltyProgramAdjustment>();
        Object valOrderBillingInfo = initMap.remove(PROPERTY_ORDERBILLINGINFO);
        m_orderBillingInfo = valOrderBillingInfo != null ? (DataList<OrderBillingInfo>) valOrderBillingInfo : new DataList<OrderBillingInfo>();
        Object valPaidAmount = initMap.remove(PROPERTY_PAIDAMOUNT);
        if (valPaidAmount != null)
        {
            m_paidAmount = (Money)valPaidAmount;
        }
        Object valPrimaryDiscount = initMap.remove(PROPERTY_PRIMARYDISCOUNT);
        if (valPrimaryDiscount != null)
        {
            m_primaryDiscount = (Discount)valPrimaryDiscount;
        }
        Object valTotalGrossAmount = initMap.remove(PROPERTY_TOTALGROSSAMOUNT);
        if (valTotalGrossAmount != null)
        {
            m_totalGrossAmount = (Money)valTotalGrossAmount;
        }
    }

    /**
     * Like the other setters, this stores the list passed in, not a copy, and accepts null, which
     * makes serializeToNFON leave the key out.
     */
    public void setApplicableSalesVouchers(DataList<SalesVoucherAdjustment> value)
    {
        m_applicableSalesVouchers = value;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this result and anything
     * serialized from it later.
     */
    public DataList<SalesVoucherAdjustment> getApplicableSalesVouchers()
    {
        return m_applicableSalesVouchers;
    }

    public void setAppliedCoupons(DataList<DORef<? extends ReferenceableDataObject>> value)
    {
        m_appliedCoupons = value;
    }

    public DataList<DORef<? extends ReferenceableDataObject>> getAppliedCoupons()
    {
        return m_appliedCoupons;
    }

    public void setAppliedRewards(DataList<DORef<? extends ReferenceableDataObject>> value)
    {
        m_appliedRewards = value;
    }

    public DataList<DORef<? extends ReferenceableDataObject>> getAppliedRewards()
    {
        return m_appliedRewards;
    }

    public void setEarnedRewards(DataList<PromotionReward> value)
    {
        m_earnedRewards = value;
    }

    public DataList<PromotionReward> getEarnedRewards()
    {
        return m_earnedRewards;
    }

    /**
     * Unlike the two-argument constructor, which adds entries to its own list, this keeps the
     * caller's list.
     */
    public void setLineItemInvoicingData(DataList<EarnedLineItemAmount> value)
    {
        m_lineItemInvoicingData = value;
    }

    public DataList<EarnedLineItemAmount> getLineItemInvoicingData()
    {
        return m_lineItemInvoicingData;
    }

    public void setLoyaltyDiscount(Discount value)
    {
        m_loyaltyDiscount = value;
    }

    public Discount getLoyaltyDiscount()
    {
        return m_loyaltyDiscount;
    }

    public void setLoyaltyProgramAdjustments(DataList<LoyaltyProgramAdjustment> value)
    {
        m_loyaltyProgramAdjustments = value;
    }

    public DataList<LoyaltyProgramAdjustment> getLoyaltyProgramAdjustments()
    {
        return m_loyaltyProgramAdjustments;
    }

    public void setOrderBillingInfo(DataList<OrderBillingInfo> value)
    {
        m_orderBillingInfo = value;
    }

    public DataList<OrderBillingInfo> getOrderBillingInfo()
    {
        return m_orderBillingInfo;
    }

    /**
     * Nothing in this class relates paidAmount to totalGrossAmount or checks one against the
     * other.
     */
    public void setPaidAmount(Money value)
    {
        m_paidAmount = value;
    }

    public Money getPaidAmount()
    {
        return m_paidAmount;
    }

    public void setPrimaryDiscount(Discount value)
    {
        m_primaryDiscount = value;
    }

    public Discount getPrimaryDiscount()
    {
        return m_primaryDiscount;
    }

    public void setTotalGrossAmount(Money value)
    {
        m_totalGrossAmount = value;
    }

    public Money getTotalGrossAmount()
    {
        return m_totalGrossAmount;
    }

    // Clone modes: 4 = mutable clone, 2 = copy, 1 = full clone
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T createMutableClone()
    {
        // The caller picks CLONE_T by assignment; the unchecked cast turns a wrong choice into a
        // ClassCastException where the result is assigned.
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T copyObject()
    {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T cloneObject()
    {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
    }

    /**
     * Protected so that a subclass can return its own type from all three public clone methods.
     */
    protected Object _createClone(int cloneMode)
    {
        return new TransientInvoiceEvaluationResult(this, cloneMode);
    }

    /**
     * Null properties are omitted rather than written as null. If this output is turned back into
     * a map for the map constructor, a skipped list comes back empty, but a skipped Money or
     * Discount comes back null.
     */
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        DataList<SalesVoucherAdjustment> propertyApplicableSalesVouchers = m_applicableSalesVouchers;
        if (propertyApplicableSalesVouchers != null)
        {
            api.serializeValue(PROPERTY_APPLICABLESALESVOUCHERS, propertyApplicableSalesVouchers);
        }
        DataList<DORef<? extends ReferenceableDataObject>> propertyAppliedCoupons = m_appliedCoupons;
        if (propertyAppliedCoupons != null)
        {
            api.serializeValue(PROPERTY_APPLIEDCOUPONS, propertyAppliedCoupons);
        }
        DataList<DORef<? extends ReferenceableDataObject>> propertyAppliedRewards = m_appliedRewards;
        if (propertyAppliedRewards != null)
        {
            api.serializeValue(PROPERTY_APPLIEDREWARDS, propertyAppliedRewards);
        }
        DataList<PromotionReward> propertyEarnedRewards = m_earnedRewards;
        if (propertyEarnedRewards != null)
        {
            api.serializeValue(PROPERTY_EARNEDREWARDS, propertyEarnedRewards);
        }
        DataList<EarnedLineItemAmount> propertyLineItemInvoicingData = m_lineItemInvoicingData;
        if (propertyLineItemInvoicingData != null)
        {
            api.serializeValue(PROPERTY_LINEITEMINVOICINGDATA, propertyLineItemInvoicingData);
        }
        Discount propertyLoyaltyDiscount = m_loyaltyDiscount;
        if (propertyLoyaltyDiscount != null)
        {
            api.serializeValue(PROPERTY_LOYALTYDISCOUNT, propertyLoyaltyDiscount);
        }
        DataList<LoyaltyProgramAdjustment> propertyLoyaltyProgramAdjustments = m_loyaltyProgramAdjustments;
        if (propertyLoyaltyProgramAdjustments != null)
        {
            api.serializeValue(PROPERTY_LOYALTYPROGRAMADJUSTMENTS, propertyLoyaltyProgramAdjustments);
        }
        DataList<OrderBillingInfo> propertyOrderBillingInfo = m_orderBillingInfo;
        if (propertyOrderBillingInfo != null)
        {
            api.serializeValue(PROPERTY_ORDERBILLINGINFO, propertyOrderBillingInfo);
        }
        Money propertyPaidAmount = m_paidAmount;
        if (propertyPaidAmount != null)
        {
            api.serializeValue(PROPERTY_PAIDAMOUNT, propertyPaidAmount);
        }
        Discount propertyPrimaryDiscount = m_primaryDiscount;
        if (propertyPrimaryDiscount != null)
        {
            api.serializeValue(PROPERTY_PRIMARYDISCOUNT, propertyPrimaryDiscount);
        }
        Money propertyTotalGrossAmount = m_totalGrossAmount;
        if (propertyTotalGrossAmount != null)
        {
            api.serializeValue(PROPERTY_TOTALGROSSAMOUNT, propertyTotalGrossAmount);
        }
    }

    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // Writes the fixed type name before the properties, so a subclass that overrides only
        // serializeToNFON still reports this class's type name.
        api.serializeValue("@type", "n4.metacompany.pricerules.TransientInvoiceEvaluationResult");
        serializeToNFON(api);
    }
}
