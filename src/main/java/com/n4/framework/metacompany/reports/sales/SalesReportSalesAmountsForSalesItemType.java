/*
 * Holds the gross and net sales amounts reported for one sales item type. It can be created empty,
 * from values, from a property map, or as a clone. The constructors store only non-null values,
 * and setters pass through checkImmutable and checkAndSetChangedValue from SimpleDataObject.
 * strictEquals and looseEquals differ only in the flag they give attributesEquals, which compares
 * the fields and then the parent. toNFON tags the output with its type and calls serializeToNFON
 * for the non-null fields followed by the parent's.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesReportSalesAmountsForSalesItemType
    extends SimpleDataObject
implements SupportsNFON
{
    /**
     * One key per field, used consistently for map input, change tracking and serialized output.
     */
    protected static final String PROPERTY_SALESAMOUNTGROSS = "salesAmountGross";
    protected static final String PROPERTY_SALESAMOUNTNET = "salesAmountNet";
    protected static final String PROPERTY_SALESITEMTYPE = "salesItemType";
    
    private static final long serialVersionUID = 20180221195906540L;
    
    /**
     * Left null until set; a null amount is treated as absent by both serialization and the value
     * constructor.
     */
    @NFON_READ
    private com.n4.framework.model.common.Money m_salesAmountGross;
    
    @NFON_READ
    private com.n4.framework.model.common.Money m_salesAmountNet;
    
    @NFON_READ
    private SalesItemType m_salesItemType;
    
    public SalesReportSalesAmountsForSalesItemType()
    {
        super();
    }
    
    public SalesReportSalesAmountsForSalesItemType(
    com.n4.framework.model.common.Money salesAmountGross,
    com.n4.framework.model.common.Money salesAmountNet,
    SalesItemType salesItemType)
    {
        // Each argument is stored only when non-null, and through checkProperty, whose return
        // value becomes the field; a call with all three null yields the same state as the
        // no-argument constructor.
        super();
        if (salesAmountGross != null)
            m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross);
        if (salesAmountNet != null)
            m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet);
        if (salesItemType != null)
            m_salesItemType = checkProperty(PROPERTY_SALESITEMTYPE, m_salesItemType, salesItemType);
    }
    
    /**
     * Field references are copied as they are, so the original and the clone point to the same
     * amount and item type objects.
     */
    protected SalesReportSalesAmountsForSalesItemType(SalesReportSalesAmountsForSalesItemType original, int cloneMode)
    {
        super(original, cloneMode);
        m_salesAmountGross = original.m_salesAmountGross;
        m_salesAmountNet = original.m_salesAmountNet;
        m_salesItemType = original.m_salesItemType;
    }
    
    @Override
    protected N4Object _createClone(int cloneMode)
    {
        // Overrides the parent's factory so clones are created through the copy constructor and
        // keep this runtime type.
        return new SalesReportSalesAmountsForSalesItemType(this, cloneMode);
    }
    
    public SalesReportSalesAmountsForSalesItemType(Map<String, Object> props)
    {
        // The emptiness check follows the parent's constructor, which sees the map first; an empty
        // map sets no field here.
        super(props);
        if (props.isEmpty())
            return;
        
        // Removing rather than reading consumes each entry from the caller's map; a wrongly typed
        // value throws ClassCastException at the cast.
        Object newString = props.remove(PROPERTY_SALESAMOUNTGROSS);
        if (newString != null)
            m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, null, (com.n4.framework.model.common.Money)newString);
        
        Object newString0 = props.remove(PROPERTY_SALESAMOUNTNET);
        if (newString0 != null)
            m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, null, (com.n4.framework.model.common.Money)newString0);
        
        Object newString1 = props.remove(PROPERTY_SALESITEMTYPE);
        if (newString1 != null)
            m_salesItemType = checkProperty(PROPERTY_SALESITEMTYPE, null, (SalesItemType)newString1);
    }
    
    /**
     * Identity returns true immediately; a null or unrelated object returns false without any
     * field comparison.
     */
    public boolean strictEquals(Object anObject)
    {
        if (this == anObject)
            return true;
        if ((anObject == null) || !(anObject instanceof SalesReportSalesAmountsForSalesItemType))
            return false;
        else
            return attributesEquals((SalesReportSalesAmountsForSalesItemType)anObject, true);
    }
    
    public boolean looseEquals(Object anObject)
    {
        if (this == anObject)
            return true;
        if ((anObject == null) || !(anObject instanceof SalesReportSalesAmountsForSalesItemType))
            return false;
        else
            return attributesEquals((SalesReportSalesAmountsForSalesItemType)anObject, false);
    }
    
    /**
     * Compares gross, then net, then item type, stopping at the first difference; the parent's
     * attributes are compared last with the same strict flag.
     */
    protected boolean attributesEquals(SalesReportSalesAmountsForSalesItemType original, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_salesAmountGross, original.m_salesAmountGross, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesAmountNet, original.m_salesAmountNet, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesItemType, original.m_salesItemType, strict))
            return false;
        
        return super.attributesEquals(original, strict);
    }
    
    public void setSalesAmountGross(com.n4.framework.model.common.Money salesAmountGross)
    {
        // The mutability check precedes change tracking, so a refused update never reaches the
        // field.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross, value -> this.m_salesAmountGross = value);
    }
    
    public com.n4.framework.model.common.Money getSalesAmountGross()
    {
        return m_salesAmountGross;
    }
    
    public void setSalesAmountNet(com.n4.framework.model.common.Money salesAmountNet)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet, value -> this.m_salesAmountNet = value);
    }
    
    public com.n4.framework.model.common.Money getSalesAmountNet()
    {
        return m_salesAmountNet;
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
    
    protected void serializeToNFON(NFONSerializerAPI serializer)
    throws IOException
    {
        // Each field is copied to a local once so the null test and the written value match; null
        // amounts are omitted, and the parent's properties follow these.
        com.n4.framework.model.common.Money lSalesAmountGross = m_salesAmountGross;
        if (lSalesAmountGross != null)
            serializer.serializeValue(PROPERTY_SALESAMOUNTGROSS, lSalesAmountGross);
        com.n4.framework.model.common.Money lSalesAmountNet = m_salesAmountNet;
        if (lSalesAmountNet != null)
            serializer.serializeValue(PROPERTY_SALESAMOUNTNET, lSalesAmountNet);
        SalesItemType lSalesItemType = m_salesItemType;
        if (lSalesItemType != null)
            serializer.serializeValue(PROPERTY_SALESITEMTYPE, lSalesItemType);
        
        super.serializeToNFON(serializer);
    }
    
    /**
     * The type tag always precedes the fields, so a reader learns the concrete type before reading
     * any property.
     */
    public void toNFON(NFONSerializerAPI serializer)
    throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.reports.sales.SalesReportSalesAmountsForSalesItemType");
        serializeToNFON(serializer);
    }
}
