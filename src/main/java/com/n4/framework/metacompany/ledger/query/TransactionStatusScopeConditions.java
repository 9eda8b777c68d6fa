package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.ledger.DueStatusType;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * <p>
 * Value object holding the status conditions of a transaction scope.
 * </p>
 *
 */
public class TransactionStatusScopeConditions extends SimpleDataObject implements SupportsNFON
{
    // Class and property names
    
    protected static final String PROPERTY_DUESTATUSTYPE = "dueStatusType";
    protected static final String PROPERTY_PROCESSINGSTATUSTYPE = "processingStatusType";
    protected static final String PROPERTY_RECONCILED = "reconciled";
    
    private static final long serialVersionUID = 20170622175523745L;
    
    // Property member variables
    
    @NFON_READ
    private DueStatusType m_dueStatusType;
    @NFON_READ
    private TransactionProcessingStatusType m_processingStatusType;
    @NFON_READ
    private Boolean m_reconciled;
    
    public TransactionStatusScopeConditions()
    {
    }
    
    /**
     * All three fields are copied by reference whatever cloneMode is; only the superclass
     * constructor receives the mode.
     */
    protected TransactionStatusScopeConditions(final TransactionStatusScopeConditions other, final int cloneMode)
    {
        super(other,
                cloneMode);
        
        m_dueStatusType = other.m_dueStatusType;
        m_processingStatusType = other.m_processingStatusType;
        m_reconciled = other.m_reconciled;
    }
    
    @Override
    protected N4Object _createClone(final int cloneMode)
    {
        return new TransactionStatusScopeConditions(this,
                cloneMode);
    }
    
    /**
     * super(map) sees the map before any key is removed here; the three keys read below are then
     * taken out of the caller's map, so the caller's map is changed. A missing or null value
     * leaves the field null, and a value of the wrong type throws ClassCastException.
     */
    public TransactionStatusScopeConditions(final Map<String,Object> map) {
        super(map);
        
        // An empty map leaves every field null.
        if(map.isEmpty())
        {
            return;
        }
        
        final Object dueStatusType = map.remove("dueStatusType");
        if(dueStatusType != null) {
            this.m_dueStatusType = this.checkProperty("dueStatusType", null, (DueStatusType)dueStatusType);
        }
        
        final Object processingStatusType = map.remove("processingStatusType");
        if(processingStatusType != null) {
            this.m_processingStatusType = this.checkProperty("processingStatusType", null, (TransactionProcessingStatusType)processingStatusType);
        }
        
        final Object reconciled = map.remove("reconciled");
        if(reconciled != null) {
            this.m_reconciled = this.checkProperty("reconciled", null, (Boolean)reconciled);
        }
        
    }
    
    @Override
    public boolean strictEquals(final Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        // Subclass instances pass the instanceof test, so the outcome rests on attributesEquals
        // alone.
        if(obj == null || obj instanceof TransactionStatusScopeConditions == false)
        {
            return false;
        }
        
        return this.attributesEquals((TransactionStatusScopeConditions)obj, true);
    }
    
    /**
     * Checks if all attribute values of this instance are considered equal with
     * the corresponding attribute values of the specified object using the
     * loose equals criterion.
     *
     * @param obj
     *            the object to compare the attribute values with
     * @return true if all attribute values of this instance are loose equal
     *            with the corresponding attribute values of the specified
     *            object.
     */
    @Override
    public boolean looseEquals(final Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(obj == null || obj instanceof TransactionStatusScopeConditions == false)
        {
            return false;
        }
        
        return this.attributesEquals((TransactionStatusScopeConditions)obj, false);
    }
    
    /**
     * Own fields are compared first, and the first mismatch returns false without consulting the
     * superclass. The strict flag picks strict or loose comparison for every field alike.
     */
    protected boolean attributesEquals(final TransactionStatusScopeConditions other, final boolean strict)
    {
        if(!CompareHelper.strictOrLooseEquals(m_dueStatusType, other.m_dueStatusType, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_processingStatusType, other.m_processingStatusType, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_reconciled, other.m_reconciled, strict)) {
            return false;
        }
        
        return super.attributesEquals(other,
                strict);
    }
    
    
    // Property accessors
    
    
    /**
     * Sets the value of the attribute 'dueStatusType'.
     *
     * @param m_dueStatusType
     *            the value of the attribute to set
     */
    public void setDueStatusType(final DueStatusType m_dueStatusType)
    {
        // checkImmutable runs before any change. The field is written only through the lambda
        // handed to checkAndSetChangedValue, along with the property name and the old value. The
        // other two setters follow the same order.
        checkImmutable();
        checkAndSetChangedValue("dueStatusType", this.m_dueStatusType, m_dueStatusType,
                value -> TransactionStatusScopeConditions.this.m_dueStatusType = value);
    }
    
    /**
     * Returns the value of the attribute
     * <code>dueStatusType</code>.
     *
     * @return the value of the attribute
     *            <code>dueStatusType</code>
     */
    public DueStatusType getDueStatusType()
    {
        return m_dueStatusType;
    }
    
    /**
     * Sets the value of the attribute 'processingStatusType'.
     *
     * @param m_processingStatusType
     *            the value of the attribute to set
     */
    public void setProcessingStatusType(final TransactionProcessingStatusType m_processingStatusType)
    {
        checkImmutable();
        checkAndSetChangedValue("processingStatusType", this.m_processingStatusType, m_processingStatusType,
                value -> TransactionStatusScopeConditions.this.m_processingStatusType = value);
    }
    
    /**
     * Returns the value of the attribute
     * <code>processingStatusType</code>.
     *
     * @return the value of the attribute
     *            <code>processingStatusType</code>
     */
    public TransactionProcessingStatusType getProcessingStatusType()
    {
        return m_processingStatusType;
    }
    
    /**
     * Sets the value of the attribute 'reconciled'.
     *
     * @param m_reconciled
     *            the value of the attribute to set
     */
    public void setReconciled(final Boolean m_reconciled)
    {
        checkImmutable();
        checkAndSetChangedValue("reconciled", this.m_reconciled, m_reconciled,
                value -> TransactionStatusScopeConditions.this.m_reconciled = value);
    }
    
    /**
     * Returns the value of the attribute
     * <code>reconciled</code>.
     *
     * @return the value of the attribute
     *            <code>reconciled</code>
     */
    public Boolean getReconciled()
    {
        return m_reconciled;
    }
    
    /**
     * Null fields are left out of the output, and a map built from that output leaves them null
     * again. Own properties are written before the superclass ones.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
    {
        if(m_dueStatusType != null) {
            api.serializeValue("dueStatusType", m_dueStatusType);
        }
        if(m_processingStatusType != null) {
            api.serializeValue("processingStatusType", m_processingStatusType);
        }
        if(m_reconciled != null) {
            api.serializeValue("reconciled", m_reconciled);
        }
        
        super.serializeToNFON(api);
    }
    
    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException
    {
        // The type tag is written ahead of every property.
        api.serializeValue("@type", "n4.metacompany.ledger.query.TransactionStatusScopeConditions");
        serializeToNFON(api);
    }
    
}
