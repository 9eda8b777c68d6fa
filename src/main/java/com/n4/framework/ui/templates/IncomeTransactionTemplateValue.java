/*
 * Holds six optional text fields for a template value: customer, due amount, location, name,
 * savings and total amount. An instance is built empty, copied field by field for a clone, or
 * filled from a property map whose keys it removes. Each setter assigns only when
 * CompareHelper.strictOrLooseEquals reports the new value differs. serializeToNFON writes every
 * non-null field under its property key and then lets the superclass write its own, while toNFON
 * puts the type tag in front of that output.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class IncomeTransactionTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{

    /**
     * These keys are shared by the map constructor and serializeToNFON, so renaming one on only
     * one side stops that field from surviving a write and read back.
     */
    protected static final String PROPERTY_CUSTOMER = "customer";
    protected static final String PROPERTY_DUEAMOUNT = "dueAmount";
    protected static final String PROPERTY_LOCATION = "location";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_SAVINGS = "savings";
    protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
    private static final long serialVersionUID = 20170511215828106L;

    @NFON_READ
    private String m_customer;
    @NFON_READ
    private String m_dueAmount;
    @NFON_READ
    private String m_location;
    @NFON_READ
    private String m_name;
    @NFON_READ
    private String m_savings;
    @NFON_READ
    private String m_totalAmount;
    
    public IncomeTransactionTemplateValue()
    {
    	super();
    }

    /**
     * The field copies share references with pOther, which is harmless because String is
     * immutable. Any field added to the class must also be copied here, or clones will drop it.
     */
    protected IncomeTransactionTemplateValue(IncomeTransactionTemplateValue pOther, int cloneId)
    {
    	super(pOther, cloneId);
        m_customer = pOther.m_customer;
        m_dueAmount = pOther.m_dueAmount;
        m_location = pOther.m_location;
        m_name = pOther.m_name;
        m_savings = pOther.m_savings;
        m_totalAmount = pOther.m_totalAmount;
    }

    /**
     * The superclass reads the map first. An empty map then stops here, leaving all six fields
     * null.
     */
    public IncomeTransactionTemplateValue(Map<String, Object> pMap)
    {
    	super(pMap);
        if(pMap.isEmpty())
        {
            return;
        } else
        {
            // Each key is removed from the caller's map as it is read, so the map is changed by
            // construction. An absent or null entry leaves the field null. A non-String value
            // throws ClassCastException at the cast.
            Object customer = pMap.remove(PROPERTY_CUSTOMER);
            if(customer != null)
            {
                m_customer = (String)customer;
            }
            Object dueAmount = pMap.remove(PROPERTY_DUEAMOUNT);
            if(dueAmount != null)
            {
                m_dueAmount = (String)dueAmount;
            }
            Object location = pMap.remove(PROPERTY_LOCATION);
            if(location != null)
            {
                m_location = (String)location;
            }
            Object name = pMap.remove(PROPERTY_NAME);
            if(name != null)
            {
                m_name = (String)name;
            }
            Object savings = pMap.remove(PROPERTY_SAVINGS);
            if(savings != null)
            {
                m_savings = (String)savings;
            }
            Object totalAmount = pMap.remove(PROPERTY_TOTALAMOUNT);
            if(totalAmount != null)
            {
                m_totalAmount = (String)totalAmount;
            }
            return;
        }
    }

    public void setCustomer(String value)
    {
        // The third argument true is passed to every setter here. When the helper returns true,
        // meaning it counts the values as equal, the stored value is kept as it is.
        if(!CompareHelper.strictOrLooseEquals(m_customer, value, true))
        {
            m_customer = value;
        }
    }
    
    public String getCustomer()
    {
        return m_customer;
    }

    public void setDueAmount(String value)
    {
        if(!CompareHelper.strictOrLooseEquals(m_dueAmount, value, true))
        {
            m_dueAmount = value;
        }
    }
    
    public String getDueAmount()
    {
        return m_dueAmount;
    }

    public void setLocation(String value)
    {
        if(!CompareHelper.strictOrLooseEquals(m_location, value, true))
        {
            m_location = value;
        }
    }
    
    public String getLocation()
    {
        return m_location;
    }

    public void setName(String value)
    {
        if(!CompareHelper.strictOrLooseEquals(m_name, value, true))
        {
            m_name = value;
        }
    }
    
    public String getName()
    {
        return m_name;
    }

    public void setSavings(String value)
    {
        if(!CompareHelper.strictOrLooseEquals(m_savings, value, true))
        {
            m_savings = value;
        }
    }
    
    public String getSavings()
    {
        return m_savings;
    }

    public void setTotalAmount(String value)
    {
        if(!CompareHelper.strictOrLooseEquals(m_totalAmount, value, true))
        {
            m_totalAmount = value;
        }
    }
    
    public String getTotalAmount()
    {
        return m_totalAmount;
    }
    
    /**
     * Cloning goes through the protected copy constructor, so any new field must be handled there
     * too.
     */
    @Override
    protected N4Object _createClone(int pCloneId)
    {
        return new IncomeTransactionTemplateValue(this, pCloneId);
    }

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI pNFONSerializer) throws IOException
	{
        // Null fields are skipped entirely rather than written as nulls. Reading such output back
        // through the map constructor therefore leaves those fields null, matching the original.
        String customer = this.m_customer;
        if(customer != null) pNFONSerializer.serializeValue(PROPERTY_CUSTOMER, customer);
        String dueAmount = this.m_dueAmount;
        if(dueAmount != null) pNFONSerializer.serializeValue(PROPERTY_DUEAMOUNT, dueAmount);
        String location = this.m_location;
        if(location != null) pNFONSerializer.serializeValue(PROPERTY_LOCATION, location);
        String name = this.m_name;
        if(name != null) pNFONSerializer.serializeValue(PROPERTY_NAME, name);
        String savings = this.m_savings;
        if(savings != null) pNFONSerializer.serializeValue(PROPERTY_SAVINGS, savings);
        String totalAmount = this.m_totalAmount;
        if(totalAmount != null) pNFONSerializer.serializeValue(PROPERTY_TOTALAMOUNT, totalAmount);
		
		// The superclass properties are written after this class's six fields.
		super.serializeToNFON(pNFONSerializer);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI pNFONSerializer) throws IOException
	{
        // The type tag is written before any property, followed by the same output serializeToNFON
        // produces.
        pNFONSerializer.serializeValue("@type", "n4.ui.templates.IncomeTransactionTemplateValue");
        serializeToNFON(pNFONSerializer);
	}

}
