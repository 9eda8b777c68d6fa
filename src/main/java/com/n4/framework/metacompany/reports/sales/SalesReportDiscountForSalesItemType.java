/*
 * Holds the gross and net discount amounts reported for one sales item type as a data object. It
 * can be built empty, from three values, from a property map, or by cloning. Each setter calls
 * checkImmutable and then checkAndSetChangedValue, so whether a write goes through depends on
 * state kept in SimpleDataObject. strictEquals and looseEquals both delegate to attributesEquals,
 * which checks the three fields and then the parent. toNFON writes the "@type" tag, then
 * serializeToNFON emits each non-null field before the parent's properties.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesReportDiscountForSalesItemType
    extends SimpleDataObject
implements SupportsNFON
{
    /**
     * These keys are shared by the map constructor, the change-tracking setters and the NFON
     * output, so renaming one changes both the key read from maps and the key written by
     * serialization.
     */
    protected static final String PROPERTY_SALESDISCOUNTGROSS = "salesDiscountGross";
    protected static final String PROPERTY_SALESDISCOUNTNET = "salesDiscountNet";
    protected static final String PROPERTY_SALESITEMTYPE = "salesItemType";
    
    private static final long serialVersionUID = 20180221195906537L;
    
    /**
     * Marked for NFON reading; each field stays null until a constructor or setter assigns it.
     */
    @NFON_READ
    private com.n4.framework.model.common.Money m_salesDiscountGross;
    
    @NFON_READ
    private com.n4.framework.model.common.Money m_salesDiscountNet;
    
    @NFON_READ
    private SalesItemType m_salesItemType;
    
    public SalesReportDiscountForSalesItemType()
    {
        super();
    }
    
    public SalesReportDiscountForSalesItemType(
    com.n4.framework.model.common.Money salesDiscountGross,
    com.n4.framework.model.common.Money salesDiscountNet,
    SalesItemType salesItemType)
    {
        super();
        // Null arguments are skipped, so the field keeps its default null and checkProperty is
        // never called for it; a non-null value is stored as whatever checkProperty returns.
        if (salesDiscountGross != null)
            m_salesDiscountGross = checkProperty(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross, salesDiscountGross);
        if (salesDiscountNet != null)
            m_salesDiscountNet = checkProperty(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet, salesDiscountNet);
        if (salesItemType != null)
            m_salesItemType = checkProperty(PROPERTY_SALESITEMTYPE, m_salesItemType, salesItemType);
    }
    
    /**
     * Only references are copied, so the clone and the original share the same Money and
     * SalesItemType instances.
     */
    protected SalesReportDiscountForSalesItemType(SalesReportDiscountForSalesItemType original, int cloneMode)
    {
        super(original, cloneMode);
        m_salesDiscountGross = original.m_salesDiscountGross;
        m_salesDiscountNet = original.m_salesDiscountNet;
        m_salesItemType = original.m_salesItemType;
    }
    
    /**
     * Lets the parent's cloning logic produce this subclass, carrying all three fields through the
     * copy constructor.
     */
    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new SalesReportDiscountForSalesItemType(this, cloneMode);
    }
    
    /**
     * The parent constructor sees the map first, and the emptiness check runs after it, so if the
     * parent consumed every entry no field here is read.
     */
    public SalesReportDiscountForSalesItemType(Map<String, Object> props)
    {
        super(props);
        if (props.isEmpty())
            return;
        
        // remove takes the key out of the caller's map, so handled entries are gone after
        // construction; a value that is not a Money throws ClassCastException at the cast.
        Object newString = props.remove(PROPERTY_SALESDISCOUNTGROSS);
        if (newString != null)
            m_salesDiscountGross = checkProperty(PROPERTY_SALESDISCOUNTGROSS, null, (com.n4.framework.model.common.Money)newString);
        
        Object newString0 = props.remove(PROPERTY_SALESDISCOUNTNET);
        if (newString0 != null)
            m_salesDiscountNet = checkProperty(PROPERTY_SALESDISCOUNTNET, null, (com.n4.framework.model.common.Money)newString0);
        
        Object newString1 = props.remove(PROPERTY_SALESITEMTYPE);
        if (newString1 != null)
            m_salesItemType = checkProperty(PROPERTY_SALESITEMTYPE, null, (SalesItemType)newString1);
    }
    
    /**
     * A subclass instance also passes the instanceof test, and the comparison then covers only the
     * fields declared here plus the parent's.
     */
    public boolean strictEquals(Object anObject)
    {
        if (this == anObject)
            return true;
        if ((anObject == null) || !(anObject instanceof SalesReportDiscountForSalesItemType))
            return false;
        else
            return attributesEquals((SalesReportDiscountForSalesItemType)anObject, true);
    }
    
    public boolean looseEquals(Object anObject)
    {
        if (this == anObject)
            return true;
        if ((anObject == null) || !(anObject instanceof SalesReportDiscountForSalesItemType))
            return false;
        else
            return attributesEquals((SalesReportDiscountForSalesItemType)anObject, false);
    }
    
    /**
     * Fields are compared in declaration order, and the first mismatch returns false without
     * reaching the parent; the strict flag is passed unchanged to every CompareHelper call and to
     * the parent.
     */
    protected boolean attributesEquals(SalesReportDiscountForSalesItemType original, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_salesDiscountGross, original.m_salesDiscountGross, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesDiscountNet, original.m_salesDiscountNet, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesItemType, original.m_salesItemType, strict))
            return false;
        
        return super.attributesEquals(original, strict);
    }
    
    public void setSalesDiscountGross(com.n4.framework.model.common.Money salesDiscountGross)
    {
        // The immutability check runs first, so a rejected write leaves the field untouched.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross, salesDiscountGross, value -> this.m_salesDiscountGross = value);
    }
    
    public com.n4.framework.model.common.Money getSalesDiscountGross()
    {
        return m_salesDiscountGross;
    }
    
    public void setSalesDiscountNet(com.n4.framework.model.common.Money salesDiscountNet)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet, salesDiscountNet, value -> this.m_salesDiscountNet = value);
    }
    
    public com.n4.framework.model.common.Money getSalesDiscountNet()
    {
        return m_salesDiscountNet;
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
     * Each field is read once into a local before its null test, and null fields are left out
     * rather than written as empty values; this class's properties are written before the
     * parent's.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer)
    throws IOException
    {
        com.n4.framework.model.common.Money lSalesDiscountGross = m_salesDiscountGross;
        if (lSalesDiscountGross != null)
            serializer.serializeValue(PROPERTY_SALESDISCOUNTGROSS, lSalesDiscountGross);
        com.n4.framework.model.common.Money lSalesDiscountNet = m_salesDiscountNet;
        if (lSalesDiscountNet != null)
            serializer.serializeValue(PROPERTY_SALESDISCOUNTNET, lSalesDiscountNet);
        SalesItemType lSalesItemType = m_salesItemType;
        if (lSalesItemType != null)
            serializer.serializeValue(PROPERTY_SALESITEMTYPE, lSalesItemType);
        
        super.serializeToNFON(serializer);
    }
    
    /**
     * The type tag is written before any property, so a reader meets the qualified NFON type name
     * first.
     */
    public void toNFON(NFONSerializerAPI serializer)
    throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.reports.sales.SalesReportDiscountForSalesItemType");
        serializeToNFON(serializer);
    }
}
