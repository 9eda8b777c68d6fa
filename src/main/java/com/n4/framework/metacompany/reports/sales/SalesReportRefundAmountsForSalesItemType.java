/*
 * Holds the gross and net refund amounts reported for one sales item type. It is built empty, from
 * three values, from a property map, or as a clone, and it follows the same property protocol as
 * its parent SimpleDataObject. Setters gate every write through checkImmutable and
 * checkAndSetChangedValue. Equality in strict or loose mode runs through attributesEquals, field
 * by field and then the parent. Output starts in toNFON with the "@type" tag, then serializeToNFON
 * writes the non-null refund fields and hands over to the parent.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesReportRefundAmountsForSalesItemType
    extends SimpleDataObject
implements SupportsNFON
{
    /**
     * These property names key the map constructor, the setters' change tracking and the
     * serialized output alike.
     */
    protected static final String PROPERTY_REFUNDAMOUNTGROSS = "refundAmountGross";
    protected static final String PROPERTY_REFUNDAMOUNTNET = "refundAmountNet";
    protected static final String PROPERTY_SALESITEMTYPE = "salesItemType";
    
    private static final long serialVersionUID = 20180323113725112L;
    
    /**
     * Each field is null until assigned; null means absent here, since null values are neither
     * checked in the constructors nor serialized.
     */
    @NFON_READ
    private com.n4.framework.model.common.Money m_refundAmountGross;
    
    @NFON_READ
    private com.n4.framework.model.common.Money m_refundAmountNet;
    
    @NFON_READ
    private SalesItemType m_salesItemType;
    
    public SalesReportRefundAmountsForSalesItemType()
    {
        super();
    }
    
    public SalesReportRefundAmountsForSalesItemType(
    com.n4.framework.model.common.Money refundAmountGross,
    com.n4.framework.model.common.Money refundAmountNet,
    SalesItemType salesItemType)
    {
        super();
        // Only non-null arguments reach checkProperty, so passing null for, say, refundAmountNet
        // leaves that field null while the other two are still set.
        if (refundAmountGross != null)
            m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross);
        if (refundAmountNet != null)
            m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet);
        if (salesItemType != null)
            m_salesItemType = checkProperty(PROPERTY_SALESITEMTYPE, m_salesItemType, salesItemType);
    }
    
    /**
     * This is a shallow copy: the clone holds the very same Money and SalesItemType objects as the
     * original.
     */
    protected SalesReportRefundAmountsForSalesItemType(SalesReportRefundAmountsForSalesItemType original, int cloneMode)
    {
        super(original, cloneMode);
        m_refundAmountGross = original.m_refundAmountGross;
        m_refundAmountNet = original.m_refundAmountNet;
        m_salesItemType = original.m_salesItemType;
    }
    
    @Override
    protected N4Object _createClone(int cloneMode)
    {
        // Called by the parent's clone machinery; returning this type keeps the clone's runtime
        // class and fields intact.
        return new SalesReportRefundAmountsForSalesItemType(this, cloneMode);
    }
    
    public SalesReportRefundAmountsForSalesItemType(Map<String, Object> props)
    {
        // The map is handed to the parent before the local keys are read; an empty map after that
        // step skips all field handling.
        super(props);
        if (props.isEmpty())
            return;
        
        // Each remove consumes its entry from the caller's map; a value of the wrong type fails
        // with ClassCastException at the cast, and a missing key leaves the field null.
        Object newString = props.remove(PROPERTY_REFUNDAMOUNTGROSS);
        if (newString != null)
            m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, null, (com.n4.framework.model.common.Money)newString);
        
        Object newString0 = props.remove(PROPERTY_REFUNDAMOUNTNET);
        if (newString0 != null)
            m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, null, (com.n4.framework.model.common.Money)newString0);
        
        Object newString1 = props.remove(PROPERTY_SALESITEMTYPE);
        if (newString1 != null)
            m_salesItemType = checkProperty(PROPERTY_SALESITEMTYPE, null, (SalesItemType)newString1);
    }
    
    /**
     * Identity short-circuits to true; otherwise the argument must be this type or a subclass
     * before the field-by-field comparison runs.
     */
    public boolean strictEquals(Object anObject)
    {
        if (this == anObject)
            return true;
        if ((anObject == null) || !(anObject instanceof SalesReportRefundAmountsForSalesItemType))
            return false;
        else
            return attributesEquals((SalesReportRefundAmountsForSalesItemType)anObject, true);
    }
    
    public boolean looseEquals(Object anObject)
    {
        if (this == anObject)
            return true;
        if ((anObject == null) || !(anObject instanceof SalesReportRefundAmountsForSalesItemType))
            return false;
        else
            return attributesEquals((SalesReportRefundAmountsForSalesItemType)anObject, false);
    }
    
    /**
     * Short-circuits on the first unequal field in the order gross, net, item type; only when all
     * three match does the parent compare its own attributes with the same strict flag.
     */
    protected boolean attributesEquals(SalesReportRefundAmountsForSalesItemType original, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_refundAmountGross, original.m_refundAmountGross, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_refundAmountNet, original.m_refundAmountNet, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesItemType, original.m_salesItemType, strict))
            return false;
        
        return super.attributesEquals(original, strict);
    }
    
    public void setRefundAmountGross(com.n4.framework.model.common.Money refundAmountGross)
    {
        // A blocked write is caught here, before the old and new values are handed to change
        // tracking.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross, value -> this.m_refundAmountGross = value);
    }
    
    public com.n4.framework.model.common.Money getRefundAmountGross()
    {
        return m_refundAmountGross;
    }
    
    public void setRefundAmountNet(com.n4.framework.model.common.Money refundAmountNet)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet, value -> this.m_refundAmountNet = value);
    }
    
    public com.n4.framework.model.common.Money getRefundAmountNet()
    {
        return m_refundAmountNet;
    }
    
    public void setSalesItemType(SalesItemType salesItemType)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESITEMTYPE, m_salesItemType, salesItemType, value -> this.m_salesItemType = value);
    }
    
    public SalesItemType getSalesItemType()
    {
        return m_salesItemType;
    }
    
    /**
     * Reading each field once into a local means the null test and the written value always agree;
     * absent amounts produce no entry, and the parent's properties follow these.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer)
    throws IOException
    {
        com.n4.framework.model.common.Money lRefundAmountGross = m_refundAmountGross;
        if (lRefundAmountGross != null)
            serializer.serializeValue(PROPERTY_REFUNDAMOUNTGROSS, lRefundAmountGross);
        com.n4.framework.model.common.Money lRefundAmountNet = m_refundAmountNet;
        if (lRefundAmountNet != null)
            serializer.serializeValue(PROPERTY_REFUNDAMOUNTNET, lRefundAmountNet);
        SalesItemType lSalesItemType = m_salesItemType;
        if (lSalesItemType != null)
            serializer.serializeValue(PROPERTY_SALESITEMTYPE, lSalesItemType);
        
        super.serializeToNFON(serializer);
    }
    
    /**
     * Writes the type name ahead of the fields so the serialized form identifies this class before
     * its properties.
     */
    public void toNFON(NFONSerializerAPI serializer)
    throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.reports.sales.SalesReportRefundAmountsForSalesItemType");
        serializeToNFON(serializer);
    }
}
