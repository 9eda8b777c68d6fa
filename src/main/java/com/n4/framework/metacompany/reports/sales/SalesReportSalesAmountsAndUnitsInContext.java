/*
 * Extends the generic sales-amounts-in-context report row with refund and sales unit quantities;
 * CONTEXT is bound to PersistableDataObject and reached through a PDORef. Construction, cloning,
 * the map constructor, equality and serialization each handle the two unit fields and then defer
 * to SalesReportSalesAmountsInContext for the context and six money amounts. The parent
 * constructor always runs first, and serialization writes the units before the parent's fields.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesReportSalesAmountsAndUnitsInContext
<CONTEXT extends PersistableDataObject>
    extends SalesReportSalesAmountsInContext
    <CONTEXT>
implements SupportsNFON
{
    /**
     * Keys for the two quantity properties; they must not collide with keys the parent reads from
     * the same map, because each class removes its own entries.
     */
    protected static final String PROPERTY_REFUNDUNITS = "refundUnits";
    protected static final String PROPERTY_SALESUNITS = "salesUnits";
    
    private static final long serialVersionUID = 20180323113725114L;
    
    /**
     * Quantity is held with a wildcard, so any unit kind is accepted and no unit consistency
     * between the two fields is enforced here.
     */
    @NFON_READ
    private com.n4.framework.model.common.Quantity<?> m_refundUnits;
    
    @NFON_READ
    private com.n4.framework.model.common.Quantity<?> m_salesUnits;
    
    public SalesReportSalesAmountsAndUnitsInContext()
    {
        super();
    }
    
    /**
     * The two unit quantities come first in the argument list but are assigned last, after the
     * parent has stored the context and all six money values.
     */
    public SalesReportSalesAmountsAndUnitsInContext(
    com.n4.framework.model.common.Quantity<?> refundUnits,
    com.n4.framework.model.common.Quantity<?> salesUnits,
    PDORef<CONTEXT> context,
    com.n4.framework.model.common.Money salesAmountGross,
    com.n4.framework.model.common.Money salesAmountNet,
    com.n4.framework.model.common.Money refundAmountGross,
    com.n4.framework.model.common.Money refundAmountNet,
    com.n4.framework.model.common.Money salesDiscountGross,
    com.n4.framework.model.common.Money salesDiscountNet)
    {
        super(context, salesAmountGross, salesAmountNet, refundAmountGross, refundAmountNet, salesDiscountGross, salesDiscountNet);
        // A null quantity is skipped and the field stays null; a non-null one is stored as
        // whatever checkProperty returns.
        if (refundUnits != null)
            m_refundUnits = checkProperty(PROPERTY_REFUNDUNITS, m_refundUnits, refundUnits);
        if (salesUnits != null)
            m_salesUnits = checkProperty(PROPERTY_SALESUNITS, m_salesUnits, salesUnits);
    }
    
    /**
     * Shares the original's Quantity references rather than copying them; the parent copy
     * constructor handles the inherited fields.
     */
    protected SalesReportSalesAmountsAndUnitsInContext(SalesReportSalesAmountsAndUnitsInContext
    <CONTEXT> original, int cloneMode)
    {
        super(original, cloneMode);
        m_refundUnits = original.m_refundUnits;
        m_salesUnits = original.m_salesUnits;
    }
    
    @Override
    protected N4Object _createClone(int cloneMode)
    {
        // Keeps the CONTEXT type argument on the clone so the copy is the same generic class as
        // this instance.
        return new SalesReportSalesAmountsAndUnitsInContext
        <CONTEXT>
        (this, cloneMode);
    }
    
    public SalesReportSalesAmountsAndUnitsInContext(Map<String, Object> props)
    {
        // The parent reads and removes its keys first; if that leaves the map empty, the unit keys
        // are not looked up at all.
        super(props);
        if (props.isEmpty())
            return;
        
        // A value here must be a Quantity or the cast throws ClassCastException; the entry is
        // removed from the caller's map either way.
        Object newString = props.remove(PROPERTY_REFUNDUNITS);
        if (newString != null)
            m_refundUnits = checkProperty(PROPERTY_REFUNDUNITS, null, (com.n4.framework.model.common.Quantity<?>)newString);
        
        Object newString0 = props.remove(PROPERTY_SALESUNITS);
        if (newString0 != null)
            m_salesUnits = checkProperty(PROPERTY_SALESUNITS, null, (com.n4.framework.model.common.Quantity<?>)newString0);
    }
    
    public boolean strictEquals(Object anObject)
    {
        if (this == anObject)
            return true;
        // The instanceof test uses the raw type, so instances with a different CONTEXT argument
        // can still compare equal when their values match.
        if ((anObject == null) || !(anObject instanceof SalesReportSalesAmountsAndUnitsInContext))
            return false;
        else
            return attributesEquals((SalesReportSalesAmountsAndUnitsInContext)anObject, true);
    }
    
    public boolean looseEquals(Object anObject)
    {
        if (this == anObject)
            return true;
        if ((anObject == null) || !(anObject instanceof SalesReportSalesAmountsAndUnitsInContext))
            return false;
        else
            return attributesEquals((SalesReportSalesAmountsAndUnitsInContext)anObject, false);
    }
    
    /**
     * Takes a wildcard argument so instances with any CONTEXT can be compared; the units are
     * checked first and a mismatch skips the parent's comparison of context and amounts.
     */
    protected boolean attributesEquals(SalesReportSalesAmountsAndUnitsInContext
    <?> original, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_refundUnits, original.m_refundUnits, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesUnits, original.m_salesUnits, strict))
            return false;
        
        return super.attributesEquals(original, strict);
    }
    
    public void setRefundUnits(com.n4.framework.model.common.Quantity<?> refundUnits)
    {
        // Checked before change tracking, so an immutable instance rejects the write before the
        // field is touched.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDUNITS, m_refundUnits, refundUnits, value -> this.m_refundUnits = value);
    }
    
    public com.n4.framework.model.common.Quantity<?> getRefundUnits()
    {
        return m_refundUnits;
    }
    
    public void setSalesUnits(com.n4.framework.model.common.Quantity<?> salesUnits)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESUNITS, m_salesUnits, salesUnits, value -> this.m_salesUnits = value);
    }
    
    public com.n4.framework.model.common.Quantity<?> getSalesUnits()
    {
        return m_salesUnits;
    }
    
    /**
     * Null quantities produce no output, and both unit entries appear before everything the parent
     * writes.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer)
    throws IOException
    {
        com.n4.framework.model.common.Quantity<?> lRefundUnits = m_refundUnits;
        if (lRefundUnits != null)
            serializer.serializeValue(PROPERTY_REFUNDUNITS, lRefundUnits);
        com.n4.framework.model.common.Quantity<?> lSalesUnits = m_salesUnits;
        if (lSalesUnits != null)
            serializer.serializeValue(PROPERTY_SALESUNITS, lSalesUnits);
        
        super.serializeToNFON(serializer);
    }
    
    /**
     * Overrides the parent's tag, so the output names this subclass rather than
     * SalesReportSalesAmountsInContext.
     */
    public void toNFON(NFONSerializerAPI serializer)
    throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.reports.sales.SalesReportSalesAmountsAndUnitsInContext");
        serializeToNFON(serializer);
    }
}
